/*
 * Wraps Mintegral's rewarded-video handler in RewardedVideoAd. loadInternal initializes Mintegral
 * through MintegralHelper, builds an MBRewardVideoHandler from the placement and unit IDs it
 * returns, attaches a listener and starts loading. The listener turns Mintegral events into
 * base-class notifications and pays the reward only when the ad closes after a complete view.
 * showInternal needs the handler to report isReady and passes the user ID from info.
 */
package com.taltator.addapptr.internal.ad.rewardedvideos

import android.app.Activity
import androidx.annotation.RestrictTo
import com.taltator.addapptr.AATKitReward
import com.taltator.addapptr.internal.ad.RewardedVideoAd
import com.taltator.addapptr.internal.ad.networkhelpers.MintegralHelper
import com.taltator.addapptr.internal.module.ActionResult
import com.mbridge.msdk.out.MBRewardVideoHandler
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo
import com.mbridge.msdk.out.RewardVideoListener

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class MintegralRewardedVideo : RewardedVideoAd() {

    /**
     * A new handler is created on each successful loadInternal. It is null before that and after
     * unloadInternal.
     */
    private var mbRewardedVideoHandler: MBRewardVideoHandler? = null

    private fun createRewardVideoListener(): RewardVideoListener {
        return object : RewardVideoListener {
            /**
             * This callback is ignored. The ad counts as loaded only when onVideoLoadSuccess
             * fires.
             */
            override fun onLoadSuccess(ids: MBridgeIds?) {}

            override fun onVideoLoadSuccess(ids: MBridgeIds?) {
                notifyListenerThatAdWasLoaded()
            }

            override fun onVideoLoadFail(ids: MBridgeIds?, message: String?) {
                notifyListenerThatAdFailedToLoad(message)
            }

            override fun onAdShow(ids: MBridgeIds?) {
                notifyListenerPauseForAd()
                notifyListenerThatAdIsShown()
            }

            override fun onAdClose(ids: MBridgeIds?, rewardInfo: RewardInfo?) {
                // Only a completed view is rewarded, so a user who closes the video early gets no
                // incentive. The reward name and amount are taken straight from Mintegral's
                // RewardInfo.
                if (rewardInfo != null && rewardInfo.isCompleteView) {
                    notifyListenerThatUserEarnedIncentive(
                        AATKitReward(
                            rewardInfo.rewardName,
                            rewardInfo.rewardAmount
                        )
                    )
                }
            }

            override fun onShowFail(ids: MBridgeIds?, message: String?) {
                notifyListenerThatAdFailedToLoad(message)
            }

            override fun onVideoAdClicked(ids: MBridgeIds?) {
                notifyListenerThatAdWasClicked()
            }

            override fun onVideoComplete(ids: MBridgeIds?) {}

            override fun onEndcardShow(ids: MBridgeIds?) {}
        }
    }

    /**
     * If the handler is null, this returns the string "creativeId:null" rather than null.
     */
    override fun getAdditionalInfo(): String? =
        "creativeId:${mbRewardedVideoHandler?.creativeIdWithUnitId}"

    override fun loadInternal(activity: Activity, adId: String, waterfallId: String): Boolean {
        // Initialize Mintegral SDK
        val appContext = this.activity.application
        return when (val result = MintegralHelper.initAndExtractMintegralValues(appContext, adId)) {
            is ActionResult.Error -> {
                notifyListenerThatAdFailedToLoad(result.message)
                false
            }

            is ActionResult.Success -> {
                // 1 plays the video muted, 2 with sound
                mbRewardedVideoHandler = MBRewardVideoHandler(
                    this.activity,
                    result.value.placementId,
                    result.value.unitId
                ).also { it.playVideoMute(if (isMuteVideoAds) 1 else 2) }
                // The listener is attached before load() is called, so every load callback reaches
                // it.
                mbRewardedVideoHandler?.setRewardVideoListener(createRewardVideoListener())
                mbRewardedVideoHandler?.load()
                true
            }
        }
    }

    override fun showInternal(): Boolean {
        if (mbRewardedVideoHandler != null && mbRewardedVideoHandler?.isReady == true) {
            mbRewardedVideoHandler?.show(info?.userId)
            return true
        }
        return false
    }

    override fun unloadInternal() {
        // Clean up
        mbRewardedVideoHandler = null
    }

}
