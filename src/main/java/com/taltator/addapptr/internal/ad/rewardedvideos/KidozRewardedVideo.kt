/*
 * Wraps a Kidoz rewarded ad in the FullscreenAd lifecycle. loadInternal first initializes Kidoz
 * through KidozHelper and, if that succeeds, starts RewardedAd.load with a callback built here.
 * That callback stores the delivered ad in kidozRewardedVideo and passes load, show and reward
 * events on to the base-class listener notifications. showInternal works only once that stored ad
 * reports isLoaded.
 */
package com.taltator.addapptr.internal.ad.rewardedvideos

import android.app.Activity
import androidx.annotation.RestrictTo
import com.taltator.addapptr.internal.ad.FullscreenAd
import com.taltator.addapptr.internal.ad.networkhelpers.KidozHelper
import com.taltator.addapptr.internal.module.ActionResult
import com.kidoz.sdk.api.ads.fullscreen.rewarded.RewardedAd
import com.kidoz.sdk.api.ads.fullscreen.rewarded.RewardedAdCallback
import com.kidoz.sdk.api.general.KidozError

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class KidozRewardedVideo : FullscreenAd() {

    /**
     * Only the onAdLoaded callback sets this, never loadInternal itself. It is null before a load
     * succeeds and after unloadInternal, and then showInternal returns false.
     */
    private var kidozRewardedVideo: RewardedAd? = null

    private fun createRewardedAdCallback(): RewardedAdCallback {
        return object : RewardedAdCallback {
            override fun onAdLoaded(rewardedAd: RewardedAd?) {
                kidozRewardedVideo = rewardedAd
                notifyListenerThatAdWasLoaded()
            }

            override fun onAdFailedToLoad(error: KidozError?) {
                notifyListenerThatAdFailedToLoad(error?.message ?: "Kidoz load failed")
            }

            override fun onAdImpression() {}

            override fun onAdShown(rewardedAd: RewardedAd?) {
                notifyListenerPauseForAd()
                notifyListenerThatAdIsShown()
            }

            override fun onAdFailedToShow(error: KidozError?) {
                notifyListenerThatAdFailedToLoad(error?.message ?: "Kidoz load failed")
            }

            override fun onRewardReceived() {
                // Kidoz's reward callback carries no reward details, so the incentive is reported
                // as null.
                notifyListenerThatUserEarnedIncentive(null)
            }

            override fun onAdClosed(rewardedAd: RewardedAd?) {}
        }
    }

    override fun loadInternal(activity: Activity, adId: String, waterfallId: String): Boolean {
        // False means no load was started. True only means the asynchronous load was requested;
        // its outcome arrives later through the callback.
        return when (val result = KidozHelper.initialize(activity, adId)) {
            is ActionResult.Error -> {
                notifyListenerThatAdFailedToLoad(result.message)
                false
            }

            is ActionResult.Success -> {
                RewardedAd.load(activity, createRewardedAdCallback())
                true
            }
        }
    }

    override fun showInternal(): Boolean {
        val loaded = kidozRewardedVideo?.isLoaded
        if (loaded != null && loaded) {
            kidozRewardedVideo?.show()
            return true
        }
        return false
    }

    override fun unloadInternal() {
        kidozRewardedVideo = null
    }

}
