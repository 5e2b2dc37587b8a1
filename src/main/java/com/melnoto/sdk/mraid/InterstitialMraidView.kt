/*
 * Hosts an interstitial ad by adding the base class's web view on a black background. It marks
 * layout as done once the page has loaded. On back press it moves state 1 to 4 when no expanded
 * view is open, then runs the base handling.
 */
package com.melnoto.sdk.mraid

import android.content.Context
import android.graphics.Color
import android.webkit.WebView

/**
 * Interstitial MRAID view whose [WebView] has a black background.
 */
class InterstitialMraidView(
    context: Context,
    placementType: String?,
    supportedNativeFeatures: ArrayList<*>,
    interstitialListener: com.melnoto.sdk.interstitial.InterstitialListener?,
    interstitialCallback: com.melnoto.sdk.interstitial.InterstitialCallback?
) : MraidBaseView(context, placementType, true, supportedNativeFeatures, interstitialListener, interstitialCallback, true) {

    init {
        val view = webView
        view?.setBackgroundColor(Color.BLACK)

        if (view != null) addView(view)
    }

    override fun onBackPressed() {
        // Only state 1 with no expanded view is changed; every other case goes straight to the
        // base handling.
        if (state == 1 && expandedView == null) {
            state = 4
        }
        super.onBackPressed()
    }

    override fun onWebViewLoaded(view: WebView) {
        super.onWebViewLoaded(view)
        laidOutForMraidView = true
    }
}
