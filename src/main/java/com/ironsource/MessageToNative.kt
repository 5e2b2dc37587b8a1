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

        /**
         * Throws JSONException for malformed text or missing adId or command; params is null when
         * absent.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun parse(jsonStr: String): MessageToNative {
            val params = JSONObject(jsonStr)

            return MessageToNative(
                adId = params.getString("adId"),
                command = params.getString("command"),
                params = params.optJSONObject("params")
            )
        }
    }
}
