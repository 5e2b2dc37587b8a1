/*
 * Drives the bottom banner: showBanner checks that banners are allowed and that no banner's
 * time-to-live is still running, then starts the repository, whose events handleAdEvent turns into
 * BottomBannerState values and analytics logs. A collector started in init stops the repository
 * and hides the banner when banners become disallowed, and re-runs showBanner with the last stored
 * context once they are allowed again.
 */
package com.cyreza.ads.domain.usecase.banner

import android.content.Context
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.helpers.RemoteConfigHelper
import com.cyreza.ads.data.model.AdEvent
import com.cyreza.ads.data.model.BottomBannerState
import com.cyreza.ads.data.repository.AdsManager
import com.cyreza.ads.data.repository.BannerAdRepository
import com.cyreza.ads.domain.usecase.GetAdsStateUseCase
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import timber.log.Timber

@Singleton
class ShowBannerAdUseCase(
    private val getAdsStateUseCase: GetAdsStateUseCase,
    private val bannerAdRepository: BannerAdRepository,
    private val analytics: CyreZaAnalytics,
    private val adsManager: AdsManager,
    private val scope: CoroutineScope,
    private val remoteConfig: RemoteConfigHelper,
) {
    /**
     * Starts as Initial; only handleAdEvent and the ads-state collector write it.
     */
    private val bottomBannerStateFlow = MutableStateFlow<BottomBannerState>(BottomBannerState.Initial)
    /**
     * Set when the collector stops banners, so only the next allowed state resumes them, not every
     * allowed emission.
     */
    private var timerWasStopped = false
    /**
     * Weak, so this singleton does not keep the last caller's context alive; a cleared reference
     * makes the resume step do nothing.
     */
    private var appContext: WeakReference<Context>? = null

    // TTL logic: while set, a new banner is not requested
    private val isAdAlive = AtomicBoolean(false)

    init {
        getAdsStateUseCase.execute()
            .onEach { adsState ->
                if (!adsState.areBannerAdsAllowed) {
                    timerWasStopped = true
                    bannerAdRepository.stop()
                    // Cleared here so the resumed showBanner is not skipped by the TTL check.
                    isAdAlive.set(false)
                    bottomBannerStateFlow.value = BottomBannerState.Hidden
                } else if (timerWasStopped) {
                    timerWasStopped = false
                    appContext?.get()?.let { context -> showBanner(context) }
                }
            }
            .launchIn(scope)
    }

    fun getBottomBannerState(): StateFlow<BottomBannerState> {
        return bottomBannerStateFlow.asStateFlow()
    }

    private fun handleAdEvent(adEvent: AdEvent) {
        Timber.tag("TESTING_ADS").d("Banner: handleAdEvent: ${adEvent.javaClass.name}")
        when (adEvent) {
            is AdEvent.AdLoading -> {
                bottomBannerStateFlow.value = BottomBannerState.Loading
            }
            is AdEvent.AdLoaded -> {
                // A loaded event without an ad changes no state and logs no impression.
                if (adEvent.ad != null) {
                    bottomBannerStateFlow.value = BottomBannerState.Show(adEvent.ad, adEvent.debugInfo, adEvent.multiSizeEnabled)
                    // Banner TTL: start the timer
                    if (remoteConfig.isBannerReloadOnPageChange) {
                        val ttl = remoteConfig.bannerMinTimeToLive
                        isAdAlive.set(true)
                        Timber.tag("TESTING_ADS").d("Banner: Ad should stay alive for $ttl seconds")
                        scope.launch {
                            // ttl is in seconds, so a value of 30 keeps the flag set for 30000 ms.
                            delay(ttl * 1000L)
                            isAdAlive.set(false)
                        }
                    }

                    // Impression revenue is one fixed remote-config value per banner, not a figure
                    // taken from the event.
                    val cpm = remoteConfig.getDouble("adjust_cpm_ad_banner_viewed")
                    analytics.logAdEvent(
                        "impression",
                        "banner",
                        revenue = cpm,
                        adProviderName = adEvent.adProviderName,
                        adNetworkName = adEvent.adNetworkName
                    )
                }
            }
            is AdEvent.AdError -> {
                bottomBannerStateFlow.value = BottomBannerState.Hidden
            }
            is AdEvent.AdClicked -> {
                analytics.logAdEvent(
                    "click",
                    "banner",
                    adProviderName = adEvent.adProviderName,
                    adNetworkName = adEvent.adNetworkName
                )
            }
            else -> {}
        }
    }

    fun showBanner(context: Context, startTimerOnly: Boolean = false) {
        appContext = WeakReference(context)
        val adsState = adsManager.getCurrentAdsState()

        // The context is stored before this check, so a later allowed state can resume with it.
        if (!adsState.areBannerAdsAllowed) {
            return
        }

        // With page-change reload on, a still-live banner is kept and this request is only logged.
        if (remoteConfig.isBannerReloadOnPageChange && isAdAlive.get()) {
            adsManager.addBannerLog(
                eventLogging = "Ad should stay alive (TTL: ${remoteConfig.bannerMinTimeToLive}s)"
            )
            return
        }

        // Events arrive through this callback, and handleAdEvent maps them to banner state.
        bannerAdRepository.start(context, startTimerOnly) { adEvent ->
            handleAdEvent(adEvent)
        }
    }
}
