/*
 * Adapts a Vungle rewarded ad to the RewardedVideoAd lifecycle. Loading goes through
 * VungleHelper.makeRequest, and on success a RewardedAd is built, given a listener and the
 * optional user id, and loaded. The stored placementId is shared state: showInternal needs it set,
 * and the listener forwards an event only when the ad's placement matches it. Unloading detaches
 * the listener and drops the ad.
 */
package com.taltator.addapptr.internal.ad.rewardedvideos

import android.app.Activity
import com.taltator.addapptr.internal.ad.RewardedVideoAd
import com.taltator.addapptr.internal.ad.networkhelpers.VungleHelper
import com.vungle.ads.AdConfig
import com.vungle.ads.BaseAd
import com.vungle.ads.RewardedAd
import com.vungle.ads.RewardedAdListener
import com.vungle.ads.VungleError

class VungleRewardedVideo : RewardedVideoAd() {

    private var rewardedVideoAd: RewardedAd? = null
    private var placementId: String? = null

    /**
     * Returns whatever makeRequest returns; the actual load result arrives later, through
     * onSucceeded/onFailed and then the ad listener.
     */
    override fun loadInternal(activity: Activity, adId: String, waterfallId: String): Boolean {
        return VungleHelper.makeRequest(activity, adId, object : VungleHelper.LoadListener {
            override fun onSucceeded(placementId: String) {
                // Set before the ad is built, so the listener callbacks, which compare against
                // this field, recognize events from this ad.
                this@VungleRewardedVideo.placementId = placementId
                rewardedVideoAd = RewardedAd(activity, placementId, AdConfig()).apply {
                    adListener = createBaseAdListener()
                    info?.userId?.let { userId = it }
                    load(null)
                }
            }

            override fun onFailed(reason: String) {
                notifyListenerThatAdFailedToLoad(reason)
            }
        })
    }

    override fun showInternal(): Boolean {
        // Showing is refused unless a placement was obtained and the SDK reports the ad playable;
        // a null ad also gives false.
        if (placementId == null || rewardedVideoAd?.canPlayAd() != true) {
            return false
        }
        rewardedVideoAd?.play()
        return true
    }

    override fun unloadInternal() {
        // The listener is detached before the ad is dropped, so later callbacks from that ad no
        // longer reach this object.
        rewardedVideoAd?.adListener = null
        rewardedVideoAd = null
    }

    override fun getAdditionalInfo(): String? {
        return "creativeId:${rewardedVideoAd?.creativeId}"
    }

    private fun createBaseAdListener() = object : RewardedAdListener {
        override fun onAdFailedToLoad(baseAd: BaseAd, adError: VungleError) {
            // Events whose placement differs from the stored one are ignored.
            if (placementId.equals(baseAd.placementId)) {
                notifyListenerThatAdFailedToLoad(adError.localizedMessage)
            }
        }

        override fun onAdClicked(baseAd: BaseAd) {
            if (placementId.equals(baseAd.placementId)) {
                notifyListenerThatAdWasClicked()
            }
        }

        override fun onAdEnd(baseAd: BaseAd) {
        }

        override fun onAdImpression(baseAd: BaseAd) {
        }

        override fun onAdLeftApplication(baseAd: BaseAd) {
        }

        override fun onAdFailedToPlay(baseAd: BaseAd, adError: VungleError) {
            if (placementId.equals(baseAd.placementId)) {
                // A playback failure is reported through the load-failure path, with its message
                // prefixed.
                notifyListenerThatAdFailedToLoad("Failed to play: ${adError.localizedMessage}")
            }
        }

        override fun onAdRewarded(baseAd: BaseAd) {
            if (placementId.equals(baseAd.placementId)) {
                this@VungleRewardedVideo.notifyListenerThatUserEarnedIncentive(null)
            }
        }

        override fun onAdStart(baseAd: BaseAd) {
            if (placementId.equals(baseAd.placementId)) {
                this@VungleRewardedVideo.notifyListenerPauseForAd()
                this@VungleRewardedVideo.notifyListenerThatAdIsShown()
            }
        }

        override fun onAdLoaded(baseAd: BaseAd) {
            // Loaded is reported only when the ad is playable and the placement matches; in any
            // other case, including a placement mismatch, a load failure is reported.
            if (baseAd.canPlayAd() && placementId.equals(baseAd.placementId)) {
                this@VungleRewardedVideo.notifyListenerThatAdWasLoaded()
            } else {
                notifyListenerThatAdFailedToLoad("Vungle rewardedVideo ad cannot play")
            }
        }
    }
}
