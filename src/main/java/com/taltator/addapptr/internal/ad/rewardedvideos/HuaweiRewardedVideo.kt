/*
 * Wraps Huawei's RewardAd in the rewarded-video lifecycle. loadInternal initialises HwAds, applies
 * the mute flag and network request options, and creates a RewardAd for the ad id. It then starts
 * a load whose listener reports success, or failure with the numeric error code. showInternal
 * shows the ad only once the SDK reports it loaded, attaching a status listener that reports shown
 * on open and an incentive on reward. pause and resume are forwarded to the SDK object, and unload
 * destroys it.
 */
package com.taltator.addapptr.internal.ad.rewardedvideos

import android.app.Activity

import androidx.annotation.RestrictTo

import com.huawei.hms.ads.AdParam
import com.huawei.hms.ads.HwAds
import com.huawei.hms.ads.reward.Reward
import com.huawei.hms.ads.reward.RewardAd
import com.huawei.hms.ads.reward.RewardAdLoadListener
import com.huawei.hms.ads.reward.RewardAdStatusListener
import com.taltator.addapptr.AATKitReward
import com.taltator.addapptr.internal.ad.RewardedVideoAd
import com.taltator.addapptr.internal.ad.networkhelpers.HuaweiHelper

@RestrictTo(RestrictTo.Scope.LIBRARY)
class HuaweiRewardedVideo : RewardedVideoAd() {

    private var rewardAd: RewardAd? = null

    private fun createRewardAdLoadListener(): RewardAdLoadListener {
        return object : RewardAdLoadListener() {
            override fun onRewardedLoaded() {
                super.onRewardedLoaded()
                notifyListenerThatAdWasLoaded()
            }

            override fun onRewardAdFailedToLoad(errorCode: Int) {
                notifyListenerThatAdFailedToLoad("error code $errorCode")
                super.onRewardAdFailedToLoad(errorCode)
            }
        }
    }

    private fun createRewardAdStatusListener(): RewardAdStatusListener {
        return object : RewardAdStatusListener() {
            override fun onRewardAdOpened() {
                notifyListenerPauseForAd()
                notifyListenerThatAdIsShown()
                super.onRewardAdOpened()
            }

            override fun onRewarded(reward: Reward) {
                // The amount is converted to a string, so an amount of 5 becomes "5".
                notifyListenerThatUserEarnedIncentive(AATKitReward(reward.name, reward.amount.toString()))
                super.onRewarded(reward)
            }
        }
    }

    override fun loadInternal(activity: Activity, adId: String, waterfallId: String): Boolean {
        HwAds.init(activity)
        HwAds.setVideoMuted(isMuteVideoAds)
        HuaweiHelper.setRequestOptions(config.network)
        val adParam = AdParam.Builder().build()
        rewardAd = RewardAd(activity, adId)
        // rewardAd was assigned on the line above, so it is non-null here.
        rewardAd!!.loadAd(adParam, createRewardAdLoadListener())
        // Returns true immediately; success or failure arrives later through the load listener.
        return true
    }

    override fun pause() {
        // The SDK object is paused before the base class, and resume below reverses that order.
        rewardAd?.pause()
        super.pause()
    }

    override fun resume(activity: Activity) {
        super.resume(activity)
        rewardAd?.resume()
    }

    override fun showInternal(): Boolean {
        rewardAd?.let {
            // An ad that exists but has not finished loading is not shown, and the method returns
            // false.
            if (it.isLoaded) {
                it.show(activity, createRewardAdStatusListener())
                return true
            }
        }
        return false
    }

    override fun unloadInternal() {
        rewardAd?.destroy()
        rewardAd = null
    }
}
