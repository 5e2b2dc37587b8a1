/*
 * Keeps a one-slot AATKit banner cache and hands its banners to whoever last called loadAd.
 * loadCache builds or replaces the cache. loadAd then either takes a banner at once or, if the
 * cache is empty, reports an error and flags that it is waiting. When the cache later fills, the
 * status delegate delivers the banner through the same callback, unless stopWaitingForAd cleared
 * the flag first. Statistics callbacks record which network answered and forward clicks.
 */
package com.cyreza.ads.data.service.aatkit

import android.content.Context
import com.belderex.core.analytics.CyreZaAnalytics
import com.taltator.addapptr.AATKit
import com.taltator.addapptr.AdNetwork
import com.taltator.addapptr.BannerCache
import com.taltator.addapptr.BannerCacheConfiguration
import com.taltator.addapptr.BannerRequest
import com.taltator.addapptr.BannerRequestDelegate
import com.taltator.addapptr.BannerSize
import com.taltator.addapptr.Placement
import com.cyreza.ads.data.model.AdEvent
import com.cyreza.ads.data.model.AdProvider
import com.cyreza.ads.data.service.BannerAdService
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class AATKitBannerAdService(
    private val analytics: CyreZaAnalytics,
) : BannerAdService {
    override val provider: AdProvider
        get() = AdProvider.AATKit

    /**
     * Replaced by each loadAd, so cache callbacks that fire later always report to the most recent
     * caller.
     */
    private var onAdEvent: ((AdEvent) -> Unit)? = null
    private var placementName: String = ""
    /**
     * Set when a consume finds nothing, so a later cacheIsNoLongerEmpty knows a caller still wants
     * a banner.
     */
    private var isWaitingForAd: Boolean = false
    private var multiSize: Boolean = false
    private var bannerCache: BannerCache? = null
    /**
     * Set from the last countedResponse and cleared once attached to an AdLoaded, so each
     * delivered banner carries the network that most recently answered.
     */
    private var networkName: String? = null

    private fun deliverBanner() {
        // With no cache (loadCache not yet run, or it threw) consume is skipped and the null path
        // reports an error.
        val layout = bannerCache?.consume()
        if (layout != null) {
            isWaitingForAd = false
            onAdEvent?.invoke(AdEvent.AdLoaded(
                ad = layout,
                multiSizeEnabled = multiSize,
                adProviderName = provider.name,
                adNetworkName = networkName,
            ))
            networkName = null
        } else {
            // For example, a loadAd before the first fill sends AdError now and then AdLoaded when
            // cacheIsNoLongerEmpty fires, so the caller can get both events for one request.
            isWaitingForAd = true
            onAdEvent?.invoke(AdEvent.AdError())
        }
    }

    override fun loadAd(
        context: Context,
        placementName: String,
        onAdEvent: (AdEvent) -> Unit,
    ) {
        this.onAdEvent = onAdEvent
        deliverBanner()
    }

    override fun stopWaitingForAd() {
        Timber.tag("TESTING_NOW").d("stopWaitingForAd: isWaitingForAd: $isWaitingForAd")
        isWaitingForAd = false
    }

    suspend fun loadCache(
        placementName: String,
        targetingInfo: Map<String, List<String>>,
        multiSize: Boolean,
    ) {
        this.multiSize = multiSize
        this.placementName = placementName
        try {
            // Caches a single banner for this placement.
            val bannerCacheConfiguration = BannerCacheConfiguration(placementName, 1)

            val bannerRequestConfiguration = BannerRequest(
                object : BannerRequestDelegate {
                    override fun shouldUseTargeting(request: BannerRequest, network: AdNetwork): Boolean = true
                },
            )
            bannerRequestConfiguration.setTargetingInformation(targetingInfo)

            // With multiSize the request allows multiple banner sizes; otherwise only 320x53 is
            // requested.
            bannerRequestConfiguration.setBannerSizes(
                setOf(if (multiSize) BannerSize.MultipleSizes else BannerSize.Banner320x53)
            )
            bannerCacheConfiguration.setRequestConfiguration(bannerRequestConfiguration)

            // Create a banner cache
            bannerCache?.destroy()
            bannerCache = null
            bannerCache = AATKit.createBannerCache(bannerCacheConfiguration)
            bannerCache?.setCacheStatusDelegate(
                object : BannerCache.CacheStatusDelegate {
                    override fun cacheIsEmpty() {
                    }

                    override fun cacheIsNoLongerEmpty() {
                        Timber.tag("TESTING_NOW").d("cacheIsNoLongerEmpty: isWaitingForAd: $isWaitingForAd")
                        // Delivers only while a loadAd is still pending; otherwise the banner
                        // stays cached for the next loadAd.
                        if (isWaitingForAd) {
                            deliverBanner()
                            isWaitingForAd = false
                        }
                    }
                },
            )

            bannerCache?.setStatisticsListener(
                object : AATKit.StatisticsListener {
                    override fun countedImpression(placement: Placement, network: AdNetwork) {
                        Timber.tag("firebase_analytics").d("ad_event: countedImpression: $network")
                    }

                    override fun countedClick(placement: Placement, network: AdNetwork) {
                        onAdEvent?.invoke(AdEvent.AdClicked(
                            adProviderName = provider.name,
                            adNetworkName = network.name,
                        ))
                    }

                    override fun countedResponse(placement: Placement, network: AdNetwork) {
                        networkName = network.name
                    }

                    override fun countedAdSpace(placement: Placement) {}
                    override fun countedRequest(placement: Placement, network: AdNetwork) {}
                    override fun countedVimpression(placement: Placement, network: AdNetwork) {}
                    override fun countedNimpression(placement: Placement, network: AdNetwork) {}
                    override fun countedDirectDealImpression(placement: Placement, network: AdNetwork) {}
                    override fun countedMediationCycle(placement: Placement) {}
                },
            )
        } catch (e: Throwable) {
            // Any failure while building the cache is logged and recorded. If it happens after the
            // old cache was destroyed, bannerCache stays null and later loadAd calls report
            // errors.
            Timber.tag("TESTING_ADS").d("AATKitBannerAdService ERROR: $e")
            analytics.recordException(e)
        }
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onDestroy() {
        // Only the pending network name is cleared; the cache and callback stay in place.
        networkName = null
    }
}
