/*
 * Serializes each Bundle entry into one JSON object and wraps it as a UTF-8 JSON OkHttp request
 * body.
 */
package com.belderex.core.analytics

import android.os.Bundle
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject

fun Bundle.toRequestBody(): RequestBody {
    val jsonObject = JSONObject()
    val keys = this.keySet()
    for (key in keys) {
        try {
            // Values that wrap cannot convert become null, so their key is left out; keys whose
            // put throws are logged and skipped.
            jsonObject.put(key, JSONObject.wrap(this.get(key)))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
    val mediaType = "application/json; charset=utf-8".toMediaType()
    return jsonObject.toString().toRequestBody(mediaType)
}
