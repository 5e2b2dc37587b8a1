// Stand-in for the PubNative HyBid SDK, which no registry serves: called members only; every load ends with "no fill".
package net.pubnative.lite.sdk.rewarded

import android.content.Context

class HyBidRewardedAd(val context: Context, val zoneId: String, private val listener: Listener?) {
    interface Listener {
        fun onRewardedLoaded()
        fun onRewardedLoadFailed(throwable: Throwable)
        fun onRewardedOpened()
        fun onRewardedClosed()
        fun onRewardedClick()
        fun onReward()
    }

    val isReady: Boolean get() = false

    fun load() {
        listener?.onRewardedLoadFailed(IllegalStateException("no fill (HyBid stand-in)"))
    }
    fun show() {}
    fun destroy() {}
}
