/*
 * Receives strings from a web page through a JavaScript bridge, parses each into a payload with
 * the subclass's parser, and dispatches on its action name to one abstract handler. Subclasses
 * supply the parser and every handler.
 */
package com.belderex.newsfeature.ui.video

import android.webkit.JavascriptInterface

import kotlin.reflect.KFunction
import kotlin.reflect.full.findAnnotation
import kotlin.reflect.full.memberFunctions

abstract class WebViewInterface<T: Payload> {

    /**
     * Rebuilt by reflection on each read: the member functions that carry the FromWeb annotation.
     */
    private val functions: List<KFunction<*>> get() = this::class.memberFunctions.filter {
        it.findAnnotation<FromWeb>() != null
    }

    /**
     * The WebView calls this from JavaScript on its own background thread, so handlers start off
     * the main thread.
     */
    @JavascriptInterface
    fun onReceiveData(data: String) {
        "-> $data"
        val obj = data.getPayload()
        // Unknown action names match no branch and are dropped; only PLAYER_EVENT and ANALYTICS
        // hand the payload on.
        when(obj.payloadAction) {
            "HAS_PREMIUM" -> this.userHasPremium()
            "ALLOW_ADS" -> this.allowAds()
            "PLAYER_EVENT" -> this.playerEvent(obj)
            "ON_HIDE" -> this.onHideWindow()
            "INIT" -> this.init()
            "CLOSE" -> this.closeWindow()
            "FENTENO_START" -> this.fentenoStart()
            "ANALYTICS" -> this.analytics(obj)
            "DISALLOW_ADS" -> this.disallowAds()
        }
    }

    abstract fun String.getPayload(): T
    abstract fun userHasPremium()
    abstract fun allowAds()
    abstract fun playerEvent(payload: T)
    abstract fun onHideWindow()
    abstract fun init()
    abstract fun closeWindow()
    abstract fun fentenoStart()
    abstract fun analytics(payload: T)
    abstract fun disallowAds()
}
