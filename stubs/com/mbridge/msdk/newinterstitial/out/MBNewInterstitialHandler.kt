// Stand-in for the Mintegral (MBridge) ads SDK, which no registry serves: called members only;
// every load ends with "no fill".
package com.mbridge.msdk.newinterstitial.out

import android.content.Context
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo

/**
 * load() reports only onResourceLoadFail with a fixed no-fill message, and show() reports only
 * onShowFail. isReady is always false and playVideoMute is ignored.
 */
interface NewInterstitialListener {
    fun onLoadCampaignSuccess(ids: MBridgeIds?)
    fun onResourceLoadSuccess(ids: MBridgeIds?)
    fun onResourceLoadFail(ids: MBridgeIds?, errorMsg: String?)
    fun onAdShow(ids: MBridgeIds?)
    fun onAdClose(ids: MBridgeIds?, rewardInfo: RewardInfo?)
    fun onShowFail(ids: MBridgeIds?, errorMsg: String?)
    fun onAdClicked(ids: MBridgeIds?)
    fun onVideoComplete(ids: MBridgeIds?)
    fun onAdCloseWithNIReward(ids: MBridgeIds?, rewardInfo: RewardInfo?)
    fun onEndcardShow(ids: MBridgeIds?)
}

class MBNewInterstitialHandler(val context: Context?, placementId: String?, unitId: String?) {
    private val ids = MBridgeIds(placementId, unitId)
    private var listener: NewInterstitialListener? = null
    val creativeIdWithUnitId: String? get() = null
    val isReady: Boolean get() = false

    fun playVideoMute(mute: Int) {}
    fun setInterstitialVideoListener(listener: NewInterstitialListener?) {
        this.listener = listener
    }
    fun load() {
        listener?.onResourceLoadFail(ids, "no fill (Mintegral stand-in)")
    }
    fun show() {
        listener?.onShowFail(ids, "no fill (Mintegral stand-in)")
    }
}
