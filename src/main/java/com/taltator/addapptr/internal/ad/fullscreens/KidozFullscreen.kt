/*
 * Loads a Kidoz interstitial once KidozHelper.initialize succeeds. The InterstitialAd instance is
 * not returned by load; it only arrives in onAdLoaded and is kept in kidozInterstitial.
 * showInternal therefore returns false if called before that callback, or after unload.
 */
package com.taltator.addapptr.internal.ad.fullscreens

import android.app.Activity
import androidx.annotation.RestrictTo
import com.taltator.addapptr.internal.ad.FullscreenAd
import com.taltator.addapptr.internal.ad.networkhelpers.KidozHelper
import com.taltator.addapptr.internal.module.ActionResult
import com.kidoz.sdk.api.ads.fullscreen.interstitial.InterstitialAd
import com.kidoz.sdk.api.ads.fullscreen.interstitial.InterstitialAdCallback
import com.kidoz.sdk.api.general.KidozError

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal class KidozFullscreen : FullscreenAd() {
    private var kidozInterstitial: InterstitialAd? = null

    override fun loadInternal(activity: Activity, adId: String, waterfallId: String): Boolean {
        // An Error reports its message and returns false; a Success starts the load and returns
        // true while the result is still pending.
        return when (val result = KidozHelper.initialize(activity, adId)) {
            is ActionResult.Error -> {
                notifyListenerThatAdFailedToLoad(result.message)
                false
            }
            is ActionResult.Success -> {
                InterstitialAd.load(activity, createInterstitialAdCallback())
                true
            }
        }
    }

    override fun showInternal(): Boolean {
        kidozInterstitial?.let {
            // Showing also requires the SDK to report the stored ad as loaded.
            if (it.isLoaded) {
                it.show()
                return true
            }
        }
        return false
    }

    override fun unloadInternal() {
        kidozInterstitial = null
    }

    private fun createInterstitialAdCallback(): InterstitialAdCallback {
        return object : InterstitialAdCallback {
            override fun onAdLoaded(interstitial: InterstitialAd?) {
                kidozInterstitial = interstitial
                notifyListenerThatAdWasLoaded()
            }

            override fun onAdImpression() {}

            override fun onAdShown(interstitial: InterstitialAd?) {
                // Reports the pause before reporting the ad as shown.
                notifyListenerPauseForAd()
                notifyListenerThatAdIsShown()
            }

            override fun onAdClosed(interstitial: InterstitialAd?) {}

            override fun onAdFailedToShow(error: KidozError?) {}

            override fun onAdFailedToLoad(error: KidozError?) {
                // Falls back to a fixed message when the error or its message is null.
                notifyListenerThatAdFailedToLoad(error?.message ?: "Kidoz load failed")
            }
        }
    }
}
