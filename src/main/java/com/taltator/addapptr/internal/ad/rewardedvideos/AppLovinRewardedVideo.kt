/*
 * Loads and shows an AppLovin incentivized interstitial. loadInternal splits the ad id into an SDK
 * key and an optional zone id, then starts SDK initialization. The init callback runs
 * initializeSdk, which claims the zone (or the single zone-less slot), creates myIncent and
 * preloads it. showInternal later plays myIncent with reward and click listeners. unloadInternal
 * gives back whatever was claimed, so another instance can reuse that zone or slot only after this
 * one is unloaded.
 */
package com.taltator.addapptr.internal.ad.rewardedvideos

import android.app.Activity

import androidx.annotation.RestrictTo

import com.applovin.adview.AppLovinIncentivizedInterstitial
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdClickListener
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinAdRewardListener
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.taltator.addapptr.AATKitReward
import com.taltator.addapptr.internal.ad.RewardedVideoAd
import com.taltator.addapptr.internal.ad.networkhelpers.AppLovinHelper

import kotlin.jvm.internal.Ref

@RestrictTo
class AppLovinRewardedVideo : RewardedVideoAd() {
    /**
     * Set on the first click and never reset here, so handleAdClicked reports at most one click
     * per instance.
     */
    private var adWasClicked = false
    private var ad: AppLovinAd? = null
    private var myIncent: AppLovinIncentivizedInterstitial? = null
    /**
     * Assigned only after AppLovinHelper accepted the zone, so unloadInternal never releases a
     * zone that another instance holds.
     */
    private var zoneId: String? = null

    private fun createAdClickListener(): AppLovinAdClickListener {
        return AppLovinAdClickListener { clickedAd -> handleAdClicked(this, clickedAd) }
    }

    private fun createAdLoadListener(): AppLovinAdLoadListener {
        return object : AppLovinAdLoadListener {
            override fun adReceived(receivedAd: AppLovinAd) {
                this@AppLovinRewardedVideo.ad = receivedAd
                notifyListenerThatAdWasLoaded()
            }

            override fun failedToReceiveAd(errorCode: Int) {
                notifyListenerThatAdFailedToLoad("error code $errorCode")
            }
        }
    }

    private fun createRewardListener(): AppLovinAdRewardListener {
        return object : AppLovinAdRewardListener {
            override fun userRewardVerified(ad: AppLovinAd?, params: Map<String, String>?) {
                // Null params give a null reward; a missing key still yields a reward whose field
                // is the text "null", because toString is called on the absent value.
                val reward = params?.let {
                    AATKitReward(
                        it["currency"].toString(),
                        it["amount"].toString()
                    )
                }
                notifyListenerThatUserEarnedIncentive(reward)
            }

            /**
             * Over-quota, rejected and failed-validation results send no notification.
             */
            override fun userOverQuota(ad: AppLovinAd?, params: Map<String, String>?) {
            }

            override fun userRewardRejected(ad: AppLovinAd?, params: Map<String, String>?) {
            }

            override fun validationRequestFailed(ad: AppLovinAd, code: Int) {
            }
        }
    }

    override fun loadInternal(activity: Activity, adId: String, waterfallId: String): Boolean {
        // Holder that lets the SDK init callback read the zone id; its element stays null when
        // adId has no colon.
        val zoneId = Ref.ObjectRef<String>()
        // Example: "KEY:ZONE" gives sdkKey KEY and zone ZONE, while "KEY" gives only the key; with
        // "A:B:C" everything after the second colon is ignored.
        val parts = adId.split(":")
        val sdkKey = if (parts.size >= 2) {
            zoneId.element = parts[1]
            parts[0]
        } else {
            parts[0]
        }
        val initConfig =
            AppLovinSdkInitializationConfiguration.builder(sdkKey, activity).build()
        val appLovinSdk = AppLovinSdk.getInstance(activity)
        appLovinSdk.initialize(
            initConfig,
            AppLovinSdk.SdkInitializationListener { configuration ->
                initializeSdk(this, appLovinSdk, zoneId, configuration)
            }
        )

        // Always reports success; zone conflicts and load errors are reported later from the
        // callbacks.
        return true
    }

    override fun showInternal(): Boolean {
        return if (myIncent != null) {
            myIncent?.show(
                activity, createRewardListener(), null, null, createAdClickListener()
            )
            // Pause and shown are notified right after show is called, not from an SDK display
            // callback.
            notifyListenerPauseForAd()
            notifyListenerThatAdIsShown()
            true
        } else {
            false
        }
    }

    override fun unloadInternal() {
        // With a zone, release it in AppLovinHelper. Without one, clear the zone-less flag only if
        // this instance created myIncent, so an instance that was refused the slot cannot free
        // another's.
        zoneId?.let {
            AppLovinHelper.removeZoneIdInUse(it)
        } ?: run {
            if (myIncent != null) {
                usedRewardedVideoWithoutZoneId = false
            }
        }
    }

    companion object {
        /**
         * Shared by all instances: true while one zone-less incentivized interstitial exists,
         * since only one can be handled at a time.
         */
        private var usedRewardedVideoWithoutZoneId = false

        private fun initializeSdk(
            rewardedVideo: AppLovinRewardedVideo,
            sdk: AppLovinSdk,
            zoneId: Ref.ObjectRef<String>,
            configuration: AppLovinSdkConfiguration
        ) {
            // The user id and mute setting go to the shared SDK settings before the ad is created.
            rewardedVideo.info?.apply {
                this.userId?.let { sdk.settings.setUserIdentifier(it) }
            }
            sdk.settings.isMuted = rewardedVideo.isMuteVideoAds
            zoneId.element?.let { idInUse ->
                if (!AppLovinHelper.addZoneIdInUse(idInUse)) {
                    rewardedVideo.notifyListenerThatAdFailedToLoad("zoneId already in use")
                    return
                } else {
                    rewardedVideo.zoneId = idInUse
                    rewardedVideo.myIncent =
                        AppLovinIncentivizedInterstitial.create(zoneId.element, sdk)
                }
            } ?: run {
                /* We can handle AppLovinRewardedVideo without zoneId, but only for one AppLovin Rewarded placement at time.
                   If one is created, we will just return if other stare to create without zoneId
                 */
                if (usedRewardedVideoWithoutZoneId) {
                    rewardedVideo.notifyListenerThatAdFailedToLoad("AppLovin rewarded video is already used without zoneId")
                    return
                } else {
                    usedRewardedVideoWithoutZoneId = true
                    rewardedVideo.myIncent = AppLovinIncentivizedInterstitial.create(sdk)
                }
            }
            // Reached only when a zone or the zone-less slot was claimed, because the early
            // returns skip it.
            rewardedVideo.myIncent?.preload(rewardedVideo.createAdLoadListener())
        }

        private fun handleAdClicked(rewardedVideo: AppLovinRewardedVideo, ad: AppLovinAd) {
            if (!rewardedVideo.adWasClicked) {
                rewardedVideo.adWasClicked = true
                rewardedVideo.notifyListenerThatAdWasClicked()
            }
        }
    }
}
