/*
 * Loads a native ad through AppLovin MAX. The adId is split into an SDK key and an ad unit id, and
 * the AppLovin SDK is initialized with them. Only when initialization completes is a
 * MaxNativeAdLoader created and asked for an ad. The loaded MaxAd and its loader are kept in
 * fields: isReady checks the ad, attachToLayout renders it through the loader, and unloadInternal
 * destroys both. Listener callbacks forward load, failure and click events to the base class
 * notifications.
 */
package com.taltator.addapptr.internal.ad.nativeads

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.annotation.RestrictTo

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.taltator.addapptr.internal.ad.NativeAd
import com.taltator.addapptr.internal.ad.banners.AppLovinMaxBanner
import com.taltator.addapptr.internal.module.Logger

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class AppLovinMaxNativeAd : NativeAd() {

    private var nativeAd: MaxAd? = null
    private var nativeAdLoader: MaxNativeAdLoader? = null
    private var isExpired = false

    override fun isExpired(): Boolean {
        return isExpired
    }

    override fun isReady(): Boolean {
        return nativeAd != null
    }

    override fun attachToLayout(
        layout: ViewGroup, mainImageView: View?, iconView: View?, ctaView: View?
    ) {
        super.attachToLayout(layout, mainImageView, iconView, ctaView)
        // The cast throws ClassCastException unless the layout is a MaxNativeAdView. Nothing
        // renders while the loader is null, which is the case before initialization completes or
        // after unload.
        nativeAdLoader?.render(layout as MaxNativeAdView, nativeAd)
    }

    /**
     * Text and image assets are not exposed one by one; the MAX loader fills the layout itself
     * when rendering.
     */
    override fun getTitle(): String? = null

    override fun getDescription(): String? = null

    override fun getAdvertiser(): String? = null

    override fun getCallToAction(): String? = null

    override fun getImageUrl(): String? = null

    override fun getIconUrl(): String? = null

    override fun getBrandingLogo(): View? = null

    override fun loadInternal(activity: Activity, adId: String): Boolean {
        // For example, "key1:unit7" gives sdkKey "key1" and adUnitId "unit7", and any further
        // parts are ignored. A string with no colon yields one part and takes the failure branch.
        val idComponents = adId.split(":")
        if (idComponents.size >= 2) {

            val sdkKey = idComponents[0]
            val adUnitId = idComponents[1]
            val initConfig = AppLovinSdkInitializationConfiguration.builder(sdkKey, activity)
                .setMediationProvider("max")
                .build()

            val sdk = AppLovinSdk.getInstance(activity)
            // The loader is built inside the init callback, so true is returned before any ad
            // arrives and the result reaches the base class only through the listener.
            sdk.initialize(initConfig) {
                val loader = MaxNativeAdLoader(adUnitId, sdk, activity)
                loader.setNativeAdListener(object : MaxNativeAdListener() {
                    override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
                        // If an ad is already held when a new one loads, it is destroyed through
                        // the loader before being replaced.
                        nativeAd?.let {
                            loader.destroy(it)
                        }
                        nativeAd = ad
                        notifyListenerThatAdWasLoaded()
                    }

                    override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                        notifyListenerThatAdFailedToLoad(error.message)
                    }

                    override fun onNativeAdClicked(ad: MaxAd) {
                        // Pause is reported before the click.
                        notifyListenerPauseForAd()
                        notifyListenerThatAdWasClicked()
                    }
                })
                nativeAdLoader = loader
                loader.loadAd()
            }
        } else {
            if (Logger.isLoggable(Log.WARN)) {
                Logger.log(
                    Log.WARN,
                    Logger.formatMessage(
                        AppLovinMaxBanner::class.java,
                        "Not enough arguments for AppLovinMax config! Check your network key configuration."
                    )
                )
            }
            notifyListenerThatAdFailedToLoad("AdId does not have two required parts")
            return false
        }
        return true
    }

    override fun unloadInternal() {
        super.unloadInternal()
        // The ad is destroyed through the loader before the loader itself. The fields are then
        // cleared so that isReady returns false.
        nativeAd?.let {
            nativeAdLoader?.destroy(it)
        }
        nativeAdLoader?.destroy()
        nativeAd = null
        nativeAdLoader = null
    }

    override fun getAdditionalInfo(): String? {
        // Gives "creativeId:null" while no ad is held.
        return "creativeId:${nativeAd?.creativeId}"
    }
}
