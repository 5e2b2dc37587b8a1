// Stand-in for the Kidoz ads SDK, which no registry serves: called members only; every load ends with "no fill".
package com.kidoz.sdk.api.ads.fullscreen.rewarded

import android.app.Activity
import com.kidoz.sdk.api.general.KidozError

interface RewardedAdCallback {
    fun onAdLoaded(rewardedAd: RewardedAd?)
    fun onAdFailedToLoad(error: KidozError?)
    fun onAdShown(rewardedAd: RewardedAd?)
    fun onAdFailedToShow(error: KidozError?)
    fun onAdImpression()
    fun onRewardReceived()
    fun onAdClosed(rewardedAd: RewardedAd?)
}

class RewardedAd private constructor() {
    val isLoaded: Boolean get() = false
    fun show() {}

    companion object {
        @JvmStatic fun load(activity: Activity, callback: RewardedAdCallback) {
            callback.onAdFailedToLoad(KidozError.NO_FILL)
        }
    }
}
