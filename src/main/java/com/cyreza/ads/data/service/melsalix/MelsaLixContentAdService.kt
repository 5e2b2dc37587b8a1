/*
 * Loads a content ad through the MelsaLix banner format: it reports AdEvent.AdLoading, creates a
 * MelsalixBannerAd and starts its load with a BannerAdListener whose lambdas forward to the
 * private handlers below. Those handlers map load, failure, close and click to AdEvent values,
 * while open and impression produce none. The bannerAd field holds the latest banner and is
 * cleared by onDestroy, which also runs on any load failure. Pause and resume do nothing.
 */
package com.cyreza.ads.data.service.melsalix

import android.content.Context
import com.belderex.core.analytics.CyreZaAnalytics
import com.cyreza.ads.data.listener.BannerAdListener
import com.cyreza.ads.data.model.AdEvent
import com.cyreza.ads.data.model.AdProvider
import com.cyreza.ads.data.model.MelsaLixDebugInfo
import com.cyreza.ads.data.service.ContentAdService
import com.melsalix.adIntegration.AdFormats.MelsalixBannerAd
import com.melsalix.adIntegration.AdFormats.MelsalixBannerAdView
import javax.inject.Singleton

/**
 * MelsaLix implementation of ContentAdService.
 * Handles MelsaLix-specific ad loading and event mapping for content ads.
 * Uses a MelsaLix banner ad internally.
 */
@Singleton
class MelsaLixContentAdService(
    private val analytics: CyreZaAnalytics
) : ContentAdService {

    /**
     * Assigned only once apply returns, so it is set only when load starts without throwing; null
     * after onDestroy.
     */
    private var bannerAd: MelsalixBannerAd? = null

    override fun loadAd(context: Context, placementName: String, onAdEvent: (AdEvent) -> Unit) {
        try {
            // AdLoading is sent inside the try, so a throw from the caller's onAdEvent here is
            // also recorded and turned into AdError.
            onAdEvent(AdEvent.AdLoading)
            bannerAd = MelsalixBannerAd(context).apply {
                load(
                    placementName,
                    BannerAdListener(
                        analytics = analytics,
                        onAdLoadComplete = { bannerAdView ->
                            onContentLoaded(onAdEvent, this@MelsaLixContentAdService, bannerAdView)
                        },
                        onAdFailed = { error ->
                            onContentError(onAdEvent, this@MelsaLixContentAdService, error)
                        },
                        onAdOpened = {
                            onAdOpened()
                        },
                        onAdClosed = {
                            onAdClosed(onAdEvent)
                        },
                        onAdClickedComplete = { bannerAdView ->
                            onContentClicked(onAdEvent, this@MelsaLixContentAdService, bannerAdView)
                        },
                        onAdImpression = {
                            onAdImpression()
                        }
                    )
                )
            }
        } catch (e: Throwable) {
            // Any throw while creating the banner or starting its load is recorded, reported
            // through the same onAdEvent and followed by onDestroy.
            analytics.recordException(e)
            onAdEvent(AdEvent.AdError(e))
            onDestroy()
        }
    }

    override val provider: AdProvider
        get() = AdProvider.MelsaLix
    
    override fun onDestroy() {
        // Destroy the content ad
        bannerAd?.destroy()
        bannerAd = null
    }
    
    override fun onPause() {
        // Nothing to pause in this implementation
    }
    
    override fun onResume() {
        // Nothing to resume in this implementation
    }

    private fun onContentLoaded(
        onAdEvent: (AdEvent) -> Unit,
        self: MelsaLixContentAdService,
        contentAd: MelsalixBannerAdView
    ) {
        // adNetworkName comes from the nested adSource of the loaded view, while adProviderName is
        // the enum constant's name, the string MelsaLix.
        val adView = contentAd.adView
        val debugInfo = self.createDebugInfo(contentAd)
        onAdEvent(
            AdEvent.AdLoaded(
                ad = adView,
                debugInfo = debugInfo,
                adProviderName = self.provider.name,
                adNetworkName = contentAd.adSource.adSource.name
            )
        )
    }

    private fun onContentError(
        onAdEvent: (AdEvent) -> Unit,
        self: MelsaLixContentAdService,
        error: Throwable
    ) {
        // The error is reported first, then the banner is released so the service holds no failed
        // ad.
        onAdEvent(AdEvent.AdError(error))
        self.onDestroy()
    }

    /**
     * Opened and impression callbacks have no matching AdEvent here, so they are dropped.
     */
    private fun onAdOpened() {}

    private fun onAdClosed(onAdEvent: (AdEvent) -> Unit) {
        onAdEvent(AdEvent.AdClosed)
    }

    private fun onContentClicked(
        onAdEvent: (AdEvent) -> Unit,
        self: MelsaLixContentAdService,
        contentAd: MelsalixBannerAdView
    ) {
        // Reports the same provider and network names as the loaded event.
        onAdEvent(AdEvent.AdClicked(self.provider.name, contentAd.adSource.adSource.name))
    }

    private fun onAdImpression() {}

    private fun createDebugInfo(contentAd: MelsalixBannerAdView) = MelsaLixDebugInfo(
        melsaLixAdDebugInfo = contentAd.debugInfo,
        responseInfo = contentAd.adView.responseInfo,
        adUnitId = contentAd.adUnitId
    )
}
