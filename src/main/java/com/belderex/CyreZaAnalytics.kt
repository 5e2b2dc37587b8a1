package com.belderex

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The analytics of the old View generation, reached as AppModule.firebase.analytics(): each log
 * call sends one Firebase Analytics event whose parameters are the non-null arguments. The Compose
 * app uses com.belderex.core.analytics.CyreZaAnalytics instead.
 */
class CyreZaAnalytics(private var firebaseAnalytics: FirebaseAnalytics?) {

    enum class AppStatus { OPEN, BACKGROUND, CLOSED }

    private var origin: String = "app_start"
    private var screen: String = ""
    private var appStatus: AppStatus = AppStatus.OPEN
    private var interstitialShowing = false
    private var selectRoundOrigin = false

    /** The origin the next page impression reports. */
    val currentOrigin: String get() = origin
    /** The screen of the last page impression. */
    val currentScreen: String get() = screen
    val showingInterstitial: Boolean get() = interstitialShowing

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

    fun appHasEnteredBackground() {
        appStatus = AppStatus.BACKGROUND
        send("app_background")
    }

    fun logPageImpression(screenName: String, origin: String?) {
        screen = screenName
        send("page_impression", "screen_name" to screenName, "origin" to (origin ?: this.origin))
        // A round picked in the round selector is the origin of the next page only.
        this.origin = if (selectRoundOrigin) "select_round" else screenName
        selectRoundOrigin = false
    }

    fun logAdEvent(eventType: String, format: String, trigger: String? = null, adReference: String? = null, xPromo: Boolean? = null) =
        send("ad_event", "event_type" to eventType, "format" to format, "trigger" to trigger, "ad_reference" to adReference, "x_promo" to xPromo)

    fun logSettingsEvent(eventType: String, settingsType: String, item: String? = null, pushGroup: Int? = null, itemBit: Int? = null) =
        send("settings", "event_type" to eventType, "settings_type" to settingsType, "item" to item, "pushgroup" to pushGroup, "item_bit" to itemBit)

    fun logBounceApp(reason: String) = send("bounce_app", "reason" to reason)

    fun logExpandCardEvent(type: String, screenName: String, action: String, index: Int? = null, isFavorite: Boolean? = null) =
        send("expand_card", "card_type" to type, "screen_name" to screenName, "state" to action, "index" to index, "is_favorite" to isFavorite)

    fun logSupportEvent(eventType: String, errorStatus: String? = null) =
        send("support", "event_type" to eventType, "error_status" to errorStatus)

    fun logSubscriptionEvent(event: String, interactionType: String? = null, interactionValue: Number? = null) =
        send("subscription", "event" to event, "interaction_type" to interactionType, "interaction_value" to interactionValue)

    fun logSyncDataEvent(reason: String?, settingsType: String?) =
        send("synced_user_data", "reason" to reason, "settings_type" to settingsType)

    fun logNotificationEvent(eventType: String, pushId: Int, pushType: Int, replaceType: String? = null) =
        send("notification", "event_type" to eventType, "push_id" to pushId, "push_type" to pushType, "replace_type" to replaceType)

    private fun send(event: String, vararg params: Pair<String, Any?>) {
        val bundle = Bundle()
        bundle.putString("origin", origin)
        for ((key, value) in params) {
            when (value) {
                null -> Unit
                is Int -> bundle.putLong(key, value.toLong())
                is Long -> bundle.putLong(key, value)
                is Boolean -> bundle.putString(key, value.toString())
                else -> bundle.putString(key, value.toString())
            }
        }
        firebaseAnalytics?.logEvent(event, bundle)
    }
}
