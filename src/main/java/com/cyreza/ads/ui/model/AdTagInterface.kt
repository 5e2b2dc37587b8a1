/*
 * Parses JSON messages sent by page JavaScript through a WebView bridge and routes each one, by
 * its "action" field, to the no-fill, fill or new-height callback.
 */
package com.cyreza.ads.ui.model

import android.webkit.JavascriptInterface
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.json.JSONObject

internal class AdTagInterface(
    private val onNoFill: () -> Unit,
    private val onFill: () -> Unit,
    private val onNewHeight: (Int) -> Unit,
) {
    private companion object {
        private const val NO_FILL = "NO_FILL"
        private const val FILL = "FILL"
        private const val SET_HEIGHT = "SET_HEIGHT"
    }

    /**
     * Lets page JavaScript call this method; the WebView invokes it on a background thread, not
     * the main thread.
     */
    @JavascriptInterface
    fun onReceiveData(json: String) {
        try {
            val jsonObject = JSONObject(json)
            when (jsonObject.getString("action")) {
                NO_FILL -> onNoFill()
                FILL -> onFill()
                SET_HEIGHT -> {
                    val adHeight = jsonObject.getInt("height")
                    onNewHeight(adHeight)
                }
            }
        } catch (e: Exception) {
            // Malformed JSON, a missing "action" or a non-integer "height" end up here and are
            // recorded instead of reaching JavaScript.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
