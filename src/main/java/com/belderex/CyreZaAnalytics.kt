/*
 * Builds Firebase Analytics events from a small amount of session state: the current origin, the
 * last screen, a one-shot round-selector flag and the app status. Each log method turns its
 * arguments into key/value pairs and hands them to send. send starts the bundle with the current
 * origin, skips null values, stores an Int or Long as a long and anything else as a string, then
 * logs the event only when a FirebaseAnalytics instance is set. logPageImpression is the one log
 * method that moves the origin forward for later events.
 */
package com.belderex

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The analytics of the old View generation, reached as AppModule.firebase.analytics(): each log
 * call sends one Firebase Analytics event whose parameters are the non-null arguments. The Compose
 * app uses com.belderex.core.analytics.CyreZaAnalytics instead.
 */
class CyreZaAnalytics(private var firebaseAnalytics: FirebaseAnalytics?) {

    /**
     * appHasEnteredBackground moves the status to BACKGROUND, and setAppStatus can set any of the
     * three.
     */
    enum class AppStatus { OPEN, BACKGROUND, CLOSED }

    /**
     * Starts as "app_start", so every event sent before the first page impression reports that
     * origin.
     */
    private var origin: String = "app_start"
    /**
     * Stays empty until the first logPageImpression.
     */
    private var screen: String = ""
    private var appStatus: AppStatus = AppStatus.OPEN
    private var interstitialShowing = false
    /**
     * Set through setOriginIsSelectRound and consumed by the next logPageImpression, which then
     * resets it.
     */
    private var selectRoundOrigin = false

    /** The origin the next page impression reports. */
    @set:JvmName("updateCurrentOrigin")
    var currentOrigin: String
        get() = origin
        set(value) { origin = value }
    /** The screen of the last page impression. */
    val currentScreen: String get() = screen
    @set:JvmName("updateShowingInterstitial")
    var showingInterstitial: Boolean
        get() = interstitialShowing
        set(value) { interstitialShowing = value }

    /** Where the notification that opened the app stands: NOTIFICATION_NULL, _IN_TRANSIT or _ARRIVED. */
    val NOTIFICATION_NULL = 0
    val NOTIFICATION_IN_TRANSIT = 1
    val NOTIFICATION_ARRIVED = 2
    /**
     * A plain mutable Int with no checks, so values outside 0..2 are stored as given.
     */
    var notificationState = NOTIFICATION_NULL

    /**
     * Passing null silences all later events without any error, because send calls logEvent
     * through a safe call.
     */
    fun setFirebaseAnalytics(firebaseAnalytics: FirebaseAnalytics?) {
        this.firebaseAnalytics = firebaseAnalytics
    }

    fun setCurrentOrigin(origin: String) {
        this.origin = origin
    }

    fun setShowingInterstitial(showing: Boolean) {
        interstitialShowing = showing
    }

    fun setOriginIsSelectRound(selectRound: Boolean) {
        selectRoundOrigin = selectRound
    }

    fun setAppStatus(status: AppStatus) {
        appStatus = status
    }

    /**
     * The status changes before the event is sent. The event carries only the origin key.
     */
    fun appHasEnteredBackground() {
        appStatus = AppStatus.BACKGROUND
        send("app_background")
    }

    /**
     * Every argument but screenName may be null and is then left out of the bundle. A null origin
     * falls back to the stored one.
     */
    fun logPageImpression(
        screenName: String, origin: String?, detailsId: Int? = null, pageNumber: Int? = null,
        competitionId: Int? = null, matchStatus: Int? = null, roundNumber: Int? = null, groupNumber: Int? = null,
        filter: String? = null, subScreen: String? = null, context: Context? = null, category: Int? = null,
        categoryName: String? = null, newsId: Int? = null, newsProvider: String? = null,
    ) {
        screen = screenName
        // Example: with the stored origin "home", logPageImpression("match", null, detailsId = 5)
        // sends origin "home", screen_name "match" and details_id 5 as a long. It then stores
        // "match" as the origin for the next event.
        send("page_impression", "screen_name" to screenName, "origin" to (origin ?: this.origin),
            "details_id" to detailsId, "page_number" to pageNumber, "competition_id" to competitionId,
            "match_status" to matchStatus, "round_number" to roundNumber, "group_number" to groupNumber,
            "filter" to filter, "category" to category, "category_name" to categoryName, "sub_screen" to subScreen,
            "news_id" to newsId, "provider" to newsProvider)
        // A round picked in the round selector is the origin of the next page only.
        this.origin = if (selectRoundOrigin) "select_round" else screenName
        selectRoundOrigin = false
    }

