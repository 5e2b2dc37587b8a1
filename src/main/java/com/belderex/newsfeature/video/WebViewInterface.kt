/*
 * Takes strings from page JavaScript through onReceiveData and turns each one into a payload with
 * the subclass's getPayload. It then dispatches on payloadAction to one of the abstract handlers.
 * Only PLAYER_EVENT and ANALYTICS pass the payload on; the other actions call handlers that take
 * no arguments.
 */
package com.belderex.newsfeature.video

import android.webkit.JavascriptInterface

import kotlin.reflect.KFunction
import kotlin.reflect.full.memberFunctions

@Suppress("unused")
abstract class WebViewInterface<T : Payload> {

    // Member functions annotated with FromWeb
    private val functions: List<KFunction<*>>
        get() = this::class.memberFunctions.filter { function ->
            function.annotations.any { annotation -> annotation is FromWeb }
        }

    abstract fun userHasPremium()

    abstract fun allowAds()

    abstract fun playerEvent(payload: T)

    abstract fun closeWindow()

    abstract fun onHideWindow()

    abstract fun init()

    abstract fun fentenoStart()

    abstract fun analytics(payload: T)

    abstract fun disallowAds()

    abstract fun String.getPayload(): T

    @JavascriptInterface
    fun onReceiveData(data: String) {
        val payload = data.getPayload()

        // An action that matches none of the listed strings is silently ignored, because the when
        // has no else branch.
        when (payload.payloadAction) {
            "HAS_PREMIUM" -> userHasPremium()
            "PLAYER_EVENT" -> playerEvent(payload)
            "INIT" -> init()
            "FENTENO_START" -> fentenoStart()
            "ANALYTICS" -> analytics(payload)
            "ALLOW_ADS" -> allowAds()
            "DISALLOW_ADS" -> disallowAds()
            "ON_HIDE" -> onHideWindow()
            "CLOSE" -> closeWindow()

        }
    }
}
