/*
 * Loads and shows a full-screen ad, falling back through the providers configured for the
 * interstitial placement in order. Each service call both loads and shows, and its callback goes
 * to handleEvent. handleEvent logs every event per provider. On an error, it either loads the next
 * provider or forwards the error once none remain. currentProvider marks the provider in progress,
 * so errors from an earlier provider are logged but otherwise ignored.
 */
package com.cyreza.ads.data.repository

import android.content.Context
import com.belderex.core.helpers.RemoteConfigHelper
import com.cyreza.ads.data.model.AdEvent
import com.cyreza.ads.data.model.AdProvider
import com.cyreza.ads.data.model.PlacementType
import com.cyreza.ads.data.service.InterstitialAdService
import com.cyreza.ads.data.service.aatkit.AATKitInterstitialAdService
import com.cyreza.ads.data.service.test.FakeInterstitialAdService
import com.cyreza.ads.data.service.melsalix.MelsaLixInterstitialAdService
import javax.inject.Singleton

@Singleton
class InterstitialAdRepository(
    melsaLix: MelsaLixInterstitialAdService,
    aatKit: AATKitInterstitialAdService,
    fakeAds: FakeInterstitialAdService,
    private val remoteConfigHelper: RemoteConfigHelper,
    private val adsManager: AdsManager,
) {

    private val services = mapOf<AdProvider, InterstitialAdService>(
        AdProvider.MelsaLix to melsaLix,
        AdProvider.AATKit to aatKit,
        AdProvider.FakeAds to fakeAds,
    )

    private var currentProvider: AdProvider? = null
    private var eventListener: ((AdEvent) -> Unit)? = null

    fun start(context: Context, onAdEvent: (AdEvent) -> Unit) {
        // Reset so that late errors from a previous run's provider fail the current-provider check
        // in handleEvent.
        currentProvider = null
        this.eventListener = onAdEvent
        val firstProvider = getActiveProviders().firstOrNull()
        if (firstProvider != null) {
            loadProvider(firstProvider, context)
        } else {
            // An empty provider list sends the error straight to the callback, with no log entry.
            onAdEvent(AdEvent.AdError())
        }
    }

    private fun getActiveProviders(): List<AdProvider> =
        adsManager.getProvidersForPlacement(PlacementType.INTERSTITIAL)

    private fun loadProvider(provider: AdProvider, context: Context) {
        currentProvider = provider
        // A provider without a service ends the chain with an error instead of trying the next
        // one.
        val service = services[provider] ?: run {
            eventListener?.invoke(AdEvent.AdError())
            return
        }
        // FakeAds and any other provider get an empty placement name.
        val placementName = when (provider) {
            AdProvider.MelsaLix -> remoteConfigHelper.melsalixPlacementFullscreen
            AdProvider.AATKit -> remoteConfigHelper.aatkitPlacementFullscreen
            else -> ""
        }
        service.loadAndShowAd(context, placementName) { event ->
            handleEvent(event, provider, context)
        }
    }

    private fun handleEvent(event: AdEvent, provider: AdProvider, context: Context) {
        when (event) {
            is AdEvent.AdError -> {
                adsManager.addInterstitialLog(provider, event)
                // An error from a provider that is no longer current, for example after start ran
                // again or the chain moved on, is only logged.
                if (provider != currentProvider) return
                val providers = getActiveProviders()
                val index = providers.indexOf(provider)
                // With [A, B], A at index 0 falls back to B. B at index 1, or a provider missing
                // from the list (-1), forwards the error and clears currentProvider.
                if (index < 0 || index >= providers.size - 1) {
                    eventListener?.invoke(event)
                    currentProvider = null
                    return
                }
                loadProvider(providers[index + 1], context)
            }

            else -> {
                // Non-error events are forwarded even when they come from a provider that is no
                // longer current.
                adsManager.addInterstitialLog(provider, event)
                eventListener?.invoke(event)
            }
        }
    }

    fun destroy() = getActiveProviders().forEach { services[it]?.onDestroy() }
    fun pause() = getActiveProviders().forEach { services[it]?.onPause() }
    fun resume() = getActiveProviders().forEach { services[it]?.onResume() }
}
