/*
 * Loads one MelsaLix banner at a time and turns the SDK's listener callbacks into AdEvent values
 * for the caller. loadAd first reports AdEvent.Initial and destroys any banner it still holds. It
 * then creates a MelsalixBannerAd and starts its load with a BannerAdListener whose lambdas
 * forward to the private handlers below. The bannerAd field is the only banner state: onDestroy
 * releases it, and a load failure also calls onDestroy, so after an error the service holds no
 * banner. Pause, resume and reset do nothing.
 */
package com.cyreza.ads.data.service.melsalix

import android.content.Context
import com.belderex.core.analytics.CyreZaAnalytics
import com.cyreza.ads.data.listener.BannerAdListener
import com.cyreza.ads.data.model.AdEvent
import com.cyreza.ads.data.model.AdProvider
import com.cyreza.ads.data.model.MelsaLixDebugInfo
import com.cyreza.ads.data.service.BannerAdService
import com.melsalix.adIntegration.AdFormats.MelsalixBannerAd
import com.melsalix.adIntegration.AdFormats.MelsalixBannerAdView
import javax.inject.Singleton

/**
 * MelsaLix implementation of BannerAdService.
 * Handles MelsaLix-specific ad loading and event mapping.
 */
@Singleton
class MelsaLixBannerAdService(
    private val analytics: CyreZaAnalytics
) : BannerAdService {
    private var adEventListener: ((AdEvent) -> Unit)? = null
    /**
     * Holds the banner from the latest loadAd that started without throwing; null before the first
     * load and after onDestroy or any load error.
     */
    private var bannerAd: MelsalixBannerAd? = null


    /**
     * Each listener lambda captures this call's onAdEvent, so events from this banner go to the
     * caller that requested it, not to whatever listener a later call stores.
     */
    override fun loadAd(context: Context, placementName: String, onAdEvent: (AdEvent) -> Unit) {
        adEventListener = onAdEvent

        // Emit the initial state immediately
        onAdEvent(AdEvent.Initial)

        try {
            // A new banner replaces the previous one, which is destroyed first.
            onDestroy()
            bannerAd = MelsalixBannerAd(context).apply {
                load(
                    placementName,
                    BannerAdListener(
                        analytics = analytics,
                        onAdLoadComplete = { bannerAdView ->
                            onBannerLoaded(onAdEvent, this@MelsaLixBannerAdService, bannerAdView)
                        },
                        onAdFailed = { error ->
                            onBannerError(onAdEvent, this@MelsaLixBannerAdService, error)
                        },
                        onAdOpened = {
                            onAdOpened()
                        },
                        onAdClosed = {
                            onAdClosed(onAdEvent)
                        },
                        onAdClickedComplete = { bannerAdView ->
                            onBannerClicked(onAdEvent, this@MelsaLixBannerAdService, bannerAdView)
                        },
                        onAdImpression = {
                            onAdImpression()
                        }
                    )
                )
            }
        } catch (e: Throwable) {
            // A throw while creating or starting the load is recorded and sent through
            // onAdEvent as an error.
            analytics.recordException(e)
            // The onDestroy that follows releases whatever banner the field still holds, leaving
            // the same empty state as a failed load callback.
            onAdEvent(AdEvent.AdError(e))
            onDestroy()
        }
    }

    override fun reset() {
        // Nothing to reset
    }

    override val provider: AdProvider
        get() = AdProvider.MelsaLix

    override fun onDestroy() {
        // Destroy and release the banner ad
        bannerAd?.destroy()
        bannerAd = null
    }
    
    override fun onPause() {
        // Nothing to pause in this implementation
    }
    
    override fun onResume() {
        // Nothing to resume in this implementation
    }

    private fun onBannerLoaded(
        onAdEvent: (AdEvent) -> Unit,
        self: MelsaLixBannerAdService,
        bannerAdView: MelsalixBannerAdView
    ) {
        // The event carries the SDK's view as the ad, plus debug info and the network name read
        // from the nested adSource; adProviderName is the enum constant's name, so it is the
        // string MelsaLix.
        val adView = bannerAdView.adView
        val debugInfo = self.createDebugInfo(bannerAdView)
        onAdEvent(
            AdEvent.AdLoaded(
                ad = adView,
                debugInfo = debugInfo,
                adProviderName = self.provider.name,
                adNetworkName = bannerAdView.adSource.adSource.name
            )
        )
    }

    private fun onBannerError(
        onAdEvent: (AdEvent) -> Unit,
        self: MelsaLixBannerAdService,
        error: Throwable
    ) {
        // A failed load both reports the error and drops the banner, so a later loadAd starts from
        // null.
        onAdEvent(AdEvent.AdError(error))
        self.onDestroy()
    }

    /**
     * Opened and impression callbacks are accepted but produce no AdEvent.
     */
    private fun onAdOpened() {}

    private fun onAdClosed(onAdEvent: (AdEvent) -> Unit) {
        onAdEvent(AdEvent.AdClosed)
    }

    private fun onBannerClicked(
        onAdEvent: (AdEvent) -> Unit,
        self: MelsaLixBannerAdService,
        bannerAdView: MelsalixBannerAdView
    ) {
        // Clicks report the same provider and network names as AdLoaded, without the view.
        onAdEvent(AdEvent.AdClicked(self.provider.name, bannerAdView.adSource.adSource.name))
    }

    private fun onAdImpression() {}

    /**
     * Bundles the SDK debug info, the view's responseInfo and the ad unit id so AdLoaded can carry
     * them for debugging.
     */
    private fun createDebugInfo(bannerAdView: MelsalixBannerAdView) = MelsaLixDebugInfo(
        melsaLixAdDebugInfo = bannerAdView.debugInfo,
        responseInfo = bannerAdView.adView.responseInfo,
        adUnitId = bannerAdView.adUnitId
    )
}
