/*
 * Turns app actions into named analytics events. Each log method fills a Bundle of mostly string
 * parameters and hands it to sendEvent, which formats a timestamped HTML history entry, passes the
 * bundle to the debugger and then to the reporter. Page impressions also read and update shared
 * navigation state: callers set previousOrigin, backNavigation, wasBackgrounded and
 * roundSelectionPending before logging, and logPageImpression uses them to resolve the reported
 * origin, clears the one-shot flags, stores the current screen and detail ids, pushes them into
 * flows and refreshes Crashlytics keys. Construction sets device-level user properties once,
 * updateConsent turns a Consent into Firebase consent signals before logging the first start, and
 * revenue helpers turn remote-config values into Adjust revenue.
 */
package com.belderex.core.analytics

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.edit

import com.belderex.core.AccessibilityService
import com.belderex.core.AdjustService
import com.belderex.core.AppStateManager
import com.belderex.core.ExternalDeviceIdManager
import com.belderex.core.R
import com.belderex.core.getDisplayScalePercent
import com.belderex.core.getFontScalePercent
import com.belderex.core.isBoldTextEnabled
import com.belderex.core.a_newstructure.data.repository.SourcePointConsentManager
import com.belderex.core.a_newstructure.domain.model.Consent
import com.belderex.core.analytics.model.UniversalPopupAnalyticsEventType
import com.belderex.core.base.util.AnalyticsHistory
import com.belderex.core.base.util.Utils
import com.belderex.core.helpers.RemoteConfigHelper
import com.belderex.core.util.extensions.getDarkModeValue
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Held as one instance per injection graph, so every caller shares the navigation fields below;
 * they are plain vars, and onAppBackgrounded writes wasBackgrounded from a coroutine launched on
 * scope.
 */
