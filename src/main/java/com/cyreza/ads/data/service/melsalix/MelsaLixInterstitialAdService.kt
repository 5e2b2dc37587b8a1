/*
 * Loads a Melsalix interstitial for a placement, shows it on the main thread as soon as it loads,
 * and forwards each stage to the caller as AdEvent values. loadAndShowAd emits Initial, creates
 * the ad object and stores it in interstitialAd. It then starts the load with an
 * InterstitialAdListener whose callbacks route to the private handlers below. The loaded and
 * clicked handlers add the provider and ad network names; closing and onDestroy clear the stored
 * ad. An exception while building or starting the load is logged and reported as AdError.
 */
package com.cyreza.ads.data.service.melsalix

import android.content.Context
import com.belderex.core.analytics.CyreZaAnalytics
import com.cyreza.ads.data.listener.InterstitialAdListener
import com.cyreza.ads.data.model.AdEvent
import com.cyreza.ads.data.model.AdProvider
import com.cyreza.ads.data.model.MelsaLixDebugInfo
import com.cyreza.ads.data.service.InterstitialAdService
import com.melsalix.adIntegration.AdFormats.MelsalixInterstitialAd
import com.melsalix.adIntegration.AdFormats.MelsalixInterstitialAdView
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

@Singleton
class MelsaLixInterstitialAdService(
    private val analytics: CyreZaAnalytics,
    private val scope: CoroutineScope
) : InterstitialAdService {

    /**
     * Replaced on each load call and set back to null by onAdClosed and onDestroy.
     */
    private var interstitialAd: MelsalixInterstitialAd? = null
    private var adEventListener: ((AdEvent) -> Unit)? = null

    override fun loadAndShowAd(
        context: Context,
        placementName: String,
        onAdEvent: (AdEvent) -> Unit,
    ) {
        adEventListener = onAdEvent
        // Initial goes out before any SDK call, so the caller receives it even when construction
        // fails right after.
        onAdEvent(AdEvent.Initial)

        runCatching {

            MelsalixInterstitialAd(context).also { interstitialAd = it }.load(
                placementName,
                InterstitialAdListener(
                    analytics = analytics,
                    onAdLoadedComplete = { onAdLoaded(onAdEvent, it) },
                    onAdFailed = { onAdError(onAdEvent, it) },
                    onAdClosed = { onAdClosed(onAdEvent) },
                    onAdClickedComplete = { onAdClicked(onAdEvent, it) },
                    onAdImpression = { onAdImpression() },
                ),
            )
        }.onFailure { error ->
            Timber.tag("TESTING_ADS")
                .e(error, "MelsaLixInterstitialAdService: Error initializing ad")
            // Only exceptions thrown synchronously during construction or load are caught here;
            // failures reported later by the SDK arrive through onAdFailed instead.
            onAdEvent(AdEvent.AdError(error))
        }
    }

    override fun onResume() {
        // no-op
    }

    override fun onPause() {
        // no-op
    }

    override fun onDestroy() {
        interstitialAd = null
    }

    private fun onAdLoaded(
        onEvent: (AdEvent) -> Unit,
        interstitialAdView: MelsalixInterstitialAdView?,
    ) {
        // The ad is shown right away once loaded
        scope.launch(Dispatchers.Main) {
            // A null view skips showing, but AdLoaded is still sent below.
            interstitialAdView?.show()
        }

        // The launch only schedules show, so this AdLoaded event may reach the caller before the
        // ad is actually shown.
        onEvent(
            AdEvent.AdLoaded(
                debugInfo = createDebugInfo(interstitialAdView),
                adProviderName = provider.name,
                adNetworkName = interstitialAdView?.adSource?.adSource?.name,
            )
        )
    }

    private fun onAdError(onEvent: (AdEvent) -> Unit, t: Throwable?) {
        onEvent(AdEvent.AdError(t))
    }

    private fun onAdClosed(onEvent: (AdEvent) -> Unit) {
        onEvent(AdEvent.AdClosed)
        // AdClosed is emitted before the stored ad is dropped.
        interstitialAd = null
    }

    private fun onAdClicked(
        onEvent: (AdEvent) -> Unit,
        interstitialAdView: MelsalixInterstitialAdView?,
    ) {
        onEvent(
            AdEvent.AdClicked(
                adProviderName = provider.name,
                adNetworkName = interstitialAdView?.adSource?.adSource?.name,
            )
        )
    }

    private fun onAdImpression() {
    }

    /**
     * Each field stays null when the view or the nested value it comes from is null.
     */
    private fun createDebugInfo(ad: MelsalixInterstitialAdView?): MelsaLixDebugInfo {
        return MelsaLixDebugInfo(
            responseInfo = ad?.adView?.responseInfo,
            adUnitId = ad?.adUnitId,
        )
    }

    override val provider: AdProvider
        get() = AdProvider.MelsaLix
}
