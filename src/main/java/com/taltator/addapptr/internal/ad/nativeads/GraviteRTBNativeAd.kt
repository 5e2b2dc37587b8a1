/*
 * Loads a native ad through the RTB SDK. The adId is parsed by GraviteRTBHelper into a placement
 * id and a bundle id, and a request configuration is built from them, with the supply-chain
 * account added when one exists. When the load delegate receives an ad, it stores the ad together
 * with its bid price, bidder and creative id, then notifies the base class. attachToLayout
 * installs the interaction delegate and registers the layout, so click and pause events are only
 * reported after attachment.
 */
package com.taltator.addapptr.internal.ad.nativeads

import android.app.Activity
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup

import com.taltator.addapptr.PriceInfo
import com.taltator.addapptr.internal.ad.Ad
import com.taltator.addapptr.internal.ad.NativeAd
import com.taltator.addapptr.internal.ad.networkhelpers.GraviteRTBHelper
import com.melnoto.sdk.RTBBidInfo
import com.melnoto.sdk.RTBNativeAd
import com.melnoto.sdk.RTBNativeAdInteractionDelegate
import com.melnoto.sdk.RTBNativeAdLoadDelegate
import com.melnoto.sdk.RTBNativeAdLoader
import com.melnoto.sdk.RTBNativeAdRequestConfiguration

import java.io.IOException

class GraviteRTBNativeAd : NativeAd() {

    private var loadedNativeAd: RTBNativeAd? = null
    private var price: Ad.Price? = null
    private var bidder: String? = null
    private var creativeId: String? = null

    private var isExpired = false

    override fun isExpired() = isExpired

    override fun isReady(): Boolean {
        return loadedNativeAd != null
    }

    override fun attachToLayout(layout: ViewGroup, mainImageView: View?, iconView: View?, ctaView: View?) {
        super.attachToLayout(layout, mainImageView, iconView, ctaView)
        // The delegate is set before the view is registered, so interactions from the registered
        // layout reach the listener.
        loadedNativeAd?.interactionDelegate = createInteractionListener()
        loadedNativeAd?.registerViewForInteraction(layout)
    }

    override fun getAdvertiser(): String? {
        return loadedNativeAd?.sponsoredBy
    }

    override fun getCallToAction(): String? {
        return loadedNativeAd?.callToAction
    }

    override fun getDescription(): String? {
        return loadedNativeAd?.body
    }

    override fun getIconUrl(): String? {
        return loadedNativeAd?.iconUrl
    }

    override fun getImageUrl(): String? {
        return loadedNativeAd?.mainImageUrl
    }

    override fun getTitle(): String? {
        return loadedNativeAd?.title
    }

    internal override fun getPrice(): Ad.Price? {
        return price
    }

    override fun getAdditionalInfo(): String? {
        // Fields that were never filled by a bid appear as "null", for example "bidder:null
        // creativeId:null".
        return "bidder:$bidder creativeId:$creativeId"
    }

    @Throws(PackageManager.NameNotFoundException::class, IOException::class)
    override fun loadInternal(activity: Activity, adId: String): Boolean {
        val gravityRTBKey = GraviteRTBHelper.setUpAndParseKey(adId)
        // An unparsable key is reported as a failure right away, and false is returned without
        // creating a loader.
        if (gravityRTBKey == null) {
            notifyListenerThatAdFailedToLoad("Failed to parse GraviteRTB key: $adId")
            return false
        }
        val loader = RTBNativeAdLoader(activity, createLoadListener())
        val config = RTBNativeAdRequestConfiguration(gravityRTBKey.placementId, gravityRTBKey.bundleId)
        // The supply-chain account id is set only when supplyChainData is present.
        supplyChainData?.let { config.supplyChainAccountId = it.accountId }
        loader.loadAd(config)
        return true
    }

    private fun createLoadListener() = object : RTBNativeAdLoadDelegate {
        override fun nativeAdDidFailToReceiveAd(errorMessage: String, networkName: String) {
            notifyListenerThatAdFailedToLoad(errorMessage)
        }

        override fun nativeAdDidReceiveAd(nativeAd: RTBNativeAd, bidInfo: RTBBidInfo, networkName: String) {
            // The CPM is converted to Double and always tagged as USD; a priceCPM of 1.5 becomes
            // Price(1.5, USD).
            price = Ad.Price(bidInfo.priceCPM.toDouble(), PriceInfo.Currency.USD)
            bidder = bidInfo.bidder
            creativeId = bidInfo.creativeId

            // The bid details are stored before the ad is assigned and listeners are notified, so
            // getPrice and getAdditionalInfo are current once the loaded notification fires.
            loadedNativeAd = nativeAd
            notifyListenerThatAdWasLoaded()
        }
    }

    private fun createInteractionListener() = object : RTBNativeAdInteractionDelegate {
        override fun nativeAdDidRecordClick(nativeAd: RTBNativeAd, networkName: String) {
            notifyListenerThatAdWasClicked()
        }

        override fun nativeAdDidPauseForAd(nativeAd: RTBNativeAd, networkName: String) {
            notifyListenerPauseForAd()
        }

        // Resume events are not forwarded to listeners.
        override fun nativeAdDidResumeAfterAd(nativeAd: RTBNativeAd, networkName: String) {
            // Ignored.
        }
    }
}
