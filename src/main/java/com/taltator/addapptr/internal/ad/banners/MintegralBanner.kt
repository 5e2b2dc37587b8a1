/*
 * Loads a Mintegral banner view. The helper initializes the SDK with the application and extracts
 * placement and unit ids from the ad id, and the requested size is mapped to the SDK's own
 * BannerSize. The view is then initialized with those values, set not to auto-refresh, given a
 * listener and loaded. pause and resume reach the view after the base class has run, and
 * unloadInternal releases the view. getAdditionalInfo reports the view's creative id.
 */
package com.taltator.addapptr.internal.ad.banners

import android.app.Activity
import android.view.View
import androidx.annotation.RestrictTo
import com.taltator.addapptr.BannerSize
import com.taltator.addapptr.CollapsibleBannerOptions
import com.taltator.addapptr.internal.ad.BannerAd
import com.taltator.addapptr.internal.ad.networkhelpers.MintegralHelper
import com.taltator.addapptr.internal.module.ActionResult
import com.mbridge.msdk.out.BannerAdListener
import com.mbridge.msdk.out.MBBannerView
import com.mbridge.msdk.out.MBridgeIds

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class MintegralBanner : BannerAd() {
    private var mbBannerView: MBBannerView? = null

    /**
     * With no view the template yields "creativeId:null".
     */
    override fun getAdditionalInfo(): String? =
        "creativeId:${mbBannerView?.getCreativeIdWithUnitId()}"

    override fun getBannerView(): View? = mbBannerView

    override fun loadInternal(
        activity: Activity,
        adId: String,
        size: BannerSize,
        collapsibleBannerPosition: CollapsibleBannerOptions.CollapsiblePosition?,
        waterfallId: String
    ): Boolean {
        // Init uses the application of activity, not the activity passed in.
        var result: ActionResult<MintegralHelper.MintegralValues> = MintegralHelper.initAndExtractMintegralValues(activity.application, adId)
        // An error is reported to the listener and the load is refused with false.
        when (result) {
            is ActionResult.Error -> {
                notifyListenerThatAdFailedToLoad(result.message)
                return false
            }
            is ActionResult.Success -> {
                // first argument is the Mintegral SDK's size type
                val sdkSize = when (size) {
                    // 320x53 and 320x50 share one SDK size, while 320x100 and 300x250 each get
                    // their own. Any other size fails before a view is created.
                    BannerSize.Banner320x53,
                    BannerSize.Banner320x50 -> com.mbridge.msdk.out.BannerSize(4, 0, 0)
                    BannerSize.Banner320x100 -> com.mbridge.msdk.out.BannerSize(1, 0, 0)
                    BannerSize.Banner300x250 -> com.mbridge.msdk.out.BannerSize(2, 0, 0)
                    else -> {
                        notifyListenerThatAdFailedToLoad("unsupported size")
                        return false
                    }
                }
                // The view is built with the activity, unlike initialization, which used the
                // application.
                mbBannerView = MBBannerView(activity)
                // Placement and unit ids both come from the helper's parse of adId.
                mbBannerView?.init(sdkSize, result.value.placementId, result.value.unitId)
                mbBannerView?.setRefreshTime(0) // no auto-refresh
                // The listener is attached before load() so the result is delivered through
                // createBannerAdListener.
                mbBannerView?.setBannerAdListener(createBannerAdListener())
                mbBannerView?.load()
                return true
            }
        }
    }

    /**
     * The base class runs first, then the view is paused; with no view only the base call happens.
     */
    override fun pause() {
        super.pause()
        mbBannerView?.onPause()
    }

    override fun resume(activity: Activity) {
        super.resume(activity)
        mbBannerView?.onResume()
    }

    override fun unloadInternal() {
        // The view is released and the reference dropped, so later pause or resume calls skip the
        // SDK.
        mbBannerView?.release()
        mbBannerView = null
    }

    private fun createBannerAdListener(): BannerAdListener {
        return object : BannerAdListener {
            override fun onLoadSuccessed(ids: MBridgeIds?) {
                notifyListenerThatAdWasLoaded()
            }

            override fun onLoadFailed(ids: MBridgeIds?, message: String?) {
                notifyListenerThatAdFailedToLoad(message)
            }

            /**
             * Impression, leave-app, full-screen and close events are ignored.
             */
            override fun onLogImpression(ids: MBridgeIds?) {}

            override fun onClick(ids: MBridgeIds?) {
                // A click reports the pause before the click.
                notifyListenerPauseForAd()
                notifyListenerThatAdWasClicked()
            }

            override fun onLeaveApp(ids: MBridgeIds?) {}

            override fun showFullScreen(ids: MBridgeIds?) {}

            override fun closeFullScreen(ids: MBridgeIds?) {}

            override fun onCloseBanner(ids: MBridgeIds?) {}
        }
    }
}
