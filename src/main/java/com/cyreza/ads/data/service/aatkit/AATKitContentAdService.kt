/*
 * Fills an AATKit banner cache for a content placement and hands out one banner per loadAd call.
 * loadContentAdCache builds or replaces the cache from the placement's id, count, width and
 * height, and loadAd later consumes from it synchronously. Unlike the banner service there is no
 * waiting state: an empty cache gives AdError, and nothing follows when it fills. The statistics
 * listener tracks the answering network and forwards clicks to the latest callback.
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
import com.taltator.addapptr.Placement
import com.cyreza.ads.data.model.AATKitContentAdPlacement
import com.cyreza.ads.data.model.AdEvent
import com.cyreza.ads.data.model.AdProvider
import com.cyreza.ads.data.service.ContentAdService
import com.cyreza.ads.data.util.toBannerSize
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class AATKitContentAdService(
    private val analytics: CyreZaAnalytics,
) : ContentAdService {
    override val provider: AdProvider
        get() = AdProvider.AATKit

    /**
     * Set by loadAd, so clicks counted on this cache go to whichever caller loaded last.
     */
    private var onAdEvent: ((AdEvent) -> Unit)? = null
    private var bannerCache: BannerCache? = null
    private var networkName: String? = null

    private fun deliverBanner() {
        // A null cache, from never loading or from a failed build, takes the error path just like
        // an empty one.
        val layout = bannerCache?.consume()
        if (layout != null) {
            onAdEvent?.invoke(AdEvent.AdLoaded(
                ad = layout,
                adProviderName = provider.name,
                adNetworkName = networkName,
            ))
            // Cleared so the next banner carries only a network reported by a newer
            // countedResponse.
            networkName = null
        } else {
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

    fun loadContentAdCache(
        adPlacement: AATKitContentAdPlacement,
        targetingInfo: Map<String, List<String>>,
    ) {
        try {
            // adPlacement.count sets how many banners the cache keeps ready, which lets several
            // loadAd calls succeed in a row.
            val bannerCacheConfiguration = BannerCacheConfiguration(adPlacement.id, adPlacement.count)
            bannerCacheConfiguration.setDelegate(
                object : BannerCache.CacheDelegate {
                    override fun firstBannerLoaded() {
                    }
                },
            )

            val bannerRequest = BannerRequest(
                object : BannerRequestDelegate {
                    override fun shouldUseTargeting(request: BannerRequest, network: AdNetwork): Boolean = true
                },
            )
            // Exactly one size is requested, converted from the placement's width and height by
            // toBannerSize.
            bannerRequest.setBannerSizes(setOf(toBannerSize(adPlacement.width, adPlacement.height)))
            bannerRequest.setTargetingInformation(targetingInfo)
            bannerCacheConfiguration.setRequestConfiguration(bannerRequest)

            // Destroying the old cache first means reloading discards banners that were not yet
            // consumed.
            bannerCache?.destroy()
            bannerCache = null
            bannerCache = AATKit.createBannerCache(bannerCacheConfiguration)
            bannerCache?.setStatisticsListener(
                object : AATKit.StatisticsListener {
                    override fun countedImpression(placement: Placement, network: AdNetwork) {}

                    override fun countedClick(placement: Placement, network: AdNetwork) {
                        onAdEvent?.invoke(
                            AdEvent.AdClicked(
                                adProviderName = provider.name,
                                adNetworkName = network.name,
                            ),
                        )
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
            // Failures are logged and recorded instead of thrown. If the old cache was already
            // destroyed, later loadAd calls get AdError.
            Timber.tag("TESTING_ADS").e("AATKitContentAdService loadContentAdCache ERROR: $e")
            analytics.recordException(e)
        }
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onDestroy() {
        // Leaves the cache and callback in place; only the pending network name is dropped.
        networkName = null
    }
}
