/*
 * Loads and shows a fullscreen real-time-bidding ad through RTBFullscreenAd. loadInternal parses
 * the ad id into placement and bundle ids, builds a request configuration, and builds DSP adapters
 * from config.extraInfo before starting the load. The delegate callbacks then record the price,
 * creative id and winning bidder, which getPrice, getAdditionalInfo and getConfigForReporting read
 * afterwards. Pause and resume are forwarded to the same adapter list that the ad and the
 * RTBRequestConfigManager share.
 */
package com.taltator.addapptr.internal.ad.fullscreens

import android.app.Activity
import android.content.pm.PackageManager
import com.taltator.addapptr.PriceInfo
import com.taltator.addapptr.internal.ad.Ad
import com.taltator.addapptr.internal.ad.FullscreenAd
import com.taltator.addapptr.internal.ad.networkhelpers.GraviteRTBHelper
import com.taltator.addapptr.internal.ad.networkhelpers.bidderconfigmanager.RTBRequestConfigManager
import com.taltator.addapptr.internal.config.AdConfig
import com.taltator.addapptr.internal.module.AdNetworkConfigurationsHelper
import com.melnoto.sdk.RTBBidInfo
import com.melnoto.sdk.RTBFullscreenAd
import com.melnoto.sdk.RTBFullscreenDelegate
import com.melnoto.sdk.RTBFullscreenRequestConfiguration
import com.melnoto.sdk.protocols.RTBDSPInterstitialProtocol
import java.io.IOException

internal class GraviteRTBFullscreen : FullscreenAd() {
    private var interstitial: RTBFullscreenAd? = null
    private var adapters: List<RTBDSPInterstitialProtocol>? = null
    private var configManager: RTBRequestConfigManager? = null

    // Additional informations
    private var creativeId: String? = null
    private var price: Ad.Price? = null

    /**
     * Builds one AdMobDSPFullscreen per "admobBiddingKey" pair, so "admobBiddingKey=abc|other=x"
     * yields one adapter with adID "abc", and "other" is ignored; a null extraInfo gives an empty
     * list, and a duplicated key gives two adapters.
     */
    private fun getDSPAdapters(activity: Activity, waterfallId: String): List<RTBDSPInterstitialProtocol> {
        val dspAdapters = ArrayList<RTBDSPInterstitialProtocol>()

        // extra info holds "key=value" pairs separated by "|"
        config.extraInfo?.let {
            val split = it.split("|")

            for (str in split) {
                val keyValue = str.split("=")
                // An empty string or a pair such as "k=a=b" splits into 1 or 3 parts and is
                // skipped.
                if (keyValue.size != 2) continue
                val (key, value) = keyValue

                when (key) {
                    "admobBiddingKey" -> {
                        val adapter = AdMobDSPFullscreen()
                        adapter.adID = value
                        dspAdapters.add(adapter)
                    }
                    else -> continue
                }
            }
        }

        // Every adapter gets the same waterfall id and activity once parsing has finished.
        for (adapter in dspAdapters) {
            adapter.requestId = waterfallId
            adapter.activity = activity
        }

        return dspAdapters
    }

    /**
     * Lets Java callers see these checked exceptions.
     */
    @Throws(PackageManager.NameNotFoundException::class, IOException::class)
    override fun loadInternal(activity: Activity, adId: String, waterfallId: String): Boolean {
        val graviteRTBKey = GraviteRTBHelper.setUpAndParseKey(adId)
        // When the key cannot be parsed, the failure is reported and no request is made.
        if (graviteRTBKey == null) {
            notifyListenerThatAdFailedToLoad("Failed to parse GraviteRTB key: $adId")
            return false
        }

        val placementId = graviteRTBKey.placementId
        val bundleIdentifier = graviteRTBKey.bundleId
        // Stays false unless the network options set forceCloseButtonForMraid to true.
        var forceCloseButton = false
        AdNetworkConfigurationsHelper.getAdNetworkOptions()?.graviteRTBOptions?.let {
            forceCloseButton = it.forceCloseButtonForMraid ?: false
        }

        val requestConfig =
            RTBFullscreenRequestConfiguration(placementId, bundleIdentifier, forceCloseButton)
        // The supply-chain account id is only set when supply chain data is present.
        supplyChainData?.let {
            requestConfig.supplyChainAccountId = it.accountId
        }

        val dspAdapters = getDSPAdapters(activity, waterfallId)
        // Kept so that pause and resume can reach the adapters; configManager is built from the
        // same list so it can track their bidders.
        adapters = dspAdapters
        configManager = RTBRequestConfigManager(config, dspAdapters)

        val interstitial = RTBFullscreenAd(activity)
        interstitial.delegate = createListener()
        interstitial.dspAdapters = adapters
        interstitial.load(requestConfig)
        this.interstitial = interstitial
        // True only means the request started; the outcome arrives through the delegate.
        return true
    }

    override fun showInternal(): Boolean {
        // Returns false when nothing has been loaded or after unload.
        return interstitial?.show(activity)
            ?: false
    }

    override fun unloadInternal() {
        // Only drops the ad, so adapters, configManager, price and creativeId are kept and still
        // reported after unload.
        interstitial = null
    }

    override fun getAdditionalInfo(): String? {
        // Before any load this yields "bidder:null creativeId:null", because Kotlin templates
        // print null as text.
        return "bidder:${configManager?.currentBidderName} creativeId:$creativeId"
    }

    override fun getConfigForReporting(): AdConfig? {
        return configManager?.getConfig()
    }

    override fun getPrice(): Ad.Price? {
        return price
    }

    override fun pause() {
        adapters?.forEach {
            it.pause()
        }

        // Adapters pause before the base class does, and resume after it, so the two orders mirror
        // each other.
        super.pause()
    }

    override fun resume(activity: Activity) {
        super.resume(activity)

        adapters?.forEach {
            it.resume(activity)
        }
    }

    private fun createListener(): RTBFullscreenDelegate {
        return object : RTBFullscreenDelegate {
            override fun fullscreenAdDidReceiveAd(
                fullscreenAd: RTBFullscreenAd,
                bidInfo: RTBBidInfo,
                networkName: String
            ) {
                // The CPM price is always recorded in USD.
                price = Ad.Price(bidInfo.priceCPM.toDouble(), PriceInfo.Currency.USD)
                // Records which network and bidder won, so that getConfigForReporting reflects the
                // winner.
                configManager?.didLoadAd(networkName, bidInfo.bidder)
                creativeId = bidInfo.creativeId
                notifyListenerThatAdWasLoaded()
            }

            override fun fullscreenAdDidFailToReceiveAd(
                fullscreenAd: RTBFullscreenAd,
                error: String,
                networkName: String
            ) {
                configManager?.didFailToLoad(networkName)
                notifyListenerThatAdFailedToLoad(error)
            }

            override fun fullscreenAdDidPauseForAd(
                fullscreenAd: RTBFullscreenAd,
                networkName: String
            ) {
                // Reports the ad as shown before reporting the pause.
                notifyListenerThatAdIsShown()
                notifyListenerPauseForAd()
            }

            override fun fullscreenAdDidResumeAfterAd(
                fullscreenAd: RTBFullscreenAd,
                networkName: String
            ) {

            }

            override fun fullscreenAdDidRecordClick(
                fullscreenAd: RTBFullscreenAd,
                networkName: String
            ) {
                notifyListenerThatAdWasClicked()
            }
        }
    }

}
