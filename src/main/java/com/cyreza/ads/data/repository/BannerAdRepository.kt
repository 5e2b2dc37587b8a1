/*
 * Drives a banner slot by trying each provider configured for the banner placement in order until
 * one loads, then running the chain again on a timer. start stores the context and listener and
 * calls loadProvider. Each service callback goes through handleEvent. A successful load schedules
 * a refresh after the reload interval, and running out of providers schedules a retry after the
 * retry interval. Every timer run calls start again with the stored context and listener, so
 * clearing the listener ends the cycle. pause, resume and destroy forward to the services of the
 * currently active providers.
 */
package com.cyreza.ads.data.repository

import android.content.Context
import com.belderex.core.AppLifecycle
import com.belderex.core.AppStateManager
import com.belderex.core.helpers.RemoteConfigHelper
import com.cyreza.ads.data.model.AdEvent
import com.cyreza.ads.data.model.AdProvider
import com.cyreza.ads.data.model.PlacementType
import com.cyreza.ads.data.service.BannerAdService
import com.cyreza.ads.data.service.aatkit.AATKitBannerAdService
import com.cyreza.ads.data.service.test.FakeGenericAdService
import com.cyreza.ads.data.service.melsalix.MelsaLixBannerAdService
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Singleton
class BannerAdRepository(
    melsaLix: MelsaLixBannerAdService,
    aatKit: AATKitBannerAdService,
    fakeAds: FakeGenericAdService,
    private val remoteConfigHelper: RemoteConfigHelper,
    private val adsManager: AdsManager,
    private val appStateManager: AppStateManager,
) {

    /**
     * Fixed lookup from provider to service; a provider returned by adsManager that is not a key
     * here is skipped during the chain.
     */
    private val services = mapOf<AdProvider, BannerAdService>(
        AdProvider.MelsaLix to melsaLix,
        AdProvider.AATKit to aatKit,
        AdProvider.FakeAds to fakeAds,
    )

    private var context: Context? = null
    private var eventListener: ((AdEvent) -> Unit)? = null
    private var loadJob: Job? = null
    /**
     * The Main dispatcher runs the delayed restart on the main thread, and SupervisorJob keeps one
     * failed job from cancelling the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * With startTimerOnly, nothing loads now and only the refresh timer is armed, so the next
     * banner comes one full reload interval later.
     */
    fun start(context: Context, startTimerOnly: Boolean = false, onEvent: (AdEvent) -> Unit) {
        this.context = context
        eventListener = onEvent

        // While the app is paused, no load or timer starts, and stop drops the listener just
        // stored, so no timer can restart the cycle until start is called again.
        if (appStateManager.getAppStateFlow().value.appLifecycle == AppLifecycle.Paused) {
            this.stop()
            return
        }

        if (startTimerOnly) {
            scheduleNextLoad(getLoadIntervalMillis())
        } else {
            // Cancels a pending timer so it cannot launch a second chain next to this one.
            loadJob?.cancel()
            loadProvider(context, activeProviders(), 0)
        }
    }

    private fun activeProviders(): List<AdProvider> =
        adsManager.getProvidersForPlacement(PlacementType.BANNER)

    /**
     * Remote values are in seconds; 30 becomes 30_000 ms.
     */
    private fun getLoadIntervalMillis() = remoteConfigHelper.melsalixReloadBannerInterval * 1000L
    private fun getErrorRetryMillis() = remoteConfigHelper.melsalixRetryInterval * 1000L

    /**
     * Keeps at most one pending job by cancelling the previous one first. When the delay ends,
     * start runs only if both context and listener are still set.
     */
    private fun scheduleNextLoad(delay: Long) {
        loadJob?.cancel()
        loadJob = scope.launch {
            delay(delay)
            context?.let { ctx -> eventListener?.let { listener -> start(ctx, false, listener) } }
        }
    }

    private fun loadProvider(
        context: Context,
        activeProviders: List<AdProvider>,
        currentIndex: Int,
    ) {
        // End of chain - schedule retry
        if (currentIndex >= activeProviders.size) {
            // An empty provider list also lands here at index 0, so it only retries and emits no
            // event.
            scheduleNextLoad(getErrorRetryMillis())
            return
        }
        // Every service is reset before each attempt, including services whose provider is not
        // active.
        services.values.forEach { it.reset() }
        val provider = activeProviders[currentIndex]
        // A provider without a service is passed over by recursing to the next index.
        val service = services[provider] ?: run {
            loadProvider(context, activeProviders, currentIndex + 1)
            return
        }
        // The placement is chosen by service type; any other service, such as the fake one, gets
        // an empty name.
        val placementName = when (service) {
            is MelsaLixBannerAdService -> remoteConfigHelper.melsalixPlacementBanner
            is AATKitBannerAdService -> remoteConfigHelper.aatkitPlacementBanner
            else -> ""
        }
        // The callback captures index and provider so handleEvent can continue the chain from this
        // position.
        service.loadAd(context, placementName) { event ->
            handleEvent(event, activeProviders, currentIndex, context, provider)
        }
    }

    private fun handleEvent(
        event: AdEvent,
        activeProviders: List<AdProvider>,
        currentIndex: Int,
        context: Context,
        currentProvider: AdProvider,
    ) {
        when (event) {
            is AdEvent.AdLoaded -> {
                adsManager.addBannerLog(currentProvider, event)
                emitEvent(event)
                scheduleNextLoad(getLoadIntervalMillis())
            }

            is AdEvent.AdError -> {
                adsManager.addBannerLog(currentProvider, event)
                // Only the last provider's error reaches the listener. With three providers,
                // errors at index 0 and 1 advance the chain, and an error at index 2 is emitted
                // and schedules a retry.
                if (currentIndex == activeProviders.size - 1) {
                    emitEvent(event)
                    scheduleNextLoad(getErrorRetryMillis())
                } else {
                    loadProvider(context, activeProviders, currentIndex + 1)
                }
            }

            else -> {
                // Other events are logged and forwarded without touching the timer.
                adsManager.addBannerLog(currentProvider, event)
                emitEvent(event)
            }
        }
    }

    private fun emitEvent(event: AdEvent) {
        eventListener?.invoke(event)
    }

    fun destroy() {
        loadJob?.cancel()
        // Cancels the timer but leaves context and listener set.
        activeProviders().forEach { services[it]?.onDestroy() }
    }

    fun pause() {
        loadJob?.cancel()
        // Cancelling the timer stops refreshes while paused; resume does not rearm it, so only
        // another start call does.
        activeProviders().forEach { services[it]?.onPause() }
    }

    fun resume() {
        activeProviders().forEach { services[it]?.onResume() }
    }

    /**
     * Without a listener, a timer armed later by a service callback finds it null and does not
     * call start.
     */
    fun stop() {
        loadJob?.cancel()
        eventListener = null
    }
}
