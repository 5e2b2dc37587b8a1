/*
 * Adapts the FeedAd SDK's interstitial flow to the rewarded-video lifecycle. loadInternal
 * initialises FeedAd and checks that the placement can be requested. It then requests an
 * interstitial, and the request listener stores the resulting presenter. showInternal presents
 * through that stored presenter with a playback listener: opening is reported as a click,
 * placement completion as an earned incentive, and playback errors as a load failure.
 * unloadInternal cancels the request and clears both fields, so showing returns false until a
 * later load succeeds.
 */
package com.taltator.addapptr.internal.ad.rewardedvideos

import android.app.Activity

import androidx.annotation.RestrictTo

import com.feedad.android.FeedAd
import com.feedad.android.FeedAdConfig
import com.feedad.android.FeedAdError
import com.feedad.android.InterstitialAd
import com.feedad.android.InterstitialAdPlaybackListener
import com.feedad.android.InterstitialAdPresenter
import com.feedad.android.InterstitialAdRequestListener
import com.taltator.addapptr.internal.ad.RewardedVideoAd
import com.taltator.addapptr.internal.ad.networkhelpers.FeedAdHelper

@RestrictTo(RestrictTo.Scope.LIBRARY)
class FeedAdRewardedVideo : RewardedVideoAd() {

    /**
     * Set only by the request listener's onAdLoaded. showInternal does nothing and returns false
     * while this is null.
     */
    private var feedAdInterstitialAdPresenter: InterstitialAdPresenter? = null

    /**
     * Handle returned by the request, kept so unloadInternal can cancel it.
     */
    private var interstitialAd: InterstitialAd? = null

    private fun createInterstitialAdRequestListener(): InterstitialAdRequestListener {
        return object : InterstitialAdRequestListener {
            override fun onAdLoaded(interstitialAdPresenter: InterstitialAdPresenter) {
                feedAdInterstitialAdPresenter = interstitialAdPresenter
                notifyListenerThatAdWasLoaded()
            }

            override fun onError(feedAdError: FeedAdError) {
                notifyListenerThatAdFailedToLoad(feedAdError.errorMessage)
            }
        }
    }

    private fun createInterstitialAdPlaybackListener(): InterstitialAdPlaybackListener {
        return object : InterstitialAdPlaybackListener {
            /**
             * Cancel and skip produce no notification, so no incentive is reported for them.
             */
            override fun onCanceled() { }

            override fun onError(feedAdError: FeedAdError) {
                notifyListenerThatAdFailedToLoad(feedAdError.errorMessage)
            }

            override fun onOpened() {
                notifyListenerThatAdWasClicked()
            }

            override fun onPlacementComplete() {
                // FeedAd supplies no reward details here, so the incentive carries null.
                notifyListenerThatUserEarnedIncentive(null)
            }

            override fun onSkipped() { }
        }
    }

    override fun loadInternal(activity: Activity, adId: String, waterfallId: String): Boolean {
        // A null placement id means initialisation or id extraction failed. The load then fails at
        // once and returns false, without touching the SDK.
        val placementId = FeedAdHelper.initAndExtractPlacementId(activity.application, adId)
        if (placementId == null) {
            notifyListenerThatAdFailedToLoad("Failed to initialise FeedAd")
            return false
        }
        if (FeedAd.canRequestAd(placementId)) {
            // When info is null the SDK configuration is left unchanged.
            info?.let {
                FeedAd.setConfig(FeedAdConfig.newBuilder().setUserId(it.userId).build())
            }
            interstitialAd = FeedAd.requestInterstitialAd(activity, placementId, createInterstitialAdRequestListener(),
                FeedAdHelper.createAdRequestOptions(targetingInformation))
            // True means only that the request was started; the result arrives later through the
            // request listener.
            return true

        } else {
            notifyListenerThatAdFailedToLoad("FeedAd fullscreen can't be requested")
            return false
        }
    }

    override fun showInternal(): Boolean {
        feedAdInterstitialAdPresenter?.let {
            it.show(activity, createInterstitialAdPlaybackListener(), true)
            // These notifications fire right after show is called, not from a playback callback.
            notifyListenerPauseForAd()
            notifyListenerThatAdIsShown()
            return true
        }
        return false
    }

    override fun unloadInternal() {
        interstitialAd?.cancel()
        interstitialAd = null
        feedAdInterstitialAdPresenter = null
    }

}