    /**
     * xPromo, a Boolean, goes into the bundle as the string "true" or "false".
     */
    fun logAdEvent(eventType: String, format: String, trigger: String? = null, adReference: String? = null, xPromo: Boolean? = null) =
        send("ad_event", "event_type" to eventType, "format" to format, "trigger" to trigger, "ad_reference" to adReference, "x_promo" to xPromo)

    fun logSettingsEvent(eventType: String, settingsType: String, item: String? = null, pushGroup: Int? = null, itemBit: Int? = null) =
        send("settings", "event_type" to eventType, "settings_type" to settingsType, "item" to item, "pushgroup" to pushGroup, "item_bit" to itemBit)

    fun logBounceApp(reason: String, provider: String? = null) = send("bounce_app", "reason" to reason, "provider" to provider)

    fun logDataError(errorType: String, url: String, serverName: String? = null) =
        send("data_error", "error_type" to errorType, "url" to url, "server_name" to serverName)

    fun logLiveAnimationEvent(eventType: String, playType: String, interactionType: String? = null, matchId: Int? = null, minute: Int? = null, score: String? = null) =
        send("live_animation", "event_type" to eventType, "play_type" to playType, "interaction_type" to interactionType, "match_id" to matchId, "minute" to minute, "score" to score)

    fun logExpandCardEvent(type: String, screenName: String, action: String, index: Int? = null, isFavorite: Boolean? = null) =
        send("expand_card", "card_type" to type, "screen_name" to screenName, "state" to action, "index" to index, "is_favorite" to isFavorite)

    fun logSupportEvent(eventType: String, errorStatus: String? = null) =
        send("support", "event_type" to eventType, "error_status" to errorStatus)

    /**
     * interactionValue accepts any Number. An Int or Long is stored as a long, while a Double such
     * as 4.99 is stored as the string "4.99".
     */
    fun logSubscriptionEvent(event: String, interactionType: String? = null, interactionValue: Number? = null, period: String? = null) =
        send("subscription", "event" to event, "interaction_type" to interactionType, "interaction_value" to interactionValue, "period" to period)

    fun logSyncDataEvent(reason: String?, settingsType: String?) =
        send("synced_user_data", "reason" to reason, "settings_type" to settingsType)

    /**
     * pushId and pushType are non-null Ints, so they are always present as longs.
     */
    fun logNotificationEvent(eventType: String, pushId: Int, pushType: Int, replaceType: String? = null) =
        send("notification", "event_type" to eventType, "push_id" to pushId, "push_type" to pushType, "replace_type" to replaceType)

    /**
     * Builds one Bundle per event from the pairs, in argument order, so a later pair with the same
     * key replaces an earlier one.
     */
    private fun send(event: String, vararg params: Pair<String, Any?>) {
        val bundle = Bundle()
        // The origin is written first, so a pair keyed "origin", as logPageImpression passes,
        // replaces it.
        bundle.putString("origin", origin)
        for ((key, value) in params) {
            // Only Int and Long become numeric values. A Boolean and every other type are stored
            // as their toString() text.
            when (value) {
                null -> Unit
                is Int -> bundle.putLong(key, value.toLong())
                is Long -> bundle.putLong(key, value)
                is Boolean -> bundle.putString(key, value.toString())
                else -> bundle.putString(key, value.toString())
            }
        }
        // With no FirebaseAnalytics instance set, the bundle is built and then dropped.
        firebaseAnalytics?.logEvent(event, bundle)
    }
}
