/*
 * Loads and shows AdMob rewarded ads for the RewardedVideoAd base class and forwards the SDK's
 * callbacks to the base notifiers. loadInternal sets global MobileAds options and builds a request
 * from consent and targeting data, then starts an asynchronous load. The load callback stores the
 * ad and attaches server-side verification, a full-screen callback and a paid-event listener.
 * showInternal needs the stored ad, so it returns false until onAdLoaded has run, and
 * unloadInternal clears that ad again.
 */
package com.taltator.addapptr.internal.ad.rewardedvideos

import android.app.Activity
import android.os.Bundle

import androidx.annotation.RestrictTo

import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions
import com.taltator.addapptr.AATKitNetworkImpression
import com.taltator.addapptr.AATKitReward
import com.taltator.addapptr.NonIABConsent
import com.taltator.addapptr.internal.ConsentHelper
import com.taltator.addapptr.internal.ConsentImplementation
import com.taltator.addapptr.internal.ad.RewardedVideoAd
import com.taltator.addapptr.internal.ad.networkhelpers.GoogleHelper
import com.taltator.addapptr.internal.module.ChildNetworkStopList
import com.taltator.addapptr.internal.module.TargetingInformation

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class AdMobRewardedVideo : RewardedVideoAd() {
    private var rewardedAd: RewardedAd? = null

    private fun createOnUserEarnedRewardListener(): OnUserEarnedRewardListener =
        OnUserEarnedRewardListener { rewardItem ->
            notifyListenerThatUserEarnedIncentive(AATKitReward(rewardItem.type, "${rewardItem.amount}"))
        }

    private fun createRewardedAdLoadCallback(): RewardedAdLoadCallback =
        object : RewardedAdLoadCallback() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                notifyListenerThatAdFailedToLoad(loadAdError.message)
            }

            override fun onAdLoaded(rewardedAd: RewardedAd) {
                super.onAdLoaded(rewardedAd)
                // The ad is stored before the listener is told it loaded, because showInternal
                // reads this field.
                this@AdMobRewardedVideo.rewardedAd = rewardedAd
                // Server-side verification is set only when info is present; custom data is
                // optional, but the user ID is always passed from it.
                info?.let { serverSideOptionsRequestData ->
                    val builder = ServerSideVerificationOptions.Builder()
                    serverSideOptionsRequestData.customString?.let { customData ->
                        builder.setCustomData(customData)
                    }
                    builder.setUserId(serverSideOptionsRequestData.userId)
                    this@AdMobRewardedVideo.rewardedAd?.setServerSideVerificationOptions(builder.build())
                }
                this@AdMobRewardedVideo.rewardedAd?.fullScreenContentCallback = createFullScreenContentCallback()
                notifyListenerThatAdWasLoaded()
                // This listener is attached after the loaded notification, so it is only in place
                // once the ad is stored.
                this@AdMobRewardedVideo.rewardedAd?.onPaidEventListener = OnPaidEventListener { adValue ->
                    val precisionType = GoogleHelper.aatKitPrecisionFrom(adValue.precisionType)
                    // valueMicros divided by 1000 gives the value per thousand impressions, e.g.
                    // 2500 micros becomes 2.5.
                    val impressionValue = (adValue.valueMicros.toDouble())/1000 // to cpm
                    val currency = adValue.currencyCode
                    notifyListenerNetworkImpression(AATKitNetworkImpression(impressionValue, currency, precisionType))
                }
            }
        }

    private fun createFullScreenContentCallback(): FullScreenContentCallback =
        object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                notifyListenerPauseForAd()
                notifyListenerThatAdIsShown()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // A failure to show is reported through the same failed-to-load notifier as a load
                // error.
                notifyListenerThatAdFailedToLoad(adError.message)
            }

            override fun onAdDismissedFullScreenContent() {
                fallbackNotifyListenerThatAdWasDismissed()
            }

            override fun onAdClicked() {
                notifyListenerThatAdWasClicked()
            }
        }

    /**
     * Before a load, or without response info, this yields "creativeId:null".
     */
    override fun getAdditionalInfo(): String? =
        "creativeId:${rewardedAd?.responseInfo?.responseId}"

    private fun getAdRequest(targetingInformation: TargetingInformation?): AdRequest {
        val builder = AdRequest.Builder()
        builder.setRequestAgent("gravite")
        // Non-personalized extras are added only when consent is required, the consent string is
        // not version 2 and consent for this network is withheld.
        if (ConsentHelper.isConsentRequired &&
            ConsentHelper.getConsentStringVersion() != ConsentImplementation.ConsentStringVersion.CONSENT_VERSION_2 &&
            ConsentHelper.getConsentForNetwork(config.network) == NonIABConsent.WITHHELD
        ) {
            val extras = Bundle()
            extras.putString("npa", "1")
            extras.putInt("rdp", 1)
            builder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
        }

        // The lambda parameter shadows the function argument of the same name.
        targetingInformation?.let { targetingInformation ->
            targetingInformation.keywordTargetingMap?.values?.forEach { keywordTargetingData ->
                keywordTargetingData.forEach { keyword ->
                    builder.addKeyword(keyword)
                }
            }
            // The list of neighboring URLs wins; the single content URL is used only when that
            // list is null.
            targetingInformation.multiContentTargetingUrls?.let { urls -> builder.setNeighboringContentUrls(urls) }
                ?: targetingInformation.contentTargetingUrl?.let { url -> builder.setContentUrl(url) }
        }
        return builder.build()
    }

    override fun loadInternal(activity: Activity, adId: String, waterfallId: String): Boolean {
        // An ID such as "x:unit" loads "unit"; an ID without a colon is used whole, and parts
        // after the second are ignored.
        val splitAdIds = adId.split(":")
        val adId = if (splitAdIds.size >= 2) splitAdIds[1] else splitAdIds[0]
        MobileAds.initialize(this.activity)
        MobileAds.setAppMuted(isMuteVideoAds)

        // The child-directed tag is written into the global request configuration before each
        // load, as 1 or 0.
        val requestConfiguration = MobileAds.getRequestConfiguration()
            .toBuilder()
            .setTagForChildDirectedTreatment(if (ChildNetworkStopList.isChildDirected) 1 else 0)
            .build()
        MobileAds.setRequestConfiguration(requestConfiguration)
        RewardedAd.load(
            activity.applicationContext,
            adId,
            getAdRequest(targetingInformation),
            createRewardedAdLoadCallback()
        )
        // Always true; success or failure arrives later through the load callback.
        return true
    }

    public override fun showInternal(): Boolean {
        // Returns from showInternal with true once show is called; with no stored ad it falls
        // through to false.
        rewardedAd?.let {
            it.show(this.activity, createOnUserEarnedRewardListener())
            return true
        }
        return false
    }

    public override fun unloadInternal() {
        // The callback is detached before the reference is dropped, so the released ad's
        // full-screen events no longer call into this object.
        rewardedAd?.fullScreenContentCallback = null
        rewardedAd = null
    }
}
