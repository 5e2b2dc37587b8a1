// Stand-in for the Smart AdServer display SDK classes this tree lacks (no registry serves the SDK): called members only;
// every load fails (no fill).
package com.smartadserver.android.library.rewarded

import android.content.Context
import android.view.ViewGroup
import com.smartadserver.android.library.headerbidding.SASBiddingAdResponse
import com.smartadserver.android.library.model.SASAdElement
import com.smartadserver.android.library.model.SASAdPlacement
import com.smartadserver.android.library.model.SASAdStatus
import com.smartadserver.android.library.model.SASReward

class SASRewardedVideoManager private constructor(val context: Context) {
    /**
     * Both constructors drop their placement or bidding response, whereas the Smart AdServer SDK
     * loads the ad they name.
     */
    constructor(context: Context, placement: SASAdPlacement) : this(context)
    constructor(context: Context, biddingAdResponse: SASBiddingAdResponse) : this(context)

    interface RewardedVideoListener {
        fun onRewardedVideoAdLoaded(sasRewardedVideoManager: SASRewardedVideoManager, sasAdElement: SASAdElement)
        fun onRewardedVideoAdFailedToLoad(sasRewardedVideoManager: SASRewardedVideoManager, e: Exception)
        fun onRewardedVideoAdShown(sasRewardedVideoManager: SASRewardedVideoManager)
        fun onRewardedVideoAdFailedToShow(sasRewardedVideoManager: SASRewardedVideoManager, e: Exception)
        fun onRewardedVideoAdClosed(sasRewardedVideoManager: SASRewardedVideoManager)
        fun onRewardReceived(sasRewardedVideoManager: SASRewardedVideoManager, sasReward: SASReward)
        fun onRewardedVideoAdClicked(sasRewardedVideoManager: SASRewardedVideoManager)
        fun onRewardedVideoEvent(sasRewardedVideoManager: SASRewardedVideoManager, event: Int)
        fun onRewardedVideoEndCardDisplayed(sasRewardedVideoManager: SASRewardedVideoManager, viewGroup: ViewGroup)
    }

    private var listener: RewardedVideoListener? = null

    fun setRewardedVideoListener(listener: RewardedVideoListener?) {
        this.listener = listener
    }

    /**
     * Fails synchronously, inside this call, unlike the Smart AdServer SDK, which calls back after
     * its ad request.
     */
    fun loadRewardedVideo() {
        listener?.onRewardedVideoAdFailedToLoad(this, Exception("no fill (Smart AdServer stand-in)"))
    }

    val adStatus: SASAdStatus get() = SASAdStatus.NOT_AVAILABLE

    fun showRewardedVideo() {
        listener?.onRewardedVideoAdFailedToShow(this, Exception("no ad (Smart AdServer stand-in)"))
    }

    fun onDestroy() {
        listener = null
    }
}