@Singleton
class CyreZaAnalytics @Inject constructor(
    private val analyticsReporter: AnalyticsReporter,
    private val sharedPreferences: SharedPreferences,
    private val consentManager: SourcePointConsentManager,
    private val analyticsHistory: AnalyticsHistory,
    private val accessibilityService: AccessibilityService,
    val externalDeviceIdManager: ExternalDeviceIdManager,
    private val scope: CoroutineScope,
    private val analyticsDebugger: AnalyticsDebugger,
    private val appStateManager: AppStateManager,
    private val application: Application,
    private val remoteConfig: RemoteConfigHelper,
    private val adjust: AdjustService,
    private val firebaseAnalytics: FirebaseAnalytics
) {

    /**
     * The getter gets a different JVM name because the default getPreviousOrigin would clash with
     * the explicit function of that name below; the value starts as app_start and is never
     * assigned inside this class.
     */
    @get:JvmName("previousOriginValue")
    var previousOrigin: String = "app_start"

    /**
     * Returns the same value as the property, under the JVM name the property's own getter gives
     * up.
     */
    fun getPreviousOrigin(): String = previousOrigin

    /**
     * The CPM remote config gives for an ad event (its key is the event name), 0.0 when unset.
     */
    fun getCpm(event: String): Double = remoteConfig.getDouble(event)

    /**
     * A page impression of [screen]; a null origin falls back to the previous one.
     */
    fun logScreenImpression(screen: String, origin: String?, isPremium: Boolean, hasNewFollows: Boolean, subscreenName: String?) =
        logPageImpression(
            screenName = screen,
            origin = origin ?: previousOrigin,
            isUserPremium = isPremium,
            subScreenName = subscreenName,
        )
    /**
     * These three are changed only by logPageImpression; logNavigation, logUniversalPopupEvent,
     * logAdEvent and the Crashlytics keys read currentScreenName as the screen an event happened
     * on.
     */
    var currentScreenName: String = "home"
        private set
    /**
     * -1 means the last logged impression had no numeric detailsId; a string id alone leaves it at
     * -1.
     */
    var currentDetailId: Long = -1
        private set
    var currentCompetitionId: Int = -1
        private set
    /**
     * These three flags are one-shot: logPageImpression clears all of them after every impression
     * that passes its early returns.
     */
    var wasBackgrounded: Boolean = false
    var roundSelectionPending: Boolean = false
    var backNavigation: Boolean = false
    /**
     * After any impression other than fullscreen_ad, originState is reset to idleOriginState.
     */
    private var originState: Int = 0
    private var idleOriginState: Int = 0
    private val STATE_AD_PENDING: Int = 1
    private val STATE_NOTIFICATION: Int = 2
    /**
     * Starts as an empty string, not null, then takes each logged screen name.
     */
    val screenNameFlow = MutableStateFlow<String?>("")
    val detailIdFlow = MutableStateFlow<Int>(-1)
    /**
     * While true, logPageImpression drops every impression except the video screen.
     */
    var suppressVideoEvents = false
    /**
     * Kept for resendPageImpression; video impressions never replace it.
     */
    private var lastPageImpressionBundle: Bundle? = null

    // Global analytics state
    var isAdFree: Boolean = true

    /**
     * Default MutableSharedFlow has no replay or buffer, so emit waits for every subscriber; that
     * is why logPageImpression emits from a launched coroutine, and with no subscribers the
     * impression is dropped.
     */
    private val _pageImpressions = MutableSharedFlow<PageImpression>()
    val pageImpressions: SharedFlow<PageImpression> = _pageImpressions

    // Initialize: set early user properties ONCE during creation
    init {
        // Runs during construction, before properties declared below this block (such as
        // appStatusFlow) are initialised; none of these calls touch them.
        logExperimentalFirebase()
        reportDeviceName(application.applicationContext)
        reportAndroidSdk()
        reportVendorType()
    }

    /**
     * A missing useCount reads as 0, so both a missing count and a count of 1 count as first use.
     */
    private fun isFirstUse() = sharedPreferences.getInt("useCount", 0) <= 1

    /**
     * Optional values are added only when non-null, converted to strings.
     */
    fun logExpandCard(cardType: String, screenName: String, state: String, detailsId: Int? = null, isFavoriteCompetition: Boolean? = null) {

        val bundle = Bundle()
        bundle.putString("card_type", cardType)
        bundle.putString("screen_name", screenName)
        bundle.putString("state", state)
        if (detailsId != null){
            bundle.putString("detail_id", detailsId.toString())
        }
        if (isFavoriteCompetition != null){
            bundle.putString("is_favorite_competition", isFavoriteCompetition.toString())
        }
        sendEvent(bundle, "expand_card_event")
    }

    /**
     * Sends first_app_start at most once and records that in preferences.
     */
    fun logFirstAppStart() {
        // When the flag is unset its default is the negation of isFirstUse. Example: useCount 1
        // gives default false, so the event is sent and the flag stored. Example: useCount 3 gives
        // default true, so nothing is sent and the flag stays unset, which means the check is
        // repeated on later calls.
        if (sharedPreferences.getBoolean("LOGGED_FIRST_START_EVENT", isFirstUse().not()).not()) {
            sendEvent(Bundle(), "first_app_start")
            sharedPreferences.edit { putBoolean("LOGGED_FIRST_START_EVENT", true) }
        }
    }

    /**
     * app_status reads appStatusFlow at call time; it stays closed until a lifecycle coroutine has
     * updated it.
     */
    fun logNotificationEvent(eventType: String, pushId: Int, pushType: Int, pushStatus: String? = null) {
        val bundle = Bundle()
        bundle.putString("event_type", eventType)
        bundle.putString("push_id", pushId.toString())
        bundle.putString("push_type", pushType.toString())
        // The when covers every AppStatus constant, so adding one requires a new branch here.
        bundle.putString("app_status", when (appStatusFlow.value) {
            AppStatus.OPEN -> "foreground"
            AppStatus.BACKGROUND -> "background"
            AppStatus.CLOSED -> "closed"
        })
        if (pushStatus != null) {
            bundle.putString("push_status", pushStatus)
        }
        sendEvent(bundle, "notification_event")
    }


    fun logOnboardingEvent(eventType: String) {
        val bundle = Bundle()
        bundle.putString("event_type", eventType)
        sendEvent(bundle, "onboarding_event")
    }



    /**
     * Logs one page impression and makes it the current screen. Callers set the navigation flags
     * first and can pass null for context to skip the context-based parameters and Crashlytics
     * keys.
     */
    fun logPageImpression(
        screenName: String,
        origin: String,
        detailsIdString: String? = null,
        detailsId: Int? = null,
        pageNumber: Int? = null,
        competitionId: Int? = null,
        matchStatus: Int? = null,
        provider: String? = null,
        filter: String? = null,
        roundNumber: Int? = null,
        groupNumber: Int? = null,
        subScreenName: String? = null,
        context: Context? = application.applicationContext,
        isUserPremium: Boolean? = null,
        isUserPure: Boolean? = null,
        playerProviderId: String? = null
    ) {
        // Starts as the caller's origin; the when below may replace it.
        var resolvedOrigin = origin
        
        // Debug the value of detailsId
        Timber.d("detailsId: $detailsId")



        // Both early returns happen before the flags are cleared, so a dropped impression leaves
        // backNavigation, wasBackgrounded and roundSelectionPending set for the next one.
        if (originState == STATE_AD_PENDING && screenName != "fullscreen_ad") return
        if (screenName != "video" && suppressVideoEvents) {
            return
        }
        // A numeric detailsId wins over detailsIdString when both are given.
        val effectiveDetail: Any? = detailsId ?: detailsIdString
        // Resolve the origin reported with this impression
        when {
            // The first matching branch wins, so order decides the origin. Example: backNavigation
            // true and previousOrigin notification give go_back, because that branch comes first.
            // A fullscreen_ad always reports AdLibraryService.
            screenName == "fullscreen_ad" ->
                resolvedOrigin = "AdLibraryService"
            // Widget screens keep the caller's origin even when other flags are set.
            screenName == "news_widget" || screenName == "match_widget" -> { /* keep */ }
            (previousOrigin == "match_widget" || previousOrigin == "news_widget") && origin != "scroll_sub_screen" ->
                resolvedOrigin = previousOrigin
            // Checked before backNavigation, so a pending notification state beats go_back.
            originState == STATE_NOTIFICATION ->
                resolvedOrigin = "notification"
            // A refresh or the AI summary screen keeps its own origin even after a back
            // navigation.
            backNavigation && screenName != "news_article_ai_summary" && origin != "refresh" ->
                resolvedOrigin = "go_back"
            // Reached only when no earlier branch matched, for example a forward navigation after
            // a notification-origin screen.
            previousOrigin == "notification" ->
                resolvedOrigin = "notification"
            // A return from background reports app_start, except on the listed screens or a
            // refresh.
            wasBackgrounded && screenName != "news_article_ai_summary" && screenName != "match_widget" && screenName != "news_widget" && origin != "refresh" ->
                resolvedOrigin = "app_start"
            // When nothing matches, the caller's origin is kept unchanged.
            roundSelectionPending -> resolvedOrigin = "select_round"
            previousOrigin == "home" -> resolvedOrigin = "home"
        }

        // The flags are cleared after the origin is resolved, so each one affects exactly one
        // logged impression.
        backNavigation = false
        wasBackgrounded = false
        roundSelectionPending = false
        // A fullscreen ad leaves originState as it is, so the page shown after the ad still sees
        // the pending state.
        if (screenName != "fullscreen_ad") originState = idleOriginState

        currentScreenName = screenName
        // Only the numeric detailsId is stored, widened to Long; otherwise -1.
        currentDetailId = detailsId?.toLong() ?: -1
        currentCompetitionId = competitionId ?: -1
        Timber.d("currentDetailId: $currentDetailId")
        screenNameFlow.value = screenName
        // Falls back from detailsId to competitionId to -1. Example: detailsId null and
        // competitionId 17 give 17.
        detailIdFlow.value = detailsId ?: competitionId ?: -1

        val eventName = "page_impression"
        val bundle = Bundle()

        bundle.putString("screen_name", screenName)
        bundle.putString("origin", resolvedOrigin)
        bundle.putString("ad_free", isAdFree.not().toString())
        if (isUserPremium != null) bundle.putString("is_premium", isUserPremium.toString())
        if (isUserPure != null) bundle.putString("is_pure", isUserPure.toString())
        bundle.putString("user_consent", consentManager.consentStatusString)
        if (effectiveDetail != null) bundle.putString("detail_id", effectiveDetail.toString())
        if (pageNumber != null) bundle.putString("page_number", pageNumber.toString())
        if (competitionId != null) bundle.putString("competition_id", competitionId.toString())
        if (matchStatus != null) bundle.putString("match_status", matchStatus.toString())
        if (provider != null) bundle.putString("provider", provider)
        if (filter != null) bundle.putString("filter", filter)
        if (roundNumber != null) bundle.putString("round_number", roundNumber.toString())
        if (groupNumber != null) bundle.putString("group_number", groupNumber.toString())
        if (subScreenName != null) bundle.putString("sub_screen_name", subScreenName)
        if (playerProviderId != null) bundle.putString("player_provider_id", playerProviderId)

        // Accessibility settings, only sent with consent for purpose 1
        if (context != null && consentManager.hasPurposeConsent(1)) {
            // Purpose 1 consent is checked on every impression, so a change in consent applies
            // from the next impression.
            bundle.putString("display_zoom", getDisplayScalePercent(context).toString())
            bundle.putString("dynamic_text_size", getFontScalePercent(context).toString())
            bundle.putString("has_bold_text", isBoldTextEnabled(context).toString())
            bundle.putString("system_ui_mode", accessibilityService.themeMode)
        }
        // Sent without a consent check, unlike the accessibility values above.
        bundle.putString("app_ui_mode", sharedPreferences.getDarkModeValue())

        // App state
        appStateManager.updateScreen(screenName, competitionId ?: -1)

        // Emit page impression to subscribers
        scope.launch { _pageImpressions.emit(PageImpression(screenName, resolvedOrigin)) }

        // The bundle stored here is the same instance passed to sendEvent below.
        if (screenName != "video") lastPageImpressionBundle = bundle
        sendEvent(bundle, eventName)
        // Runs after every impression that is logged, so the Crashlytics keys follow the latest
        // screen.
        setCrashlyticsKeys(context)
    }

    /**
     * A favourite team was set or removed ([action]) from [source].
     */
    fun logFavoriteTeamEvent(action: String, source: String, id: String) {
        val bundle = Bundle()
        bundle.putString("event_type", action)
        bundle.putString("origin", source)
        bundle.putString("detail_id", id)
        sendEvent(bundle, "favorite_team_event")
    }

    /**
     * A navigation to [target] (e.g. opening a player profile), with the CPM remote config gives
     * for it.
     */
    fun logNavigation(eventType: String, target: String, adjustCpm: Double = 0.0) {
        // adjustCpm defaults to 0.0, and the screen is the one from the last page impression.
        val bundle = Bundle()
        bundle.putString("event_type", eventType)
        bundle.putString("target", target)
        bundle.putString("screen_name", currentScreenName)
        bundle.putString("adjust_cpm", adjustCpm.toString())
        sendEvent(bundle, "navigation_event")
    }

    /** A tap on a match row of [screenName]'s list. */
    fun trackMatchClick(screenName: String) {
        val bundle = Bundle()
        bundle.putString("screen_name", screenName)
        sendEvent(bundle, "match_click")
    }

    /** A tap on a group label of [screenName]'s list. */
    fun trackGroupClick(screenName: String) {
        val bundle = Bundle()
        bundle.putString("screen_name", screenName)
        sendEvent(bundle, "group_click")
    }

    /** Reports the CPM remote config gives for [cpmKey] to Adjust as revenue. */
    fun logAdjustEvent(cpmKey: String) {
        // The revenue value returned by trackRevenue is discarded.
        trackRevenue(cpmKey)
    }

    /**
     * Both values are sent as given, with no checks.
     */
    fun logPermissionEvent(eventType: String, status: String) {
        val bundle = Bundle()
        bundle.putString("event_type", eventType)
        bundle.putString("status", status)
        sendEvent(bundle, "permission_event")
    }

    fun logFentenoEvent(eventType: String) {
        val bundle = Bundle()
        bundle.putString("event_type", eventType)
        sendEvent(bundle, "fenteno_event")
    }

    /**
     * Sends an empty bundle, so its history entry holds only the header line.
     */
    fun logEvent(event: String) { sendEvent(Bundle(), event) }

    /**
     * pushgroup and itemBit are added only when non-null.
     */
    fun logSettingsEvent(eventType: String, settingsType: String, item: String, pushgroup: Int? = null, itemBit: Int? = null) {
        val bundle = Bundle()
        bundle.putString("event_type", eventType)
        bundle.putString("settings_type", settingsType)
        bundle.putString("item", item)
        if (pushgroup != null) bundle.putString("pushgroup", pushgroup.toString())
        if (itemBit != null) bundle.putString("item_bit", itemBit.toString())
        sendEvent(bundle, "settings_event")
    }

    fun logSupportEvent(eventType: String, errorStatus: String? = null) {
        val bundle = Bundle()
        bundle.putString("event_type", eventType)
        if (errorStatus != null) bundle.putString("error_status", errorStatus)
        sendEvent(bundle, "support_event")
    }

    fun logSyncedUserData(reason: String, settingsType: String?) {
        val bundle = Bundle()
        bundle.putString("reason", reason)
        if (settingsType != null) bundle.putString("settings_type", settingsType)
        sendEvent(bundle, "synced_user_data")
    }

    /**
     * Ids are sent as strings; ad_free is the negated isAdFree, as in page impressions.
     */
    fun logTickerEvent(
        eventType: String,
        matchId: Long,
        competitionId: Int,
        matchStatus: Int?,
        tickerEventType: String? = null,
        numNewEvents: Int? = null
    ) {
        val bundle = Bundle()
        bundle.putString("event_type", eventType)
        bundle.putString("match_id", matchId.toString())
        bundle.putString("competition_id", competitionId.toString())
        bundle.putString("ad_free", isAdFree.not().toString())
        if (matchStatus != null) bundle.putString("match_status", matchStatus.toString())
        if (tickerEventType != null) bundle.putString("ticker_entry_type", tickerEventType)
        if (numNewEvents != null) bundle.putString("num_new_events", numNewEvents.toString())
        sendEvent(bundle, "ticker_event")
    }

    /**
     * Log Universal Popup events
     */
    fun logUniversalPopupEvent(eventType: UniversalPopupAnalyticsEventType, popupId: String) {
        val bundle = Bundle()
        // The enum constant's name is lowercased with Locale.ROOT, so the device locale cannot
        // change the letters.
        bundle.putString("event_type", eventType.name.lowercase(Locale.ROOT))
        bundle.putString("screen_name", currentScreenName)
        bundle.putString("universal_popup_id", popupId)
        sendEvent(bundle, "universal_popup_event")
    }

    /**
     * Does nothing until a non-video impression has been logged. The origin is written into the
     * stored bundle itself, so later resends also carry it.
     */
    fun resendPageImpression(origin: String) {
        lastPageImpressionBundle?.let {
            it.putString("origin", origin)
            sendEvent(it, "page_impression")
        }
    }

    /**
     * A null throwable is ignored.
     */
    fun recordException(throwable: Throwable?) {
        if (throwable != null) FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    // App lifecycle state
    enum class AppStatus {
        OPEN, BACKGROUND, CLOSED
    }

    /**
     * Starts as CLOSED until a lifecycle method's coroutine has run.
     */
    val appStatusFlow = MutableStateFlow(AppStatus.CLOSED)

    /**
     * Emits on the main dispatcher and returns the launched Job; a StateFlow emit just sets the
     * value.
     */
    fun onAppOpened() = scope.launch(Dispatchers.Main) { appStatusFlow.emit(AppStatus.OPEN) }

    fun onAppBackgrounded() = scope.launch {
        // Set inside the coroutine, so the flag is true only once that coroutine has run, not when
        // the call returns.
        wasBackgrounded = true
        appStatusFlow.emit(AppStatus.BACKGROUND)
    }

    fun onAppClosed() = scope.launch {
        appStatusFlow.emit(AppStatus.CLOSED)
    }

    /**
     * Tracks a revenue event
     * @param key The remote config key of the revenue value to track
     * @param pauseAfterTracking Passed on to the revenue tracking
     * @return The calculated revenue value in euros
     */
    fun trackRevenue(
        key: String,
        pauseAfterTracking: Boolean = false
    ): Double {
        // Get the revenue value from remote config
        val fetchedValue = remoteConfig.getDouble(key)

        // Calculate the revenue to track from the fetched value
        val calculatedValue = adjust.addAdRevenue(fetchedValue).toDouble()

        // Logs the key, the fetched value, the value from addAdRevenue and whether Adjust is
        // enabled.
        Timber.tag("ADJUST").d("trackRevenueEvent: $key fetched: ${fetchedValue}€ calculated: ${calculatedValue}€ adjustEnabled: ${adjust.enabled}")

        adjust.trackRevenue(calculatedValue, pauseAfterTracking)

        return calculatedValue
    }

    /**
     * The default is read from preferences on every call without an argument; the property is
     * stored as true or false text.
     */
    fun logExperimentalFirebase(
        useExperimentalFirebase: Boolean = sharedPreferences.getBoolean("use_experimental_firebase_prefs", false)
    ) = analyticsReporter.setUserProperty("experimental_firebase", "$useExperimentalFirebase")


    /**
     * A null value is passed on unchanged.
     */
    fun setUserProperty(name: String, value: String?) = analyticsReporter.setUserProperty(name, value)

    /**
     * Build.MANUFACTURER is reported as given by the device.
     */
    fun reportVendorType() = analyticsReporter.setUserProperty("vendor_type", Build.MANUFACTURER)


    /**
     * The SDK level is reported as a decimal string, set once from init.
     */
    private fun reportAndroidSdk() = analyticsReporter.setUserProperty("android_sdk", Build.VERSION.SDK_INT.toString())

    /**
     * Update Firebase consent signals
     * Always sets consent explicitly (GRANTED or DENIED) for each type
     * If doesGdprApplies is false: always GRANTED (non-GDPR regions)
     * If doesGdprApplies is true: use the individual consent status
     */
    fun updateConsent(consent: Consent) {
        // Each type is DENIED only when GDPR applies and its own flag is off. Example:
        // doesGdprApplies false gives all four GRANTED; true with isAdStorageEnabled false gives
        // AD_STORAGE DENIED and leaves the others to their own flags.
        val consentMap = mapOf(
            FirebaseAnalytics.ConsentType.AD_STORAGE to
                    if (consent.doesGdprApplies && !consent.isAdStorageEnabled) {
                        FirebaseAnalytics.ConsentStatus.DENIED
                    } else {
                        FirebaseAnalytics.ConsentStatus.GRANTED
                    },
            FirebaseAnalytics.ConsentType.AD_USER_DATA to
                    if (consent.doesGdprApplies && !consent.isAdUserDataEnabled) {
                        FirebaseAnalytics.ConsentStatus.DENIED
                    } else {
                        FirebaseAnalytics.ConsentStatus.GRANTED
                    },
            FirebaseAnalytics.ConsentType.AD_PERSONALIZATION to
                    if (consent.doesGdprApplies && !consent.isAdPersonalizationEnabled) {
                        FirebaseAnalytics.ConsentStatus.DENIED
                    } else {
                        FirebaseAnalytics.ConsentStatus.GRANTED
                    },
            FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE to
                    if (consent.doesGdprApplies && !consent.isAnalyticsStorageEnabled) {
                        FirebaseAnalytics.ConsentStatus.DENIED
                    } else {
                        FirebaseAnalytics.ConsentStatus.GRANTED
                    }
        )
        firebaseAnalytics.setConsent(consentMap)

        // Log firstUse after consent is updated (consent processed)
        // This ensures firstUse is logged only after consent decision
        logFirstAppStart()
    }

    fun logAdEvent(eventType: String, format: String, trigger: String? = null, adReference: String? = null, hasXPromo: Boolean? = null, revenue: Double? = null, adProviderName: String? = null, adNetworkName: String? = null, adSource: String? = null, adPage: String? = null) {
        val bundle = Bundle()
        // A fullscreen ad triggered on-notification is reported on launch_screen instead of the
        // current screen.
        val screenName = if (format == "fullscreen" && trigger == "on-notification") "launch_screen" else currentScreenName
        bundle.putString("event_type", eventType)
        bundle.putString("format", format)
        bundle.putString("screen_name", screenName)
        bundle.putString("user_consent", consentManager.consentStatusString)
        if (trigger != null) bundle.putString("trigger", trigger)
        if (adReference != null) bundle.putString("ad_reference", adReference)
        if (adSource != null) bundle.putString("ad_source", adSource)
        if (adPage != null) bundle.putString("ad_page", adPage)
        if (hasXPromo != null) bundle.putString("has_x_promo", hasXPromo.toString())
        if (adProviderName != null) bundle.putString("sdk", adProviderName)
        if (adNetworkName != null) bundle.putString("network", adNetworkName)
        // A revenue value sends a separate ad_impression event before ad_event, and only when
        // remote config enables it.
        if (revenue != null) logAdImpression(revenue)
        sendEvent(bundle, "ad_event")
    }

    /**
     * Sends revenue in Firebase's standard value and currency parameters, always in EUR.
     */
    fun logAdImpression(revenue: Double) {
        if (remoteConfig.isReportRevenueToFirebase) {

            val bundle = Bundle()
            bundle.putDouble(FirebaseAnalytics.Param.VALUE, revenue)
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, "EUR")
            sendEvent(bundle, "ad_impression")

        }
    }

    /**
     * Every event path in this class ends here: the history entry first, then the debugger, then
     * the reporter.
     */
    fun sendEvent(bundle: Bundle, eventName: String) {
        formatBundleForDebug(bundle, eventName)
        analyticsDebugger.sendEvent(bundle, eventName)
        analyticsReporter.logEvent(eventName, bundle)
    }

    fun logBounceApp(reason: String, provider: String? = null) {
        val bundle = Bundle()
        bundle.putString("reason", reason)
        if (provider != null) {
            bundle.putString("provider", provider)
        }
        sendEvent(bundle, "bounce_app")
    }

    /**
     * The url is sent as given.
     */
    fun logDataError(errorType: String, url: String, serverName: String? = null) {
        val bundle = Bundle()
        bundle.putString("error_type", errorType)
        bundle.putString("url", url)
        if (serverName != null) {
            bundle.putString("server_name", serverName)
        }
        sendEvent(bundle, "data_error")
    }

    /**
     * Builds the history text from keys sorted alphabetically. Example: event expand_card_event
     * with card_type x and state open gives a bold header with the event name and time, then
     * "card_type: <em>x</em><br>state: <em>open</em>", with no trailing br.
     */
    private fun formatBundleForDebug(bundle: Bundle, eventName: String) {
        var s = ""
        var sFormatted = ""
        bundle.keySet().sorted().forEach {
            val key = padKey(it)
            val value: Any? = bundle.get(it)
            s += "$key: $value\n"
        }
        s = s.removeSuffix(",")
        s = ".\n" + padKey("event") + ": $eventName\n" + s
        bundle.keySet().sorted().forEach {
            sFormatted += "$it: <em>${bundle.get(it)}</em><br>"
        }
        sFormatted = sFormatted.removeSuffix("<br>")
        // The time uses the default locale and time zone, with milliseconds.
        val date = SimpleDateFormat("HH:mm:ss.SSS").format(Date())
        val header = "<strong>$eventName: <em>$date</em></strong><br>"
        recordHistory(eventName,"$header$sFormatted")
    }

    private fun recordHistory(eventName: String, text: String) {
        analyticsHistory.log(eventName, text)
    }

    /**
     * Everything runs inside one try, so an exception from any key stops the remaining keys for
     * this call and is recorded to Crashlytics instead of reaching the caller.
     */
    private fun setCrashlyticsKeys(context: Context?) {
        try {
            val cr = FirebaseCrashlytics.getInstance()
            cr.setCustomKey("language", Locale.getDefault().language)
            cr.setCustomKey("region", Locale.getDefault().country)
            cr.setCustomKey("ad_free", isAdFree.not())
            cr.setCustomKey("night_mode", AppCompatDelegate.getDefaultNightMode())
            cr.setCustomKey("last_screen_name", currentScreenName)
            // The first entry of SUPPORTED_ABIS is the device's preferred ABI.
            cr.setCustomKey("abi", Build.SUPPORTED_ABIS[0])
            cr.setCustomKey("system_version", System.getProperty("os.version") ?: "unknown")
            cr.setCustomKey("talkback_enabled", accessibilityService.touchExplorationFlow.value)
            // Reports 0 when the preference has never been written.
            cr.setCustomKey("last_app_update_time", sharedPreferences.getLong("last_app_update_time", 0))
            if (context != null) {
                // Accessibility data is only sent with consent for purpose 1
                if (consentManager.hasPurposeConsent(1)) {
                    cr.setCustomKey("display_zoom", getDisplayScalePercent(context))
                    cr.setCustomKey("dynamic_text_size", getFontScalePercent(context))
                    cr.setCustomKey("has_bold_text", isBoldTextEnabled(context))
                    cr.setCustomKey("system_ui_mode", accessibilityService.themeMode)
                }
                // These keys need only a context, not consent.
                cr.setCustomKey("app_ui_mode", sharedPreferences.getDarkModeValue())
                cr.setCustomKey("theme", context.resources.getString(R.string.theme_name))
                // Stores the integer result code, where 0 means Play services are available.
                cr.setCustomKey("play_services_available", GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context))
                cr.setCustomKey("network_state", Utils.getNetworkTypeName(context))
                // device_name is set only when isTADevice is true for this context.
                if (with(Utils) { context.isTADevice() }) cr.setCustomKey("device_name", with(Utils) { context.getDeviceName() })
                // Add external device ID if available
                if (externalDeviceIdManager.deviceId.isNotBlank()) {
                    cr.setCustomKey("external_device_id", externalDeviceIdManager.deviceId)
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Pads with spaces to 25 characters; longer keys come back unchanged. Example: event (5
     * characters) gets 20 spaces.
     */
    private fun padKey(key: String): String {
        var result = key
        while (result.length < 25) {
            result += " "
        }
        return result
    }

    /**
     * Called once from init with the application context.
     */
    private fun reportDeviceName(context: Context) {
        // The device name is only reported on TA devices
        if (with(Utils) { context.isTADevice() }) analyticsReporter.setUserProperty("ta_device_name", with(Utils) { context.getDeviceName() })
    }

    companion object
}
