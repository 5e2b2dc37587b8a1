/*
 * Loads a banner through the RTB banner view, pairing it with DSP adapters built from the ad
 * config's extraInfo. loadInternal parses the ad id into a key and maps the banner size. It then
 * builds the adapters and a RTBRequestConfigManager over them, and starts loading on a new
 * RTBBannerView that holds those adapters. The view's delegate records the winning price, creative
 * id and bidder on success, and marks failures in the config manager. Reporting config and
 * additional info are read back from that manager. Pause, resume and unload are passed on to every
 * adapter.
 */
package com.taltator.addapptr.internal.ad.banners

import android.app.Activity
import android.content.pm.PackageManager
import android.util.Size
import android.view.View
import com.taltator.addapptr.BannerSize
import com.taltator.addapptr.CollapsibleBannerOptions
import com.taltator.addapptr.PriceInfo
import com.taltator.addapptr.internal.ad.Ad
import com.taltator.addapptr.internal.ad.BannerAd
import com.taltator.addapptr.internal.ad.networkhelpers.GraviteRTBHelper
import com.taltator.addapptr.internal.ad.networkhelpers.bidderconfigmanager.RTBRequestConfigManager
import com.taltator.addapptr.internal.config.AdConfig
import com.melnoto.sdk.RTBBannerRequestConfiguration
import com.melnoto.sdk.RTBBannerSize
import com.melnoto.sdk.RTBBannerView
import com.melnoto.sdk.RTBBannerViewDelegate
import com.melnoto.sdk.RTBBidInfo
import com.melnoto.sdk.protocols.RTBDSPBannerProtocol
import java.io.IOException

class GraviteRTBBanner : BannerAd() {
    private var banner: RTBBannerView? = null
    private var price: Ad.Price? = null
    /**
     * Set on each loadInternal and reused by pause, resume and unloadInternal.
     */
    private var adapters: List<RTBDSPBannerProtocol>? = null
    private var configManager: RTBRequestConfigManager? = null
    private var creativeId: String? = null

    /**
     * Parses extraInfo as "|"-separated type=id pairs. For example, "admobBiddingKey=abc|x=y"
     * yields one AdMobDSPBanner with adID "abc". Unknown types and entries that do not split into
     * exactly two parts, such as "a=b=c", are skipped. Null extraInfo gives an empty list.
     */
    private fun getDSPAdapters(activity: Activity, size: Size, waterfallId: String): List<RTBDSPBannerProtocol> {
        val extraInfo = config.extraInfo
        val extraInfoArray = extraInfo?.split("|")
        val adapters: MutableList<RTBDSPBannerProtocol> = ArrayList()
        extraInfoArray?.forEach { key ->
            val splitsArray = key.split("=")
            if (splitsArray.size == 2) {
                val type = splitsArray[0]
                val id = splitsArray[1]
                when (type) {
                    "admobBiddingKey" -> {
                        val adapter = AdMobDSPBanner().apply {
                            adID = id
                        }
                        adapters.add(adapter)
                    }
                }
            }
        }
        // Every adapter shares the waterfall id as its requestId, plus the same activity and pixel
        // size.
        adapters.forEach {
            it.requestId = waterfallId
            it.activity = activity
            it.setBannerSize(size)
        }
        return adapters
    }

    override fun getBannerView(): View? {
        return banner
    }

    override fun getPrice(): Ad.Price? {
        return price
    }

    /**
     * Adapters pause before the base class, and resume after it, mirroring the order.
     */
    override fun pause() {
        adapters?.forEach { it.pause() }
        super.pause()
    }

    override fun resume(activity: Activity) {
        super.resume(activity)
        adapters?.forEach { it.resume(activity) }
    }

    @Throws(PackageManager.NameNotFoundException::class, IOException::class)
    override fun loadInternal(
        activity: Activity,
        adId: String,
        size: BannerSize,
        collapsibleBannerPosition: CollapsibleBannerOptions.CollapsiblePosition?,
        waterfallId: String,
    ): Boolean {
        // A key that cannot be parsed fails the load at once, before any view or adapter is
        // created.
        val graviteKey = GraviteRTBHelper.setUpAndParseKey(adId)
        if (graviteKey == null) {
            notifyListenerThatAdFailedToLoad("Failed to parse GraviteRTB key: $adId")
            return false
        }

        // BannerSize.Banner320x53 is sent as 320x50. Any size not listed reports a failure and
        // returns false.
        val bannerSize = when (size) {
            BannerSize.Banner300x250 -> RTBBannerSize(300, 250)
            BannerSize.Banner320x50, BannerSize.Banner320x53 -> RTBBannerSize(320, 50)
            BannerSize.Banner768x90 -> RTBBannerSize(728, 90)
            else -> {
                notifyListenerThatAdFailedToLoad("unsupported size")
                return false
            }
        }
        val configuration = RTBBannerRequestConfiguration(graviteKey.placementId, graviteKey.bundleId).apply {
            // The supply chain account is set only when supplyChainData is present.
            supplyChainData?.let { supplyChainAccountId = it.accountId }
        }
        val dspAdapters = getDSPAdapters(activity, Size(bannerSize.width, bannerSize.height), waterfallId)
        adapters = dspAdapters
        // The manager sees the same adapter list that is given to the view, so bidder names it
        // records match those adapters.
        configManager = RTBRequestConfigManager(config, dspAdapters)

        banner = RTBBannerView(activity).apply {
            this.bannerSize = bannerSize
            delegate = createListener()
            this.dspAdapters = adapters
            load(configuration)
        }

        return true
    }

    override fun unloadInternal() {
        // The delegate is cleared first so the view cannot call back into this object during
        // teardown.
        banner?.delegate = null
        banner?.removeAllViews()
        banner = null
        adapters?.forEach { it.unload() }
    }

    override fun getConfigForReporting(): AdConfig? = configManager?.getConfig()

    override fun getAdditionalInfo(): String? =
        "bidder:${configManager?.currentBidderName} creativeId:$creativeId"

    private fun createListener(): RTBBannerViewDelegate {
        return object : RTBBannerViewDelegate {
            override fun bannerViewDidPauseForAd(bannerView: RTBBannerView, networkName: String) {
                notifyListenerPauseForAd()
            }

            override fun bannerViewDidResumeAfterAd(bannerView: RTBBannerView, networkName: String) {
                // ignoring
            }

            override fun bannerViewDidReceiveAd(bannerView: RTBBannerView, bidInfo: RTBBidInfo, networkName: String) {
                // priceCPM is converted to a USD price before the listener is told, so getPrice is
                // already set when the load is reported.
                price = Ad.Price(bidInfo.priceCPM.toDouble(), PriceInfo.Currency.USD)
                configManager?.didLoadAd(networkName, bidInfo.bidder)
                creativeId = bidInfo.creativeId
                notifyListenerThatAdWasLoaded()
            }

            override fun bannerViewDidFailToReceiveAd(bannerView: RTBBannerView, error: String, networkName: String) {
                configManager?.didFailToLoad(networkName)
                notifyListenerThatAdFailedToLoad(error)
            }

            override fun bannerViewDidRecordClick(bannerView: RTBBannerView, networkName: String) {
                notifyListenerThatAdWasClicked()
            }

            /**
             * A render failure is reported through the same path as a load failure.
             */
            override fun bannerViewDidFailToRender(error: String, networkName: String) {
                configManager?.didFailToLoad(networkName)
                notifyListenerThatAdFailedToLoad(error)
            }
        }
    }
}
