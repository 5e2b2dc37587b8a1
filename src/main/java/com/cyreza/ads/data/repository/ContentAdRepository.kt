/*
 * Loads one content ad by walking the providers configured for the content placement in order,
 * stopping at the first one that does not report an error. currentProvider holds the provider
 * being tried. tryNextProvider finds its position in a fresh provider list to choose the next one.
 * Only the last error, or an error from a provider no longer in the list, reaches the listener.
 * Nothing is rescheduled, so each start runs the chain once.
 */
package com.cyreza.ads.data.repository

import android.content.Context
import com.belderex.core.helpers.RemoteConfigHelper
import com.cyreza.ads.data.model.AdEvent
import com.cyreza.ads.data.model.AdProvider
import com.cyreza.ads.data.model.PlacementType
import com.cyreza.ads.data.service.ContentAdService
import com.cyreza.ads.data.service.aatkit.AATKitContentAdService
import com.cyreza.ads.data.service.test.FakeGenericAdService
import com.cyreza.ads.data.service.melsalix.MelsaLixContentAdService
import javax.inject.Singleton

@Singleton
class ContentAdRepository(
    melsaLix: MelsaLixContentAdService,
    aatKit: AATKitContentAdService,
    fakeAds: FakeGenericAdService,
    private val adsManager: AdsManager,
    private val remoteConfigHelper: RemoteConfigHelper,
) {

    private val services = mapOf<AdProvider, ContentAdService>(
        AdProvider.MelsaLix to melsaLix,
        AdProvider.AATKit to aatKit,
        AdProvider.FakeAds to fakeAds,
    )

    /**
     * Provider whose load is in progress; null before start, after the chain ends with an error,
     * and after destroy.
     */
    private var currentProvider: AdProvider? = null
    private var eventListener: ((AdEvent) -> Unit)? = null
    private var context: Context? = null

    fun start(context: Context, onEvent: (AdEvent) -> Unit) {
        this.context = context
        this.eventListener = onEvent
        val firstProvider = getActiveProviders().firstOrNull()
        if (firstProvider != null) {
            loadProvider(firstProvider, context)
        } else {
            // With no provider there is no log entry; the error goes straight to the listener.
            emitEvent(AdEvent.AdError(Exception("No valid ad provider available")))
        }
    }

    private fun getActiveProviders(): List<AdProvider> =
        adsManager.getProvidersForPlacement(PlacementType.CONTENT_AD)

    private fun loadProvider(provider: AdProvider, context: Context) {
        currentProvider = provider
        // Only MelsaLix has a configured placement; every other provider gets an empty name.
        val placementName = when (provider) {
            AdProvider.MelsaLix -> remoteConfigHelper.melsalixPlacementContentAd
            else -> ""
        }
        // If the provider has no service, nothing loads and no event is emitted.
        services[provider]?.loadAd(context, placementName) { event ->
            handleEvent(event, context, provider)
        }
    }

    private fun handleEvent(event: AdEvent, context: Context, provider: AdProvider?) {
        when (event) {
            is AdEvent.AdLoaded -> {
                // provider is never null when it comes from loadProvider; let only handles the
                // nullable parameter type.
                provider?.let { adsManager.addContentLog(it, event) }
                emitEvent(event)
            }

            is AdEvent.AdError -> {
                provider?.let { adsManager.addContentLog(it, event) }
                // The error is logged but not forwarded here; tryNextProvider decides whether it
                // is the final one.
                tryNextProvider(event.error, context)
            }

            else -> {
                provider?.let { adsManager.addContentLog(it, event) }
                emitEvent(event)
            }
        }
    }

    private fun tryNextProvider(error: Throwable?, context: Context) {
        // Once currentProvider is cleared, for example by destroy, a late error is dropped without
        // reaching the listener.
        val provider = currentProvider ?: return
        val providers = getActiveProviders()
        // The list is fetched again from adsManager, so the index is recomputed and is -1 if the
        // provider has been removed.
        val currentIndex = providers.indexOf(provider)

        // With providers [A, B], an error from A gives index 0, which is below 1, so B loads; an
        // error from B gives index 1, which ends the chain and forwards the error.
        if (currentIndex < 0 || currentIndex >= providers.size - 1) {
            emitEvent(AdEvent.AdError(error))
            currentProvider = null
            return
        }
        loadProvider(providers[currentIndex + 1], context)
    }

    private fun emitEvent(event: AdEvent) {
        eventListener?.invoke(event)
    }

    fun destroy() {
        context = null
        currentProvider = null
        // Only services of providers in the current list are destroyed.
        getActiveProviders().forEach { services[it]?.onDestroy() }
    }

    fun pause() = getActiveProviders().forEach { services[it]?.onPause() }
    fun resume() = getActiveProviders().forEach { services[it]?.onResume() }
}
