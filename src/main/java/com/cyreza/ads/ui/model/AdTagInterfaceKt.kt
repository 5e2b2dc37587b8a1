package com.cyreza.ads.ui.model

import android.webkit.WebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal fun WebView.applyAdTagInterface(
    attachLayout: () -> Unit,
    onError: () -> Unit,
    onNewHeight: (Int) -> Unit,
    timeoutMillis: Long,
    scope: CoroutineScope,
) {
    // The first of a fill answer or the timeout wins; fill answers after the timeout are ignored.
    var hasTimeout = false
    var isProcessed = false
    val adTagInterface = AdTagInterface(
        onNoFill = {
            if (!hasTimeout) {
                isProcessed = true
                scope.launch(Dispatchers.Main) { onError.invoke() }
            }
        },
        onFill = {
            if (!hasTimeout) {
                isProcessed = true
                // Runs on the JavaScript bridge thread; only onError is switched to Main.
                attachLayout.invoke()
            }
        },
        onNewHeight = onNewHeight,
    )
    // Report an error if the ad tag has not answered before the timeout
    scope.launch {
        delay(timeoutMillis)
        hasTimeout = true
        if (!isProcessed) withContext(Dispatchers.Main) { onError.invoke() }
    }
    // Page script calls it as window.Android.
    addJavascriptInterface(adTagInterface, "Android")
}
