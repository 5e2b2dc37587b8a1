/*
 * Loads a Mintegral ad in one of two forms, chosen at load time by MintegralHelper.isAppOpen on
 * config.extraInfo: a splash handler for app-open placements, or a new-interstitial handler
 * otherwise. Each load path sets only one of the two handler fields. showInternal and
 * getAdditionalInfo check the interstitial handler first, then the splash handler. The three
 * listener factories translate SDK callbacks into the base class's notifications. Pause, resume
 * and destroy calls reach only the splash handler.
 */
package com.taltator.addapptr.internal.ad.fullscreens

import android.app.Activity
import androidx.annotation.RestrictTo
import com.taltator.addapptr.internal.ad.FullscreenAd
import com.taltator.addapptr.internal.ad.networkhelpers.MintegralHelper
import com.taltator.addapptr.internal.module.ActionResult
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener
import com.mbridge.msdk.out.MBSplashHandler
import com.mbridge.msdk.out.MBSplashLoadListener
import com.mbridge.msdk.out.MBSplashShowListener
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal class MintegralFullscreen : FullscreenAd() {

    private var mbSplashHandler: MBSplashHandler? = null
    private var mbNewInterstitialHandler: MBNewInterstitialHandler? = null

    override fun getAdditionalInfo(): String? {
        // Local copies of the mutable properties let the null checks smart-cast them.
        val mbSplashHandler = this.mbSplashHandler
        val mbNewInterstitialHandler = this.mbNewInterstitialHandler
        return when {
            mbNewInterstitialHandler != null -> "creativeId:${mbNewInterstitialHandler.creativeIdWithUnitId}"
            mbSplashHandler != null -> "creativeId:${mbSplashHandler.creativeIdWithUnitId}"
            else -> null
        }
    }

    override fun loadInternal(activity: Activity, adId: String, waterfallId: String): Boolean {
        // Initialises with the application of the ad's activity property; an Error reports its
        // message and returns false.
        return when (val result = MintegralHelper.initAndExtractMintegralValues(this.activity.application, adId)) {
            is ActionResult.Error -> {
                notifyListenerThatAdFailedToLoad(result.message)
                false
            }
            is ActionResult.Success -> {
                if (MintegralHelper.isAppOpen(config.extraInfo)) {
                    // Both the load and show listeners are attached before preLoad, so every
                    // splash callback has a receiver.
                    mbSplashHandler = MBSplashHandler(result.value.placementId, result.value.unitId).apply {
                        setSplashLoadListener(createSplashLoadListener())
                    }
                    mbSplashHandler?.setSplashShowListener(createSplashShowListener())
                    mbSplashHandler?.preLoad()
                } else {
                    // The handler is built with the activity parameter and fully configured inside
                    // apply before load() runs.
                    mbNewInterstitialHandler = MBNewInterstitialHandler(activity, result.value.placementId, result.value.unitId).apply {
                        // Passes 1 when isMuteVideoAds is true and 2 otherwise.
                        playVideoMute(if (this@MintegralFullscreen.isMuteVideoAds) 1 else 2)
                        setInterstitialVideoListener(createNewInterstitialListener())
                        load()
                    }
                }
                // True means a request was started; success or failure arrives through the
                // listeners.
                true
            }
        }
    }

    override fun pause() {
        super.pause()
        // Only the splash handler takes lifecycle calls here; the interstitial handler gets none.
        mbSplashHandler?.onPause()
    }

    override fun resume(activity: Activity) {
        super.resume(activity)
        mbSplashHandler?.onResume()
    }

    override fun showInternal(): Boolean {
        return when {
            // A null handler compares as not ready, and each !! follows the readiness check on the
            // same field.
            mbNewInterstitialHandler?.isReady == true -> {
                mbNewInterstitialHandler!!.show()
                true
            }
            mbSplashHandler?.isReady == true -> {
                mbSplashHandler!!.show(activity)
                true
            }
            else -> false
        }
    }

    override fun unloadInternal() {
        mbNewInterstitialHandler = null
        // The splash handler is destroyed before its reference is dropped, while the interstitial
        // handler is simply cleared.
        mbSplashHandler?.onDestroy()
        mbSplashHandler = null
    }

    private fun createSplashShowListener(): MBSplashShowListener {
        return object : MBSplashShowListener {
            override fun onShowSuccessed(ids: MBridgeIds?) {
                notifyListenerPauseForAd()
                notifyListenerThatAdIsShown()
            }

            override fun onShowFailed(ids: MBridgeIds?, errorMsg: String?) {
                notifyListenerThatAdFailedToLoad(errorMsg)
            }

            override fun onDismiss(ids: MBridgeIds?, dismissType: Int) {
                // A splash dismissal of any dismissType goes to the fallback dismiss notification.
                fallbackNotifyListenerThatAdWasDismissed()
            }

            override fun onAdClicked(ids: MBridgeIds?) {
                notifyListenerThatAdWasClicked()
            }

            override fun onZoomOutPlayStart(ids: MBridgeIds?) {
            }

            override fun onZoomOutPlayFinish(ids: MBridgeIds?) {
            }

            override fun onAdTick(ids: MBridgeIds?, millisUntilFinished: Long) {
            }
        }
    }

    private fun createSplashLoadListener(): MBSplashLoadListener {
        return object : MBSplashLoadListener {
            /**
             * Success is reported for every reqType.
             */
            override fun onLoadSuccessed(ids: MBridgeIds?, reqType: Int) {
                notifyListenerThatAdWasLoaded()
            }

            override fun onLoadFailed(ids: MBridgeIds?, errorMsg: String?, reqType: Int) {
                notifyListenerThatAdFailedToLoad(errorMsg)
            }

            override fun isSupportZoomOut(ids: MBridgeIds?, support: Boolean) {
            }
        }
    }

    private fun createNewInterstitialListener(): NewInterstitialListener {
        return object : NewInterstitialListener {
            override fun onResourceLoadSuccess(ids: MBridgeIds?) {
            }

            override fun onLoadCampaignSuccess(ids: MBridgeIds?) {
                // Loading counts as done on campaign success; resource-load callbacks are ignored.
                notifyListenerThatAdWasLoaded()
            }

            override fun onResourceLoadFail(ids: MBridgeIds?, errorMsg: String?) {
            }

            /**
             * Uses the same pause-then-shown order as the splash show listener.
             */
            override fun onAdShow(ids: MBridgeIds?) {
                notifyListenerPauseForAd()
                notifyListenerThatAdIsShown()
            }

            override fun onShowFail(ids: MBridgeIds?, errorMsg: String?) {
                notifyListenerThatAdFailedToLoad(errorMsg)
            }

            override fun onAdClose(ids: MBridgeIds?, rewardInfo: RewardInfo?) {
            }

            override fun onAdCloseWithNIReward(ids: MBridgeIds?, rewardInfo: RewardInfo?) {
            }

            override fun onAdClicked(ids: MBridgeIds?) {
                notifyListenerThatAdWasClicked()
            }

            override fun onVideoComplete(ids: MBridgeIds?) {
            }

            override fun onEndcardShow(ids: MBridgeIds?) {
            }
        }
    }
}
