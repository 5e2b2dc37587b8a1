/*
 * Exposes an AdTagInterface to page JavaScript as "Android" and settles the ad load once. A fill
 * attaches the layout, while a no-fill or the timeout reports an error. A shared AtomicBoolean
 * lets only the first of these three outcomes act.
 */
package com.cyreza.ads.ui.model

import android.webkit.WebView
import java.util.concurrent.atomic.AtomicBoolean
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
    // Example: if FILL arrives after the timeout has fired, compareAndSet fails and attachLayout
    // never runs.
    val isProcessed = AtomicBoolean(false)
    val adTagInterface = AdTagInterface(
        onNoFill = {
            if (isProcessed.compareAndSet(false, true)) {
                scope.launch(Dispatchers.Main) { onError.invoke() }
            }
        },
        onFill = {
            if (isProcessed.compareAndSet(false, true)) {
                attachLayout.invoke()
            }
        },
        onNewHeight = onNewHeight,
    )
    // Report an error if the ad tag has not answered before the timeout
    scope.launch {
        delay(timeoutMillis)
        if (isProcessed.compareAndSet(false, true)) withContext(Dispatchers.Main) { onError.invoke() }
    }
    // The WebView only exposes the interface to pages loaded after this call.
    addJavascriptInterface(adTagInterface, "Android")
}
