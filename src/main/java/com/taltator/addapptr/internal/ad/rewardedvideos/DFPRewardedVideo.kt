/*
 * Loads and shows a Google Ad Manager rewarded ad, optionally after a Prebid bid request.
 * loadInternal sets global MobileAds state (mute and the child-directed tag) and builds the
 * request. It then either loads at once or calls requestAdFromPrebid, which races the Prebid
 * response against a Timer so that only the first of them triggers RewardedAd.load. The load
 * callback stores the ad and attaches server-side verification, the full-screen callback and a
 * paid-event listener; showInternal then shows it with the reward listener. State lives in
 * rewardedAd, prebidRequestStatus and prebidTimeout, and unloadInternal clears the ad and the
 * timer.
 */
package com.taltator.addapptr.internal.ad.rewardedvideos

import android.app.Activity
import android.util.Log

import androidx.annotation.RestrictTo

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions
import com.taltator.addapptr.AATKitNetworkImpression
import com.taltator.addapptr.AATKitReward
import com.taltator.addapptr.ad.networkhelpers.PrebidHelper
import com.taltator.addapptr.internal.ad.RewardedVideoAd
import com.taltator.addapptr.internal.ad.networkhelpers.DFPHelper
import com.taltator.addapptr.internal.ad.networkhelpers.GoogleHelper
import com.taltator.addapptr.internal.module.ChildNetworkStopList
import com.taltator.addapptr.internal.module.Logger
import com.taltator.addapptr.internal.module.Timer

import org.prebid.mobile.RewardedVideoAdUnit
import org.prebid.mobile.Signals
import org.prebid.mobile.VideoBaseAdUnit

@RestrictTo
internal class DFPRewardedVideo : RewardedVideoAd() {
    private var rewardedAd: RewardedAd? = null
    /**
     * Tracks the Prebid race: REQUESTED while waiting, then RESPONDED or TIMEOUT depending on
     * which side came first. It is not reset on unload.
     */
    private var prebidRequestStatus: PrebidHelper.PrebidRequestStatus =
        PrebidHelper.PrebidRequestStatus.IDLE
    /**
     * Bounds the wait for Prebid; it is replaced on each request and destroyed on a response or on
     * unload.
     */
    private var prebidTimeout: Timer? = null

    private fun createFullScreenContentCallback(): FullScreenContentCallback {
        return object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                fallbackNotifyListenerThatAdWasDismissed()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
                notifyListenerThatAdFailedToLoad(adError.message)
            }

            override fun onAdShowedFullScreenContent() {
                // Pause and shown are notified from this SDK callback, so showInternal does not
                // notify them itself.
                notifyListenerPauseForAd()
                notifyListenerThatAdIsShown()
            }

