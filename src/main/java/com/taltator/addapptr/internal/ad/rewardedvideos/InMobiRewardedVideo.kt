/*
 * Loads and shows InMobi interstitials as rewarded videos. loadInternal parses the account and
 * placement ids from a colon-separated adId and initialises the InMobi SDK. When consent allows
 * it, the device location is passed to the SDK. It then creates and loads an interstitial whose
 * single listener reports load results, display, clicks and unlocked rewards. The creative id from
 * the load metadata is exposed through getAdditionalInfo. unloadInternal drops the interstitial
 * and resets the click flag.
 */
package com.taltator.addapptr.internal.ad.rewardedvideos

import android.app.Activity
import android.util.Log

import androidx.annotation.RestrictTo

import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiInterstitial
import com.inmobi.ads.listeners.InterstitialAdEventListener
import com.inmobi.sdk.InMobiSdk
import com.taltator.addapptr.AATKitReward
import com.taltator.addapptr.AdNetwork
import com.taltator.addapptr.NonIABConsent
import com.taltator.addapptr.internal.ConsentHelper
import com.taltator.addapptr.internal.ConsentImplementation
import com.taltator.addapptr.internal.ad.RewardedVideoAd
import com.taltator.addapptr.internal.ad.networkhelpers.InMobiHelper
import com.taltator.addapptr.internal.module.LocationUtils
import com.taltator.addapptr.internal.module.Logger

@RestrictTo(RestrictTo.Scope.LIBRARY)
class InMobiRewardedVideo : RewardedVideoAd() {
    private var interstitial: InMobiInterstitial? = null
    /**
     * Makes sure only the first click per load is reported; unloadInternal resets it.
     */
    private var wasClicked = false
    /**
     * Set on load success and not cleared by unloadInternal, so it keeps the last loaded value.
     */
    private var creativeId: String? = null

    /**
     * Before any successful load this yields the text "creativeId:null".
     */
    override fun getAdditionalInfo(): String? =
        "creativeId:$creativeId"

    private fun createListener(): InterstitialAdEventListener {
        return object : InterstitialAdEventListener {
            override fun onAdDisplayFailed(inMobiInterstitial: InMobiInterstitial) {
                notifyListenerThatAdFailedToLoad("Faild to display ad")
            }

            override fun onAdDisplayed(inMobiInterstitial: InMobiInterstitial, adMetaInfo: AdMetaInfo) {
                notifyListenerPauseForAd()
                notifyListenerThatAdIsShown()
            }

            override fun onRewardsUnlocked(inMobiInterstitial: InMobiInterstitial, rewards: Map<Any, Any>) {
                // Reads the "name" and "value" keys; a missing key becomes the text "null" through
                // toString on a null value.
                notifyListenerThatUserEarnedIncentive(AATKitReward(rewards["name"].toString(), rewards["value"].toString()))
            }

            override fun onAdClicked(inMobiInterstitial: InMobiInterstitial, params: Map<Any, Any>) {
                if (!wasClicked) {
                    wasClicked = true
                    notifyListenerThatAdWasClicked()
                }
            }

            override fun onAdLoadFailed(inMobiInterstitial: InMobiInterstitial, inMobiAdRequestStatus: InMobiAdRequestStatus) {
                notifyListenerThatAdFailedToLoad(inMobiAdRequestStatus.message)
            }

            override fun onAdLoadSucceeded(inMobiInterstitial: InMobiInterstitial, adMetaInfo: AdMetaInfo) {
                creativeId = adMetaInfo.creativeID
                notifyListenerThatAdWasLoaded()
            }
        }
    }

    override fun loadInternal(activity: Activity, adId: String, waterfallId: String): Boolean {
        // <key>:<accountId>:<placementId>
        val args = adId.split(":").toTypedArray()
        // For example, "key:acc:1234" splits into three parts and passes this check, while
        // "key:acc" yields two parts and fails.
        if (args.size < 3) {
            if (Logger.isLoggable(Log.WARN)) {
                Logger.log(Log.WARN, Logger.formatMessage(this, "not enough arguments for InMobi config! Check your network key configuration."))
            }
            notifyListenerThatAdFailedToLoad("not enough arguments in adId")
            return false
        }
        var ret = true
        val accountId = args[1]
        // Placeholder only: either the parse below overwrites it or the method returns.
        var placementId = -1L
        try {
            // A non-numeric part such as "12ab" throws, and the load fails with false.
            placementId = args[2].toLong()
        } catch (e: NumberFormatException) {
            notifyListenerThatAdFailedToLoad("Cannot parse placement ID for InMobi fullscreen ad: ${e.message}")
            return false
        }
        InMobiHelper.initInMobiSDK(activity, accountId)
        // Checked right after the init call; if the SDK is still not initialised, the load fails
        // and returns false.
        if (InMobiHelper.isInitialised) {
            // Set location for InMobi
            if (!ConsentHelper.isConsentRequired ||
                ConsentHelper.consentStringVersion == ConsentImplementation.ConsentStringVersion.CONSENT_VERSION_2 ||
                ConsentHelper.getConsentForNetwork(AdNetwork.INMOBI) != NonIABConsent.WITHHELD
            ) {
                // Reached when consent is not required, the consent string is version 2, or the
                // InMobi consent is anything but WITHHELD. A null location skips the call.
                val location = LocationUtils.location
                if (location != null) {
                    InMobiSdk.setLocation(location)
                }
            }
            interstitial = InMobiInterstitial(activity, placementId, createListener())
            // The content URL is set only when targeting information and its content URL are both
            // present.
            targetingInformation?.contentTargetingUrl?.let { contentTargetingUrl ->
                interstitial?.contentUrl = contentTargetingUrl
            }
            interstitial?.load()
        } else {
            notifyListenerThatAdFailedToLoad("InMobi SDK is not yet ready.")
            ret = false
        }
        return ret
    }

    override fun showInternal(): Boolean {
        // A null interstitial compares as not true, so the method returns false.
        if (interstitial?.isReady == true) {
            interstitial?.show()
            return true
        }
        return false
    }

    override fun unloadInternal() {
        // Only the reference is dropped; clearing the flag lets the next load report a click
        // again.
        interstitial = null
        wasClicked = false
    }
}
