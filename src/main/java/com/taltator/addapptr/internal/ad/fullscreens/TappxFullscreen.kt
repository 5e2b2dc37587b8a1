/*
 * Wraps a Tappx interstitial as a fullscreen ad. loadInternal initializes Tappx through
 * TappxHelper, creates the interstitial for the ad id, turns off auto-show, attaches a listener
 * and starts loading. The listener forwards load, failure and click events to the base
 * notifications, showInternal shows the ad only when it reports ready, and unloadInternal destroys
 * the interstitial and drops it.
 */
package com.taltator.addapptr.internal.ad.fullscreens

import android.app.Activity

import androidx.annotation.RestrictTo

import com.taltator.addapptr.internal.ad.FullscreenAd
import com.taltator.addapptr.internal.ad.networkhelpers.TappxHelper
import com.tappx.sdk.android.TappxAdError
import com.tappx.sdk.android.TappxInterstitial
import com.tappx.sdk.android.TappxInterstitialListener

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class TappxFullscreen : FullscreenAd() {

    /**
     * Created on each load and set to null on unload. While it is null, showInternal does nothing
     * and returns false.
     */
    var tappxInterstitial: TappxInterstitial? = null


    private fun createTappxInterstitialListener(): TappxInterstitialListener {

        return object : TappxInterstitialListener {
            override fun onInterstitialClicked(interstitial: TappxInterstitial?) {
                notifyListenerThatAdWasClicked()
            }

            /**
             * Dismiss and shown callbacks are ignored, since showInternal sends the shown
             * notification itself.
             */
            override fun onInterstitialDismissed(interstitial: TappxInterstitial?) {
            }

            override fun onInterstitialLoadFailed(
                interstitial: TappxInterstitial?,
                tappxAdError: TappxAdError?
            ) {
                // toString on the nullable error yields "null" when no error object is passed.
                notifyListenerThatAdFailedToLoad(tappxAdError.toString())
            }

            override fun onInterstitialLoaded(interstitial: TappxInterstitial?) {
                notifyListenerThatAdWasLoaded()
            }

            override fun onInterstitialShown(interstitial: TappxInterstitial?) {
            }
        }
    }

    override fun loadInternal(activity: Activity, adId: String, waterfallId: String): Boolean {
        // If initialization fails, it returns false before any interstitial or listener is
        // created.
        if (!TappxHelper.init(activity, adId)) {
            return false
        }
        tappxInterstitial = TappxInterstitial(activity, adId)
        // With auto-show off, the ad appears only when showInternal calls show.
        tappxInterstitial?.setAutoShowWhenReady(false)
        tappxInterstitial?.setListener(createTappxInterstitialListener())
        tappxInterstitial?.loadAd()

        return true
    }

    public override fun showInternal(): Boolean {
        tappxInterstitial?.let {
            if (it.isReady) {
                it.show()
                notifyListenerPauseForAd()
                notifyListenerThatAdIsShown()
                return true
            }
        }
        return false
    }

    public override fun unloadInternal() {
        tappxInterstitial?.destroy()
        tappxInterstitial = null
    }

}
