package com.melnoto.sdk.mraid

import android.text.TextUtils
import android.view.View
import android.webkit.WebView

/**
 * MRAID utility methods for JavaScript bridge communication and orientation/visibility
 * name lookups.
 */
object MraidUtils {
    /**
     * Any value other than 0, 1 or -1 maps to "UNKNOWN".
     */
    @JvmStatic
    fun orientationName(orientation: Int): String =
        when (orientation) {
            0 -> "LANDSCAPE"
            1 -> "PORTRAIT"
            -1 -> "UNSPECIFIED"
            else -> "UNKNOWN"
        }

    /**
     * Any value that is not a View visibility constant maps to "UNKNOWN".
     */
    @JvmStatic
    fun visibilityName(visibility: Int): String =
        when (visibility) {
            View.VISIBLE -> "VISIBLE"
            View.INVISIBLE -> "INVISIBLE"
            View.GONE -> "GONE"
            else -> "UNKNOWN"
        }

    /**
     * Evaluates a JavaScript expression in the given WebView.
     * @param webView Target WebView.
     * @param js JavaScript expression to evaluate.
     */
    @JvmStatic
    fun evaluateJs(webView: WebView?, js: String?) {
        // A null or empty script never reaches the WebView.
        if (webView != null && js != null && !TextUtils.isEmpty(js)) {
            "evaluating js: $js"
            // evaluateJavascript runs asynchronously, and its result is discarded by
            // onJsEvaluated.
            webView.evaluateJavascript(js) { value -> onJsEvaluated(value) }
        }
    }

    /**
     * Ignores the result of a JavaScript evaluation.
     */
    private fun onJsEvaluated(value: String) {}
}
