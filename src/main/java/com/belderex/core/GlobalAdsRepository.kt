/*
 * Decides which global ad booking, if any, applies to the screen and competition the user is on,
 * and publishes it through toggledBookingFlow. Bookings come from the config repository's core
 * data and are filtered by matchesBooking against conditionsFlow (connectivity, ads switch and a
 * timestamp). The filtered list is then combined with globalAdsConditionsFlow (screen and
 * competition) in init to pick a booking. A timer chain bumps the timestamp at each booking start
 * or end so the filter reruns when a window opens or closes. Screen changes and the app reopening,
 * both read from appStateManager, feed these same flows.
 */
package com.belderex.core

import android.content.SharedPreferences

import com.belderex.core.a_newstructure.data.repository.SourcePointConsentManager
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.base.util.combineState
import com.belderex.core.helpers.RemoteConfigHelper
import com.belderex.core.models.coredata.GlobalAdBookingsModel
import com.belderex.core.repositories.ConfigRepository
import com.belderex.core.repositories.EnvironmentProfilesRepository
import com.belderex.core.repositories.NetworkConnectivityManager

import java.util.Locale

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

import org.joda.time.DateTime

import timber.log.Timber

@Singleton
class GlobalAdsRepository(
    configRepository: ConfigRepository,
    private val remoteConfigService: RemoteConfigService,
    private val scope: CoroutineScope,
    private val networkConnectivityManager: NetworkConnectivityManager,
    private val appStateManager: AppStateManager,
    val remoteConfigHelper: RemoteConfigHelper,
    private val consentManager: SourcePointConsentManager,
    val adjustService: AdjustService,
    val externalDeviceIdManager: ExternalDeviceIdManager,
    val sharedPreferences: SharedPreferences,
    val environmentRepository: EnvironmentProfilesRepository,
    val analytics: CyreZaAnalytics,
) {
    /**
     * Unfiltered list, used only to drive the timer; null core data or null bookings give an empty
     * list.
     */
    val bookingsFlow = configRepository.coreDataState.map {
        it?.globalAdBookings ?: listOf()
    }
    /**
     * The single pending timer coroutine; resetTimer cancels it before launching a replacement
     * whenever it gets a non-empty list.
     */
    private var timerJob: Job? = null

    fun getSourcePointConsentManager(): SourcePointConsentManager {
        return consentManager
    }

    /**
     * matchesBooking reads the clock itself rather than the time field, so updating time just
     * forces combinedAdsFlow to filter again.
     */
    private val conditionsFlow =
        MutableStateFlow(GlobalAdsBookingsConditions())
    /**
     * Re-filters every booking whenever core data or conditionsFlow changes; null core data gives
     * an empty list.
     */
    val combinedAdsFlow = combineState(configRepository.coreDataState, conditionsFlow) { data, conditions ->
        data?.globalAdBookings?.filter {
            matchesBooking(it, conditions)
        } ?: listOf()
    }

    /**
     * -1 and an empty screen name stand for no competition and no screen.
     */
    private val globalAdsConditionsFlow =
        MutableStateFlow(GlobalAdsConditions())
    /**
     * A MutableSharedFlow with no replay, so an emission made while nothing collects is lost.
     */
    val triggerRefreshFlow = MutableSharedFlow<Unit>()
    /**
     * Cleared and rebuilt on every emission handled by the first collector in init; hasGlobalAd
     * reads it.
     */
    private val screensWithGlobalAds = mutableSetOf<ScreenWithGlobalAd>()

    /**
     * Null means no booking is shown.
     */
    private val toggledBooking = MutableStateFlow<GlobalAdBookingsModel?>(null)
    val toggledBookingFlow: StateFlow<GlobalAdBookingsModel?>
        get() = toggledBooking

    init {
        scope.launch {
            // Skips the pass when both the filtered list and the conditions equal the previous
            // pair.
            combine(combinedAdsFlow, globalAdsConditionsFlow) { newsAds, conditions ->
                Pair(newsAds, conditions)
            }.distinctUntilChanged().collect { (activeBookings, conditions) ->
                screensWithGlobalAds.clear()
                // The first matching booking wins. Screens of every active booking are still
                // registered in screensWithGlobalAds for this emission.
                var matched: GlobalAdBookingsModel? = null
                for (booking in activeBookings) {
                    // Ads without a screen name are not registered; a null booking entityId
                    // becomes -1, the same value used when no competition is set.
                    val screens = booking.globalAds?.filter { it.screenName != null }
                        ?.map { Pair(it.screenName!!, booking.entityId) }
                    screens?.forEach {
                        screensWithGlobalAds.add(ScreenWithGlobalAd(it.first, it.second ?: -1))
                    }
                    // Competition bookings match only on entityId, never on screen name; the three
                    // listed types are registered but never selected; every other type falls
                    // through to the screen-name check.
                    when (booking.entityIdType) {
                        "competition" -> {
                            if (matched == null && booking.entityId == conditions.competitionId) {
                                matched = booking
                            }
                            continue
                        }

                        "match_details", "matches_tables", "news" -> continue
                    }
                    // For example, conditions screenName "home" and a booking with an ad whose
                    // screenName is "home" select that booking if none was selected earlier.
                    if (matched == null && booking.globalAds?.any { it.screenName == conditions.screenName } == true) {
                        matched = booking
                    }
                }
                // return@collect ends only this emission; the collector keeps running.
                if (matched != null) {
                    toggleAds(matched)
                    return@collect
                }
                // With no match, these two screens keep whatever booking was last toggled, while
                // every other screen clears it.
                if (
                    conditions.screenName != "news_article"
                    && conditions.screenName != "fullscreen_ad"
                ) {
                    toggleAds()
                }
            }
        }
        scope.launch {
            // The timer is rebuilt only when the booking list itself changes.
            bookingsFlow.distinctUntilChanged().collect {
                Timber.d("new bookings!")
                resetTimer(it)
            }
        }
        scope.launch {
            // Going offline makes matchesBooking reject every booking, so combinedAdsFlow becomes
            // empty and the ad is cleared.
            networkConnectivityManager.connectivityFlow.collect { isOnline ->
                conditionsFlow.update { oldConditions ->
                    oldConditions.copy(isOnline = isOnline, time = DateTime.now())
                }
            }
        }
        scope.launch {
            // Only a change of screen or competition passes through.
            appStateManager.getAppStateFlow()
                .distinctUntilChanged { old, new ->
                    old.currentScreen == new.currentScreen && old.currentCompetitionId == new.currentCompetitionId
                }
                .collect {
                    evaluateCurrentScreen(it.currentScreen, it.currentCompetitionId)
                }
        }

        scope.launch {
            // Together with the filter below, this fires once on each transition into Open, not
            // for repeated Open states.
            appStateManager.getAppStateFlow()
                .distinctUntilChanged { old, new ->
                    old.appLifecycle == new.appLifecycle
                }
                .filter { it.appLifecycle == AppLifecycle.Open }
                .collect {
                    resetBookingConditions()
                }
        }
    }

    private fun resetTimer(bookings: List<GlobalAdBookingsModel>) {
        Timber.d("resetting timer")
        if (bookings.isNotEmpty()) {
            timerJob?.cancel()
            timerJob = scope.launch {
                // Takes the earliest boundary (any booking's from or to) that is not yet past.
                // Once every boundary is past, nextDate is null and the timer
                // chain ends.
                val nextDate: DateTime? =
                    bookings.map {
                        listOf(it.fromDateTime, it.toDateTime)
                    }.flatten().filter {
                        !it.isBeforeNow
                    }.minByOrNull { it.millis }
                if (nextDate == null) {
                    return@launch
                } else {
                    val now = DateTime.now()
                    // For example, a boundary 5000 ms ahead gives a wait of 5010 ms; the extra 10
                    // ms leaves the boundary in the past, so the next resetTimer call moves on to
                    // the following one.
                    val waitMs = nextDate.millis
                        .minus(now.millis)
                        .coerceAtLeast(0)
                        .plus(10)
                    Timber.d("waiting until ${waitMs + now.millis} ($waitMs) . . .")
                    delay(waitMs)
                }
                Timber.d("updating booking conditions")
                conditionsFlow.update {
                    it.copy(time = DateTime.now())
                }
                // Schedules the next boundary from the same list, replacing timerJob.
                resetTimer(bookings)
            }
        }
    }

    /**
     * Called without an argument it emits null and clears the shown booking.
     */
    private fun toggleAds(
        it: GlobalAdBookingsModel? = null
    ) = scope.launch(Dispatchers.Default) {
        toggledBooking.emit(it)
    }

    fun triggerRefresh() {
        scope.launch {
            triggerRefreshFlow.emit(Unit)
        }
    }

    /**
     * Changes only the timestamp, which makes bookings whose window opened or closed since the
     * last filter show up or drop out.
     */
    fun resetBookingConditions() {
        conditionsFlow.update {
            it.copy(time = DateTime.now())
        }
    }

    /**
     * Answers from the screens registered in the last collector pass; competitionId is compared
     * with the booking entityId, which is -1 when it was null.
     */
    fun hasGlobalAd(
        screenName: String,
        competitionId: Int
    ): Boolean {
        return ScreenWithGlobalAd(screenName, competitionId) in screensWithGlobalAds
    }

    data class ScreenWithGlobalAd(
        val screenName: String,
        val competitionId: Int
    )

    /**
     * false makes matchesBooking reject every booking.
     */
    fun setAdsEnabled(boolean: Boolean) {
        conditionsFlow.update {
            it.copy(adsEnabled = boolean)
        }
        scope.launch(Dispatchers.Default) {
            conditionsFlow.update {
                it.copy(adsEnabled = boolean)
            }
        }
    }

    /**
     * An empty screen name means only competition bookings can match; with no match the shown
     * booking is cleared.
     */
    fun evaluateCompetitionPackage(competitionId: Int) = scope.launch {
        globalAdsConditionsFlow.emit(
            globalAdsConditionsFlow.value.copy(
                competitionId = competitionId,
                screenName = ""
            )
        )
    }

    /**
     * A blank screen is treated as "home", and a null competition becomes -1.
     */
    fun evaluateCurrentScreen(currentScreen: String, competitionId: Int?) {
        scope.launch {
            val conditions = globalAdsConditionsFlow.value.copy(
                competitionId = competitionId ?: -1,
                screenName = currentScreen
                    .ifBlank { "home" }
            )
            globalAdsConditionsFlow.emit(conditions)
        }
    }

    data class GlobalAdsBookingsConditions(
        val time: DateTime = DateTime.now(),
        val isOnline: Boolean = true,
        val adsEnabled: Boolean = true,
    )

    data class GlobalAdsConditions(
        val competitionId: Int = -1,
        val screenName: String = ""
    )

    /**
     * Read from remote config on each access, defaulting to 3000.0 and truncated to a Long.
     */
    val heroToStickyTimeThreshold
        get() = remoteConfigService
            .getDouble("global_ads_hero_to_sticky_time_threshold", 3000.0)
            .toLong()

    companion object {
        // The checks run in order and the first failure returns false. Null or empty deviceTypes
        // and whitelists impose no limit, a null blacklist blocks nothing, and the date window
        // includes both of its ends because isBefore and isAfter are strict.
        private fun matchesBooking(
            model: GlobalAdBookingsModel,
            conditions: GlobalAdsBookingsConditions
        ): Boolean {
            val bookingsTask = model

            if (!conditions.isOnline) {
                return false
            }

            if (!conditions.adsEnabled) {
                return false
            }

            // Both values depend on the device's default locale and are recomputed on every call.
            val appCode = "ta".uppercase(Locale.getDefault())
            val region = Locale.getDefault().country

            val deviceTypes = bookingsTask.deviceTypes
            // A non-empty deviceTypes list must contain 1 for the booking to pass.
            if (!deviceTypes.isNullOrEmpty() && !deviceTypes.contains(1)) {
                return false
            }
            if (bookingsTask.blacklistCountries?.contains(region) == true) {
                return false
            }
            if (bookingsTask.blacklistApps?.contains(appCode) == true) {
                return false
            }
            val whitelistCountries = bookingsTask.whitelistCountries
            if (!whitelistCountries.isNullOrEmpty() && !whitelistCountries.contains(region)) {
                return false
            }
            val whitelistApps = bookingsTask.whitelistApps
            if (!whitelistApps.isNullOrEmpty() && !whitelistApps.contains(appCode)) {
                return false
            }
            if (DateTime.now().isBefore(bookingsTask.fromDateTime)) {
                return false
            }
            if (DateTime.now().isAfter(bookingsTask.toDateTime)) {
                return false
            }
            return true
        }
    }
}
