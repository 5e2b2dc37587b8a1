// Stand-in for the Mintegral (MBridge) ads SDK, which no registry serves: called members only;
// every load ends with "no fill".
package com.mbridge.msdk.out

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout

/**
 * The banner, rewarded-video and splash handlers pass this one message to their stored listener
 * from load() or preLoad(), and show() fails the same way. isReady is always false, creative ids
 * are null, and the lifecycle calls do nothing.
 */
private const val NO_FILL = "no fill (Mintegral stand-in)"

/** Placement and unit of an ad. */
class MBridgeIds(val placementId: String?, val unitId: String?)

/** Reward of a rewarded ad. */
class RewardInfo(val isCompleteView: Boolean, val rewardName: String?, val rewardAmount: String?)

/** Banner size: type 1 (320x90), 2 (300x250), 4 (320x50), or a custom width and height. */
class BannerSize(val type: Int, val width: Int, val height: Int)

interface BannerAdListener {
    fun onLoadSuccessed(ids: MBridgeIds?)
    fun onLoadFailed(ids: MBridgeIds?, message: String?)
    fun onLogImpression(ids: MBridgeIds?)
    fun onClick(ids: MBridgeIds?)
    fun onLeaveApp(ids: MBridgeIds?)
    fun showFullScreen(ids: MBridgeIds?)
    fun closeFullScreen(ids: MBridgeIds?)
    fun onCloseBanner(ids: MBridgeIds?)
}

class MBBannerView(context: Context) : FrameLayout(context) {
    private var ids: MBridgeIds? = null
    private var listener: BannerAdListener? = null

    /**
     * The size is ignored and only the ids are kept, so a load() before init() reports null ids.
     */
    fun init(size: BannerSize, placementId: String?, unitId: String?) {
        ids = MBridgeIds(placementId, unitId)
    }
    fun setRefreshTime(seconds: Int) {}
    fun setBannerAdListener(listener: BannerAdListener?) {
        this.listener = listener
    }
    fun load() {
        listener?.onLoadFailed(ids, NO_FILL)
    }
    fun getCreativeIdWithUnitId(): String? = null
    fun onPause() {}
    fun onResume() {}
    fun release() {}
}

interface RewardVideoListener {
    fun onLoadSuccess(ids: MBridgeIds?)
    fun onVideoLoadSuccess(ids: MBridgeIds?)
    fun onVideoLoadFail(ids: MBridgeIds?, message: String?)
    fun onAdShow(ids: MBridgeIds?)
    fun onAdClose(ids: MBridgeIds?, rewardInfo: RewardInfo?)
    fun onShowFail(ids: MBridgeIds?, message: String?)
    fun onVideoAdClicked(ids: MBridgeIds?)
    fun onVideoComplete(ids: MBridgeIds?)
    fun onEndcardShow(ids: MBridgeIds?)
}

class MBRewardVideoHandler(val context: Context?, placementId: String?, unitId: String?) {
    private val ids = MBridgeIds(placementId, unitId)
    private var listener: RewardVideoListener? = null
    val creativeIdWithUnitId: String? get() = null
    val isReady: Boolean get() = false

    fun playVideoMute(mute: Int) {}
    fun setRewardVideoListener(listener: RewardVideoListener?) {
        this.listener = listener
    }
    fun load() {
        listener?.onVideoLoadFail(ids, NO_FILL)
    }
    fun show(userId: String?) {
        listener?.onShowFail(ids, NO_FILL)
    }
}

interface MBSplashLoadListener {
    fun onLoadSuccessed(ids: MBridgeIds?, reqType: Int)
    fun onLoadFailed(ids: MBridgeIds?, errorMsg: String?, reqType: Int)
    fun isSupportZoomOut(ids: MBridgeIds?, support: Boolean)
}

interface MBSplashShowListener {
    fun onShowSuccessed(ids: MBridgeIds?)
    fun onShowFailed(ids: MBridgeIds?, errorMsg: String?)
    fun onDismiss(ids: MBridgeIds?, dismissType: Int)
    fun onAdClicked(ids: MBridgeIds?)
    fun onZoomOutPlayStart(ids: MBridgeIds?)
    fun onZoomOutPlayFinish(ids: MBridgeIds?)
    fun onAdTick(ids: MBridgeIds?, millisUntilFinished: Long)
}

class MBSplashHandler(placementId: String?, unitId: String?) {
    private val ids = MBridgeIds(placementId, unitId)
    private var loadListener: MBSplashLoadListener? = null
    private var showListener: MBSplashShowListener? = null
    val creativeIdWithUnitId: String? get() = null
    val isReady: Boolean get() = false

    fun setSplashLoadListener(listener: MBSplashLoadListener?) {
        loadListener = listener
    }
    fun setSplashShowListener(listener: MBSplashShowListener?) {
        showListener = listener
    }
    fun preLoad() {
        // reqType is always passed as 0.
        loadListener?.onLoadFailed(ids, NO_FILL, 0)
    }
    fun show(activity: Activity?) {
        showListener?.onShowFailed(ids, NO_FILL)
    }
    fun onPause() {}
    fun onResume() {}
    fun onDestroy() {}
}
