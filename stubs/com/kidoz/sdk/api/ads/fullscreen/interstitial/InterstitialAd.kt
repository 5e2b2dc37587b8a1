// Stand-in for the Kidoz ads SDK, which no registry serves: called members only; every load ends with "no fill".
package com.kidoz.sdk.api.ads.fullscreen.interstitial

import android.app.Activity
import com.kidoz.sdk.api.general.KidozError

interface InterstitialAdCallback {
    fun onAdLoaded(interstitial: InterstitialAd?)
    fun onAdFailedToLoad(error: KidozError?)
    fun onAdShown(interstitial: InterstitialAd?)
    fun onAdFailedToShow(error: KidozError?)
    fun onAdImpression()
    fun onAdClosed(interstitial: InterstitialAd?)
}

class InterstitialAd private constructor() {
    val isLoaded: Boolean get() = false
    fun show() {}

    companion object {
        @JvmStatic fun load(activity: Activity, callback: InterstitialAdCallback) {
            callback.onAdFailedToLoad(KidozError.NO_FILL)
        }
    }
}
