/*
 * Derives one ads state for the app from premium status, a debug force flag, touch exploration,
 * global booking toggles, a locally set block reason and consent, then pushes whether ads are
 * allowed to the global ads repository and to analytics. The state is shared eagerly in the
 * injected scope and stays null until every source has emitted. Callers can read it by suspending
 * until it is ready, by taking a snapshot with a default fallback, or by collecting a non-null
 * flow. Provider lists per placement come either from a debug fake-ads switch or from remote
 * config flags. Three debug logs, one per placement, each keep only the newest three entries and
 * are written only while the debug ads menu is shown.
 */
package com.cyreza.ads.data.repository

import com.belderex.core.AccessibilityService
import com.belderex.core.GlobalAdsRepository
import com.belderex.core.a_newstructure.data.repository.DebugMenuRepository
import com.belderex.core.a_newstructure.data.repository.UserPreferencesRepository
import com.belderex.core.a_newstructure.domain.model.Consent
import com.belderex.core.a_newstructure.domain.usecase.ConsentUseCase
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.helpers.RemoteConfigHelper
import com.belderex.core.models.coredata.GlobalAdBookingsModel
import com.belderex.core.premium.PremiumManager
import com.cyreza.ads.common.model.AdBlockReason
import com.cyreza.ads.data.model.AdEvent
import com.cyreza.ads.data.model.AdLog
import com.cyreza.ads.data.model.AdProvider
import com.cyreza.ads.data.model.AdsState
import com.cyreza.ads.data.model.PlacementType
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Only the debug, global-ads, scope, preferences, config and analytics parameters are kept as
 * fields, because methods outside the combined state use them; the other three feed the combine
 * only once, at construction.
 */
