/*
 * Loads and shows AppLovin MAX rewarded ads for the RewardedVideoAd base class. loadInternal
 * splits the ad ID into an SDK key and an ad unit ID, initializes the SDK and, in the init
 * completion, registers the unit with AppLovinMaxHelper before creating and loading the ad. One
 * listener forwards load, display, click and reward events to the base notifiers.
 * waitingForRewardCallback keeps the interaction listener alive until a reward arrives, and
 * unloadInternal releases the unit, destroys the ad and resets that flag.
 */
package com.taltator.addapptr.internal.ad.rewardedvideos

import android.app.Activity
import android.util.Log

import androidx.annotation.RestrictTo

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.sdk.AppLovinMediationProvider
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.taltator.addapptr.AATKitReward
import com.taltator.addapptr.internal.ad.RewardedVideoAd
import com.taltator.addapptr.internal.ad.networkhelpers.AppLovinMaxHelper
import com.taltator.addapptr.internal.module.Logger

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class AppLovinMaxRewardedVideo : RewardedVideoAd() {
    private var adUnitId: String? = null
    private var rewardedAd: MaxRewardedAd? = null
    private var creativeId: String? = null
    /**
     * Set once a load has started and reset on unload; shouldClearInteractionListener reads it.
     */
    private var waitingForRewardCallback = false

    private fun createMaxRewardedAdListener(): MaxRewardedAdListener =
        object : MaxRewardedAdListener {
            override fun onAdLoaded(maxAd: MaxAd) {
                creativeId = maxAd.creativeId
                notifyListenerThatAdWasLoaded()
            }

            override fun onAdLoadFailed(adUnitId: String, maxError: MaxError) {
                notifyListenerThatAdFailedToLoad(maxError.message)
            }

            // Display failures produce no notification, so the listener is not told about them.
            override fun onAdDisplayFailed(maxAd: MaxAd, maxError: MaxError) {
                // intentionally empty
            }

            override fun onAdDisplayed(maxAd: MaxAd) {
                notifyListenerPauseForAd()
                notifyListenerThatAdIsShown()
            }

            override fun onAdHidden(maxAd: MaxAd) {
                // intentionally empty
            }

            override fun onAdClicked(maxAd: MaxAd) {
                notifyListenerThatAdWasClicked()
            }

            override fun onUserRewarded(maxAd: MaxAd, maxReward: MaxReward) {
                notifyListenerThatUserEarnedIncentive(
                    AATKitReward(
                        maxReward.label,
                        "${maxReward.amount}"
                    )
                )
                // Posted to the handler rather than cleared inline, so the listener is dropped
                // only after the reward notification above has been delivered.
                handler.post { setInteractionListener(null) }// only clears the interaction listener, no dismiss notification is sent
            }
        }

    override fun getAdditionalInfo(): String? =
        "creativeId:$creativeId"

    override fun loadInternal(activity: Activity, adId: String, waterfallId: String): Boolean {
        val splitAdIds = adId.split(":")
        // Needs at least two colon parts: "key:unit" gives SDK key "key" and unit "unit", and any
        // further parts are ignored.
        if (splitAdIds.size >= 2) {
            val sdkKey = splitAdIds[0]
            val adUnitId = splitAdIds[1]
            // Stored before the registration check, so unloadInternal releases it even when
            // registration failed.
            this.adUnitId = adUnitId

            val initConfig: AppLovinSdkInitializationConfiguration = AppLovinSdkInitializationConfiguration.builder(sdkKey, activity)
                .setMediationProvider(AppLovinMediationProvider.MAX)
                .build()

            val sdk = AppLovinSdk.getInstance(activity)

            // The code in this block runs only after SDK init completes, later than the return
            // from loadInternal.
            sdk.initialize(initConfig) { _ ->
                info?.userId?.let { userId ->
                    sdk.settings.userIdentifier = userId
                }
                sdk.settings.isMuted = this.isMuteVideoAds

                // When the helper refuses the unit ID, the load fails and no ad object is created
                // or stored.
                if (!AppLovinMaxHelper.addUnitIdInUse(adUnitId)) {
                    notifyListenerThatAdFailedToLoad("adUnitId already in use")
                    return@initialize
                }
                val rewardedAd = MaxRewardedAd.getInstance(adUnitId, sdk, activity)
                rewardedAd.setListener(createMaxRewardedAdListener())

                rewardedAd.loadAd()
                // The field is set right after loadAd is called, and the flag is raised only for a
                // load that actually started.
                this.rewardedAd = rewardedAd
                waitingForRewardCallback = true
            }

            // True only means initialization was started; the load result is reported later
            // through the listener.
            return true
        } else {
            if (Logger.isLoggable(Log.WARN)) Logger.log(
                Log.WARN,
                Logger.formatMessage(
                    AppLovinMaxRewardedVideo::class.java,
                    "Not enough arguments for AppLovinMax config! Check your network key configuration."
                )
            )
            // The failure is reported through the notifier and the return value alike.
            notifyListenerThatAdFailedToLoad("AdId does not have two required parts")
            return false
        }
    }

    /**
     * While a reward is still awaited this returns false, so the interaction listener survives
     * until onUserRewarded clears it.
     */
    override fun shouldClearInteractionListener(): Boolean {
        return !waitingForRewardCallback
    }

    override fun showInternal(): Boolean {
        // Showing needs a stored ad that MAX reports as ready; otherwise false is returned.
        if (rewardedAd?.isReady == true) {
            rewardedAd?.showAd()
            return true
        }
        return false
    }

    override fun unloadInternal() {
        // Releasing the unit ID lets a later load register the same unit again.
        adUnitId?.let {
            AppLovinMaxHelper.removeUnitIdInUse(it)
        }
        rewardedAd?.destroy()
        rewardedAd = null
        waitingForRewardCallback = false
    }
}