            override fun onAdClicked() {
                notifyListenerThatAdWasClicked()
            }
        }
    }

    private fun createOnUserEarnedRewardListener(): OnUserEarnedRewardListener {
        // Maps the SDK reward item to AATKitReward: the type becomes the first field and the
        // integer amount becomes its text, e.g. amount 10 becomes "10".
        return OnUserEarnedRewardListener { rewardItem ->
            // Handle the reward.
            notifyListenerThatUserEarnedIncentive(
                AATKitReward(
                    rewardItem.type,
                    rewardItem.amount.toString()
                )
            )
        }
    }

    private fun createRewardedAdLoadCallback(): RewardedAdLoadCallback {
        return object : RewardedAdLoadCallback() {
            override fun onAdLoaded(rewardedAd: RewardedAd) {
                super.onAdLoaded(rewardedAd)
                this@DFPRewardedVideo.rewardedAd = rewardedAd
                // Server-side verification is attached only when info exists. Custom data is
                // optional, while userId is passed as it stands.
                info?.let { ssvInfo ->
                    ServerSideVerificationOptions.Builder().apply {
                        ssvInfo.customString?.let {
                            setCustomData(it)
                        }
                        setUserId(ssvInfo.userId)
                    }.also {
                        this@DFPRewardedVideo.rewardedAd?.setServerSideVerificationOptions(it.build())
                    }
                }
                // The content callback is attached before the load is reported, so show events
                // from this ad reach the listener.
                this@DFPRewardedVideo.rewardedAd?.fullScreenContentCallback = createFullScreenContentCallback()
                notifyListenerThatAdWasLoaded()
                // valueMicros is divided by 1000 before reporting, e.g. 2,500,000 becomes 2500.0;
                // the precision is mapped by GoogleHelper.
                this@DFPRewardedVideo.rewardedAd?.setOnPaidEventListener { adValue ->
                    notifyListenerNetworkImpression(
                        AATKitNetworkImpression(
                            (adValue.valueMicros.toDouble() / 1000),
                            adValue.currencyCode,
                            GoogleHelper.aatKitPrecisionFrom(adValue.precisionType)
                        )
                    )
                }
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                notifyListenerThatAdFailedToLoad(loadAdError.message)
            }
        }
    }

    override fun getAdditionalInfo(): String? {
        // Yields "creativeId:null" when no ad is loaded or the ad has no response info.
        return "creativeId:${rewardedAd?.responseInfo?.responseId}"
    }

    override fun loadInternal(activity: Activity, adId: String, waterfallId: String): Boolean {
        // DFPHelper may add the child account id to the key; the result is used on every load path
        // below.
        val enhancedAdId = DFPHelper.addChildAccountIdToKey(adId)
        MobileAds.initialize(this.activity)
        MobileAds.setAppMuted(isMuteVideoAds)

        // Rebuilds the current global request configuration so that only the child-directed tag
        // changes, taken from ChildNetworkStopList.
        MobileAds.getRequestConfiguration()
            .toBuilder()
            .setTagForChildDirectedTreatment(
                if (ChildNetworkStopList.isChildDirected) RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE else RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE
            ).build().also { MobileAds.setRequestConfiguration(it) }

        val adRequest =
            DFPHelper.getAdRequest(targetingInformation)

        // Prebid
        val prebidAdUnitId = PrebidHelper.initAndExtractAdUnit(
            activity.applicationContext,
            config.extraInfo
        )
        // A Prebid ad unit id from the config's extra info routes the load through Prebid first;
        // otherwise the ad loads directly.
        if (prebidAdUnitId != null) {
            requestAdFromPrebid(adRequest, prebidAdUnitId, activity, enhancedAdId)
        } else {
            RewardedAd.load(activity.applicationContext, enhancedAdId, adRequest, createRewardedAdLoadCallback())
        }
        // Always true; the results arrive through RewardedAdLoadCallback.
        return true
    }

    override fun showInternal(): Boolean {
        // A local copy keeps the null check valid for the show call.
        val rewardedAd = this.rewardedAd
        return if (rewardedAd != null) {
            rewardedAd.show(activity, createOnUserEarnedRewardListener())
            true
        } else {
            false
        }
    }

    override fun unloadInternal() {
        // Detaching the callback keeps late full-screen events of the dropped ad away from this
        // instance; the Prebid timer is destroyed and dropped too.
        rewardedAd?.fullScreenContentCallback = null
        rewardedAd = null
        prebidTimeout?.destroy()
        prebidTimeout = null
    }

    private fun requestAdFromPrebid(
        adRequest: AdManagerAdRequest,
        prebidAdUnitId: String,
        activity: Activity,
        enhancedAdId: String
    ) {
        // Stops any timer left by an earlier request before a new one replaces it.
        prebidTimeout?.stop()
        prebidTimeout = Timer(3500, {
            // Acts only if Prebid has not answered: it marks TIMEOUT and loads with the request as
            // it stands, so a later Prebid answer is ignored.
            if (prebidRequestStatus != PrebidHelper.PrebidRequestStatus.RESPONDED) {
                if (Logger.isLoggable(Log.VERBOSE)) {
                    Logger.log(Log.VERBOSE, Logger.formatMessage(this@DFPRewardedVideo, "Prebid request timed out."))
                }
                prebidRequestStatus = PrebidHelper.PrebidRequestStatus.TIMEOUT
                RewardedAd.load(activity.applicationContext, enhancedAdId, adRequest, createRewardedAdLoadCallback())
            }
        }, false, false)
        prebidTimeout?.start()
        // Set after the timer starts and before fetchDemand, so either side sees REQUESTED until
        // one of them wins.
        prebidRequestStatus = PrebidHelper.PrebidRequestStatus.REQUESTED
        RewardedVideoAdUnit(prebidAdUnitId).apply {
            // Video parameters: FLV or MP4, VAST 2.0 or 3.0, and autoplay with sound off when ads
            // are muted, or with sound on otherwise.
            parameters = VideoBaseAdUnit.Parameters().also {
                it.mimes = listOf("video/x-flv", "video/mp4")
                it.playbackMethod = if (isMuteVideoAds) {
                    listOf(Signals.PlaybackMethod.AutoPlaySoundOff)
                } else {
                    listOf(Signals.PlaybackMethod.AutoPlaySoundOn)
                }
                it.protocols =
                    listOf(Signals.Protocols.VAST_2_0, Signals.Protocols.VAST_3_0)
            }
            // fetchDemand receives adRequest, so the load in its callback uses that same request
            // object.
            fetchDemand(adRequest) { resultCode ->
                if (Logger.isLoggable(Log.VERBOSE)) {
                    Logger.log(
                        Log.VERBOSE,
                        Logger.formatMessage(this@DFPRewardedVideo.javaClass, "Prebid result code: $resultCode")
                    )
                }
                // Any answer ends the wait. After a timeout the load has already run, so only a
                // log line is written; otherwise the status becomes RESPONDED and the ad loads
                // now.
                prebidTimeout?.destroy()
                if (prebidRequestStatus == PrebidHelper.PrebidRequestStatus.TIMEOUT) {
                    if (Logger.isLoggable(Log.VERBOSE)) {
                        Logger.log(
                            Log.VERBOSE,
                            Logger.formatMessage(this@DFPRewardedVideo, "Got prebid response for timed out request")
                        )
                    }
                } else {
                    prebidRequestStatus = PrebidHelper.PrebidRequestStatus.RESPONDED
                    RewardedAd.load(activity.applicationContext, enhancedAdId, adRequest, createRewardedAdLoadCallback())
                }
            }
        }
    }
}