@Singleton
class AdsManager(
    consentUseCase: ConsentUseCase,
    premiumManager: PremiumManager,
    accessibilityService: AccessibilityService,
    private val debugMenuRepository: DebugMenuRepository,
    private val globalAdsRepository: GlobalAdsRepository,
    private val scope: CoroutineScope,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val remoteConfigHelper: RemoteConfigHelper,
    private val analytics: CyreZaAnalytics,
) {
    /**
     * Holds at most one reason at a time. blockAds replaces it, so a second reason overwrites the
     * first, and passing block=false clears whatever reason is set.
     */
    private val blockReasonFlow: MutableStateFlow<AdBlockReason?> =
        MutableStateFlow(null)

    /**
     * The mutable log flows are written only by the add methods below, and callers receive the
     * read-only views declared next.
     */
    private val interstitialLogFlow = MutableStateFlow<List<AdLog>>(listOf())
    private val bannerLogFlow = MutableStateFlow<List<AdLog>>(listOf())
    private val contentLogFlow = MutableStateFlow<List<AdLog>>(listOf())

    private val interstitialLogs: StateFlow<List<AdLog>> = interstitialLogFlow
    private val bannerLogs: StateFlow<List<AdLog>> = bannerLogFlow
    private val contentLogs: StateFlow<List<AdLog>> = contentLogFlow

    /**
     * The comparison is inclusive: with a threshold of 3 days, a user on day 3 passes and a user
     * on day 2 does not.
     */
    private fun hasBannerTimeElapsed(): Boolean {
        val daysSinceFirstUse = userPreferencesRepository.getDaysSinceFirstUse()
        val days = remoteConfigHelper.daysWoAdsBanner
        return daysSinceFirstUse >= days
    }

    private fun hasContentTimeElapsed(): Boolean {
        val daysSinceFirstUse = userPreferencesRepository.getDaysSinceFirstUse()
        val days = remoteConfigHelper.daysWoAdsContent
        return daysSinceFirstUse >= days
    }

    private fun hasInterstitialTimeElapsed(): Boolean {
        val daysSinceFirstUse = userPreferencesRepository.getDaysSinceFirstUse()
        val days = remoteConfigHelper.daysWoAdsFullscreen
        return daysSinceFirstUse >= days
    }

    /**
     * The six-flow combine uses the array overload, so each value is cast by position and the flow
     * order must match the indices below. The remote config and preference reads inside the lambda
     * run only when one of these flows emits, not when config changes on its own.
     */
    private val adsState: StateFlow<AdsState?> = combine(
        premiumManager.premiumStateFlow,
        debugMenuRepository.forceAdsFlow,
        accessibilityService.touchExplorationFlow,
        globalAdsRepository.toggledBookingFlow,
        blockReasonFlow,
        consentUseCase.observeConsent(),
    ) { values: Array<Any?> ->
        val premium = values[0] as Boolean
        val forceAds = values[1] as Boolean
        val talkBackEnabled = values[2] as Boolean

        // When bookings are null, each `== false` check below fails, so no GlobalAds reason is
        // added for any placement.
        val globalAdBookings = values[3] as GlobalAdBookingsModel?
        val adBlockReason = values[4] as AdBlockReason?

        val consent = values[5] as Consent?

        val bannerAdProviders = getProvidersForPlacement(PlacementType.BANNER)
        val contentAdProviders = getProvidersForPlacement(PlacementType.CONTENT_AD)
        val interstitialAdProviders = getProvidersForPlacement(PlacementType.INTERSTITIAL)

        // Null consent never allows ads. Otherwise ads are allowed when GDPR does not apply, or
        // when the user made a choice that is neither the default nor reject-all.
        val consentAds = (consent != null && !consent.doesGdprApplies) || (consent != null && !consent.isDefaultConsent && !consent.isRejectAllConsent)

        val interstitialBlockReasons = mutableListOf<AdBlockReason>()
        if (globalAdBookings?.allowInterstitials == false) {
            interstitialBlockReasons.add(AdBlockReason.GlobalAds)
        }
        // VideoScreen is checked for interstitials and banners only; the content list below has no
        // such check.
        if (adBlockReason == AdBlockReason.VideoScreen) {
            interstitialBlockReasons.add(AdBlockReason.VideoScreen)
        }
        if (!hasInterstitialTimeElapsed()) {
            // The reason carries both numbers, e.g. a threshold of 7 days and 2 days of use, with
            // the config value narrowed by toInt.
            interstitialBlockReasons.add(AdBlockReason.TimeRequirement(
                timeRequirementInDays = remoteConfigHelper.daysWoAdsFullscreen.toInt(),
                userWithAppInDays = userPreferencesRepository.getDaysSinceFirstUse()
            ))
        }

        val bannerBlockReasons = mutableListOf<AdBlockReason>()
        if (globalAdBookings?.allowBanners == false) {
            bannerBlockReasons.add(AdBlockReason.GlobalAds)
        }
        if (adBlockReason == AdBlockReason.VideoScreen) {
            bannerBlockReasons.add(AdBlockReason.VideoScreen)
        }
        if (!hasBannerTimeElapsed()) {
            bannerBlockReasons.add(AdBlockReason.TimeRequirement(
                timeRequirementInDays = remoteConfigHelper.daysWoAdsBanner.toInt(),
                userWithAppInDays = userPreferencesRepository.getDaysSinceFirstUse()
            ))
        }

        // Content ads can collect at most two reasons, GlobalAds and TimeRequirement.
        val contentBlockReasons = mutableListOf<AdBlockReason>()
        if (globalAdBookings?.allowContentAds == false) {
            contentBlockReasons.add(AdBlockReason.GlobalAds)
        }
        if (!hasContentTimeElapsed()) {
            contentBlockReasons.add(AdBlockReason.TimeRequirement(
                timeRequirementInDays = remoteConfigHelper.daysWoAdsContent.toInt(),
                userWithAppInDays = userPreferencesRepository.getDaysSinceFirstUse()
            ))
        }

        AdsState(
            areAdsAllowedForConsent = consentAds,
            isUserPremium = premium,
            isForcedFromDebugMenu = forceAds,
            isTalkBackOn = talkBackEnabled,
            interstitialAdsBlockReason = interstitialBlockReasons,
            bannerAdsBlockReason = bannerBlockReasons,
            contentAdsBlockReason = contentBlockReasons,
            bannerActiveAdProviders = bannerAdProviders,
            contentAdActiveAdProviders = contentAdProviders,
            interstitialActiveAdProviders = interstitialAdProviders,
        )
    }
        .distinctUntilChanged()
        .onEach {
            // Because of distinctUntilChanged, these side effects run only when the computed state
            // differs from the previous one.
            Timber.tag("TESTING_ADS").d("ADS STATE VALUE: $it")
            globalAdsRepository.setAdsEnabled(it.areAdsAllowed)
            analytics.isAdFree = it.areAdsAllowed
        }
        .stateIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            initialValue = null
        )

    /**
     * Dropping the initial null makes collectors and fetchAdsState wait for the first real state.
     */
    private val adsStateFlow: Flow<AdsState> = adsState.filterNotNull()

    fun getInterstitialLogs(): StateFlow<List<AdLog>> = interstitialLogs

    fun addBannerLog(
        adProvider: AdProvider? = null,
        event: AdEvent? = null,
        eventLogging: String? = null,
    ) {
        // The menu flag is checked at call time, so events logged while the menu is hidden are
        // dropped rather than queued.
        if (debugMenuRepository.isShowAdsMenu) {
            scope.launch {
                // A null event logs with an empty label. Event types not listed map to null and
                // end the coroutine without logging.
                val adEvent = when (event) {
                    is AdEvent.AdError -> "NoFill"
                    is AdEvent.AdLoaded -> "Fill"
                    is AdEvent.AdLoading -> "Loading"
                    null -> ""
                    else -> null
                } ?: return@launch
                val list = bannerLogFlow.value.toMutableList()
                list.add(AdLog(adProvider, adEvent,eventLogging))

                // takeLast(3) keeps the newest entries, e.g. [a, b, c] plus d becomes [b, c, d].
                bannerLogFlow.emit(list.takeLast(3))
            }
        }
    }

    /**
     * Unlike the banner log, the provider and event are required here and no extra logging text is
     * stored.
     */
    fun addContentLog(adProvider: AdProvider, event: AdEvent) {
        if (debugMenuRepository.isShowAdsMenu) {
            scope.launch {
                val adEvent = when (event) {
                    is AdEvent.AdError -> "NoFill"
                    is AdEvent.AdLoaded -> "Fill"
                    is AdEvent.AdLoading -> "Loading"
                    else -> null
                } ?: return@launch
                val list = contentLogFlow.value.toMutableList()
                list.add(
                    AdLog(
                    provider = adProvider,
                    event = adEvent,
                ))
                // Same three-entry window as the banner log, applied to the content log.
                contentLogFlow.emit(list.takeLast(3))
                return@launch
            }
        }
    }

    /**
     * Mirrors addContentLog, but writes to the interstitial log.
     */
    fun addInterstitialLog(adProvider: AdProvider, event: AdEvent) {
        if (debugMenuRepository.isShowAdsMenu) {
            scope.launch {
                val adEvent = when (event) {
                    is AdEvent.AdError -> "NoFill"
                    is AdEvent.AdLoaded -> "Fill"
                    is AdEvent.AdLoading -> "Loading"
                    else -> null
                } ?: return@launch
                val list = interstitialLogFlow.value.toMutableList()
                list.add(
                    AdLog(
                        provider = adProvider,
                        event = adEvent,
                    )
                )
                interstitialLogFlow.emit(list.takeLast(3))
                return@launch
            }
        }
    }


    /**
     * The emit is launched in the scope, so the new reason reaches the combined state
     * asynchronously rather than before this returns.
     */
    fun blockAds(block: Boolean, blockReason: AdBlockReason) {
        scope.launch { blockReasonFlow.emit(if (block) blockReason else null) }
    }

    /**
     * Placements are gathered in content, interstitial, banner order before deduplication. With
     * fake ads on, each placement yields FakeAds, so the set is {FakeAds}.
     */
    fun getAllProviders(): Set<AdProvider> {
        val list = mutableListOf<AdProvider>()
        listOf(
            PlacementType.CONTENT_AD,
            PlacementType.INTERSTITIAL,
            PlacementType.BANNER,
        ).forEach { placement ->
            list += getProvidersForPlacement(placement)
        }
        // The set removes providers shared across placements. With all three enabled, the result
        // is {MelsaLix, AATKit}.
        return list.toSet()
    }

    /**
     * The debug fake-ads switch takes priority over all remote config flags.
     */
    fun getProvidersForPlacement(placementType: PlacementType): List<AdProvider> {
        return if (debugMenuRepository.isFakeAds) {
            listOf(AdProvider.FakeAds)
        } else {
            val enabled = when (placementType) {
                PlacementType.CONTENT_AD -> remoteConfigHelper.isContentAdMelsalixSdkEnabled
                PlacementType.INTERSTITIAL -> remoteConfigHelper.isInterstitialMelsalixSdkEnabled
                PlacementType.BANNER -> remoteConfigHelper.isBannerMelsalixSdkEnabled
            }
            if (enabled) {
                // MelsaLix is listed before AATKit, and AATKit is present in every non-fake case.
                listOf(AdProvider.MelsaLix, AdProvider.AATKit)
            } else {
                listOf(AdProvider.AATKit)
            }
        }
    }

    /**
     * Suspends until the first non-null state exists, then returns at once on later calls.
     */
    suspend fun fetchAdsState(): AdsState = adsStateFlow.first()

    /**
     * Non-suspending snapshot that returns a default AdsState while the combined state is still
     * null.
     */
    fun getCurrentAdsState(): AdsState = adsState.value ?: AdsState()

    fun getAdsStateFlow(): Flow<AdsState> = adsStateFlow

    fun getBannerLogs(): StateFlow<List<AdLog>> = bannerLogs

    fun getContentLogs(): StateFlow<List<AdLog>> = contentLogs
}
