/*
 * Wraps a HyBid rewarded ad in RewardedVideoAd. loadInternal initializes the library through
 * PubNativeHelper and claims the returned zone ID with addZoneIdInUse before it creates and loads
 * the ad. unloadInternal destroys the ad and releases that zone ID. The listener passes events on
 * to the base-class notifications. shouldNotifyResume is set when the ad opens and cleared by
 * pause, by resume or by the first close, which limits the fallback dismissal to one per opening.
 */
package com.taltator.addapptr.internal.ad.rewardedvideos

import android.app.Activity
import android.util.Log
import androidx.annotation.RestrictTo
import com.taltator.addapptr.internal.ad.RewardedVideoAd
import com.taltator.addapptr.internal.ad.networkhelpers.PubNativeHelper
import com.taltator.addapptr.internal.module.ActionResult
import com.taltator.addapptr.internal.module.Logger
import net.pubnative.lite.sdk.rewarded.HyBidRewardedAd

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class PubNativeRewardedVideo : RewardedVideoAd() {

    /**
     * This is set only after addZoneIdInUse accepts the zone, so unloadInternal releases exactly
     * the ID that was claimed.
     */
    private var zoneIdForRV: String? = null
    private var shouldNotifyResume = false

    private var rewardedAd: HyBidRewardedAd? = null

    private fun createHyBidRewardedAdListener(): HyBidRewardedAd.Listener {
        return object : HyBidRewardedAd.Listener {
            override fun onRewardedLoaded() {
                notifyListenerThatAdWasLoaded()
            }

            override fun onRewardedLoadFailed(throwable: Throwable) {
                notifyListenerThatAdFailedToLoad("error code: ${throwable.localizedMessage}")
            }

            override fun onRewardedOpened() {
                // The flag is set here, when the ad opens, rather than in showInternal, so only an
                // ad that actually opened can trigger the fallback dismissal.
                shouldNotifyResume = true
                notifyListenerPauseForAd()
                notifyListenerThatAdIsShown()
            }

            override fun onRewardedClosed() {
                if (shouldNotifyResume) {
                    shouldNotifyResume = false;
                    fallbackNotifyListenerThatAdWasDismissed()
                }
            }

            override fun onRewardedClick() {
                notifyListenerThatAdWasClicked()
            }

            override fun onReward() {
                notifyListenerThatUserEarnedIncentive(null)
            }

        }
    }

    override fun loadInternal(activity: Activity, adId: String, waterfallId: String): Boolean {
        val appContext = activity.application
        when (val result = PubNativeHelper.initAndExtractZoneId(appContext, adId)) {
            is ActionResult.Error -> {
                if (Logger.isLoggable(Log.ERROR)) {
                    Logger.log(
                        Log.ERROR,
                        Logger.formatMessage(
                            PubNativeRewardedVideo::class.java,
                            "Failed to initialize PubNative library: ${result.message}"
                        )
                    )
                }
                // An init failure is logged when error logging is enabled but is not sent to the
                // listener. Returning false is the only signal.
                return false
            }

            is ActionResult.Success -> {
                // If addZoneIdInUse refuses the zone, no ad is created and false is returned
                // without notifying the listener.
                when (PubNativeHelper.addZoneIdInUse(result.value)) {
                    is ActionResult.Error -> return false
                    is ActionResult.Success -> {
                        zoneIdForRV = result.value
                        rewardedAd = HyBidRewardedAd(
                            activity,
                            result.value,
                            createHyBidRewardedAdListener()
                        )
                        rewardedAd?.load()
                    }
                }
            }
        }
        return true
    }

    override fun pause() {
        shouldNotifyResume = false
        super.pause()
    }

    override fun resume(activity: Activity) {
        shouldNotifyResume = false
        super.resume(activity)
    }

    override fun showInternal(): Boolean {
        if (rewardedAd != null && rewardedAd?.isReady == true) {
            rewardedAd?.show()
            return true
        }
        return false
    }

    override fun unloadInternal() {
        rewardedAd?.destroy()
        // The zone ID is released only if an earlier load got past addZoneIdInUse.
        zoneIdForRV?.let {
            PubNativeHelper.removeZoneIdInUse(it)
        }
    }

}
