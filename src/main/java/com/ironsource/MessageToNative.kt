/*
 * Holds one message for native code, built by parse from JSON text.
 */
package com.ironsource

import kotlin.jvm.JvmStatic
import org.json.JSONException
import org.json.JSONObject

data class MessageToNative(
    val adId: String,
    val command: String,
    val params: JSONObject?
) {

    companion object {

        @JvmStatic
        @Throws(JSONException::class)
        fun parse(jsonStr: String): MessageToNative {
            val json = JSONObject(jsonStr)

            // getString throws JSONException when adId or command is absent, while a missing
            // params becomes null.
            return MessageToNative(
                adId = json.getString("adId"),
                command = json.getString("command"),
                params = json.optJSONObject("params")
            )
        }
    }
}
