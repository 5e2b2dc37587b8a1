// Stand-in for the Huawei HMS Ads SDK, which no registry on the class path serves: called members only; every load ends with "no fill".
package com.huawei.hms.ads.reward

import android.app.Activity
import android.content.Context
import com.huawei.hms.ads.AdParam

class Reward(val name: String?, val amount: Int)

open class RewardAdLoadListener {
    open fun onRewardedLoaded() {}
    open fun onRewardAdFailedToLoad(errorCode: Int) {}
}

open class RewardAdStatusListener {
    open fun onRewardAdOpened() {}
    open fun onRewardAdClosed() {}
    open fun onRewarded(reward: Reward) {}
    open fun onRewardAdFailedToShow(errorCode: Int) {}
}

class RewardAd(val context: Context, val adId: String) {
    val isLoaded: Boolean get() = false

    fun loadAd(param: AdParam, listener: RewardAdLoadListener) {
        listener.onRewardAdFailedToLoad(AdParam.ErrorCode_NO_AD)
    }
    fun show(activity: Activity, listener: RewardAdStatusListener) {
        listener.onRewardAdFailedToShow(AdParam.ErrorCode_NO_AD)
    }
    fun pause() {}
    fun resume() {}
    fun destroy() {}
}
