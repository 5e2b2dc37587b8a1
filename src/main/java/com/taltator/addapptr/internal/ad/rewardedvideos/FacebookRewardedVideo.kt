/*
 * Loads and shows a Facebook Audience Network rewarded video. loadInternal stops early when GDPR
 * consent for the network is withheld, initializes the SDK if needed, then creates and loads the
 * ad with a listener that forwards load, error, click and completion events. showInternal plays
 * the ad only once the SDK reports it loaded, and unloadInternal destroys it.
 */
package com.taltator.addapptr.internal.ad.rewardedvideos

import android.app.Activity

import androidx.annotation.RestrictTo

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AudienceNetworkAds
import com.facebook.ads.RewardedVideoAdListener
import com.taltator.addapptr.AdNetwork
import com.taltator.addapptr.NonIABConsent
import com.taltator.addapptr.internal.ConsentHelper
import com.taltator.addapptr.internal.ad.RewardedVideoAd

@RestrictTo
internal class FacebookRewardedVideo : RewardedVideoAd() {

    private var rewardedVideo: com.facebook.ads.RewardedVideoAd? = null

    private fun createRewardedVideoListener(): RewardedVideoAdListener {
        return object : RewardedVideoAdListener {
            override fun onAdClicked(ad: Ad) {
                notifyListenerThatAdWasClicked()
            }

            override fun onAdLoaded(ad: Ad) {
                notifyListenerThatAdWasLoaded()
            }

            /**
             * Any SDK error is reported as a load failure with the SDK's message.
             */
            override fun onError(ad: Ad, adError: AdError) {
                notifyListenerThatAdFailedToLoad(adError.errorMessage)
            }

            override fun onLoggingImpression(ad: Ad) {}
            override fun onRewardedVideoCompleted() {
                // Completion grants the reward without a currency or amount, hence null.
                notifyListenerThatUserEarnedIncentive(null)
            }

            override fun onRewardedVideoClosed() {}
        }
    }

    override fun loadInternal(activity: Activity, adId: String, waterfallId: String): Boolean {
        // This is the only path that returns false: consent is required and is withheld for
        // Facebook.
        if (ConsentHelper.isConsentRequired &&
            ConsentHelper.getConsentForNetwork(AdNetwork.FACEBOOK) == NonIABConsent.WITHHELD
        ) {
            notifyListenerThatAdFailedToLoad("GDPR consent witheld. Facebook ads will not load.")
            return false
        }

        // Initialization runs only when the SDK is not yet initialized, so repeated loads do not
        // initialize it again.
        if (!AudienceNetworkAds.isInitialized(activity)) {
            AudienceNetworkAds
                .buildInitSettings(activity)
                .initialize()
        }

        val rewardedVideo = com.facebook.ads.RewardedVideoAd(activity, adId).also {
            it.loadAd(
                it.buildLoadAdConfig()
                    .withAdListener(createRewardedVideoListener())
                    .build()
            )
        }
        this.rewardedVideo = rewardedVideo
        return true
    }

    override fun showInternal(): Boolean {
        val rewardedVideo = this.rewardedVideo
        if (rewardedVideo != null && rewardedVideo.isAdLoaded) {
            // Pause and shown are notified before show is called.
            notifyListenerPauseForAd()
            notifyListenerThatAdIsShown()
            this.rewardedVideo?.show()
            return true
        }
        return false;
    }

    override fun unloadInternal() {
        rewardedVideo?.destroy()
    }
}
