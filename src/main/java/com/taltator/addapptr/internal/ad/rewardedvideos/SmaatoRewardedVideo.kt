package com.taltator.addapptr.internal.ad.rewardedvideos

import android.app.Activity

import androidx.annotation.RestrictTo

import com.taltator.addapptr.internal.ad.RewardedVideoAd
import com.taltator.addapptr.internal.ad.networkhelpers.SmaatoHelper
import com.taltator.addapptr.internal.module.ActionResult
import com.smaato.sdk.rewarded.EventListener
import com.smaato.sdk.rewarded.RewardedError
import com.smaato.sdk.rewarded.RewardedInterstitial
import com.smaato.sdk.rewarded.RewardedInterstitialAd
import com.smaato.sdk.rewarded.RewardedRequestError

/**
 * Smaato rewarded video ad implementation. Based on [RewardedInterstitialAd].
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class SmaatoRewardedVideo : RewardedVideoAd() {

    /**
     * Set only in onAdLoaded, so it stays null until the SDK delivers an ad and again after
     * unload.
     */
    private var rewardedInterstitialAd: RewardedInterstitialAd? = null
    /**
     * Keeps a reference to the listener passed to loadAd until unloadInternal clears it.
     */
    private var rewardedEventListener: EventListener? = null


    private fun createRewardedEventListener(): EventListener {
        return object : EventListener {
            /**
             * The method is called when Ad is loaded.
             *
             * @param interstitialAd - the loaded interstitial ad.
             */
            override fun onAdLoaded(interstitialAd: RewardedInterstitialAd) {
                // Stored before the load is reported, so the ad is in place by the time listeners
                // hear of it.
                rewardedInterstitialAd = interstitialAd
                notifyListenerThatAdWasLoaded()
            }

            /**
             * The method is called if Ad is failed to load.
             * @param interstitialRequestError Error details. Inspect error.getRewardedError()
             * for more information
             */
            override fun onAdFailedToLoad(interstitialRequestError: RewardedRequestError) {
                notifyListenerThatAdFailedToLoad(interstitialRequestError.rewardedError.toString())
            }

            /**
             * The method is called if Ad loading is expired and can not be shown.
             *
             * @param interstitialAd - the ad instance which TTL is expired.
             */
            override fun onAdTTLExpired(interstitialAd: RewardedInterstitialAd) {
                // do nothing
            }

            /**
             * The method is called when user starts the Ad.
             *
             * @param interstitialAd - the currently presented interstitial ad.
             */
            override fun onAdStarted(interstitialAd: RewardedInterstitialAd) {
                // Pause is signalled before the shown notification.
                notifyListenerPauseForAd()
                notifyListenerThatAdIsShown()
            }

            /**
             * The method is called to notify that ad error is occurred and ad was terminated.
             *
             * @param interstitialAd - the presented interstitial ad when error is occurred.
             * @param error Error details.
             */
            override fun onAdError(interstitialAd: RewardedInterstitialAd, error: RewardedError) {
                notifyListenerThatAdFailedToLoad(error.toString())
            }

            /**
             * The method is called to notify that user watched Ad & rewarded.
             *
             * @param interstitialAd - the rewarded interstitial ad was watched.
             */
            override fun onAdReward(interstitialAd: RewardedInterstitialAd) {
                // No reward details are passed on, so the incentive is reported as null.
                notifyListenerThatUserEarnedIncentive(null)
            }

            /**
             * The method is called to notify that Ad is clicked.
             *
             * @param interstitialAd - the clicked interstitial ad.
             */
            override fun onAdClicked(interstitialAd: RewardedInterstitialAd) {
                notifyListenerThatAdWasClicked()
            }

            /**
             * The method is called to notify that Ad is closed.
             *
             * @param interstitialAd - the closed interstitial ad.
             */
            override fun onAdClosed(interstitialAd: RewardedInterstitialAd) {
                // do nothing
            }
        }
    }

    override fun getAdditionalInfo(): String? {
        // With no loaded ad the safe call gives null and the result reads "creativeId:null".
        return "creativeId:" + rewardedInterstitialAd?.creativeId
    }

    override fun loadInternal(activity: Activity, adId: String, waterfallId: String): Boolean {
        // On error the failure is reported and false is returned. On success the result holds the
        // ad space id.
        when (val result = SmaatoHelper.initAndExtractAdSpaceId(adId, this.activity.application)) {
            is ActionResult.Error -> {
                notifyListenerThatAdFailedToLoad(result.message)
                return false
            }
            is ActionResult.Success -> {
                // A fresh listener per load, replacing any held from an earlier load.
                rewardedEventListener = createRewardedEventListener()
                val adSpaceId: String = result.value
                RewardedInterstitial.loadAd(adSpaceId, rewardedEventListener!!)
            }
        }
        // True only means the request was started. The outcome arrives later through the listener.
        return true
    }

    override fun showInternal(): Boolean {
        // Does nothing while no ad has been loaded.
        rewardedInterstitialAd?.showAd()
        return true
    }

    override fun unloadInternal() {
        // Drops both references so a later load starts from a clean state.
        rewardedEventListener = null
        if (rewardedInterstitialAd != null) {
            rewardedInterstitialAd = null
        }
    }
}
