/*
 * Holds one popup definition that Gson fills from snake_case JSON keys, and decides whether that
 * popup fits a given screen and entity. isCorrectEntity checks the id list first, then turns the
 * type string into an enum through getEntityType and compares the screen name with a fixed set of
 * names for that type. popupKey builds a per-popup string key from id.
 */
package com.belderex.ui.popup

import com.google.gson.annotations.SerializedName

data class UniversalPopupConfig(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("active")
    var active: Boolean = false,
    @SerializedName("screen_name")
    var screenName: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("call_to_action")
    var callToAction: String? = null,
    @SerializedName("call_to_action_url")
    var callToActionURL: String? = null,

    @SerializedName("image")
    var image: String? = null,
    @SerializedName("show_for_new_users")
    var showForNewUsers: Boolean? = null,
    @SerializedName("show_for_premium_users")
    var showForPremiumUsers: Boolean? = null,
    @SerializedName("is_force_update_popup")
    var isForceUpdatePopup: Boolean? = null,
    @SerializedName("min_app_starts")
    var minAppStarts: Int? = null,
    @SerializedName("after_days")
    var afterDays: Int? = null,
    @SerializedName("min_session_duration")
    var minSessionDuration: Int? = null,
    @SerializedName("call_to_reject")
    var callToReject: String? = null,
    @SerializedName("every_session")
    var everySession: Boolean? = null,
    
    @SerializedName("custom_start")
    val customStart: String? = null,
    @SerializedName("custom_end")
    val customEnd: String? = null,
    @SerializedName("entity_id")
    val entityId: List<Int>? = null,
    @SerializedName("entity_type")
    val entityType: String? = null,
    @SerializedName("every_nth_session")
    val everyNthSession: Int? = null,
    @SerializedName("days_premium_expired")
    val daysPremiumExpired: Int? = null,
) {
    // Inserts id as-is, so a null id gives "universal_popup_null" and every popup without an id
    // shares that key.
    fun popupKey(): String {
        return "universal_popup_$id"
    }

    fun getEntityType(): UniversalPopupEntityType? {
        // The match ignores case, so "News_Category" gives NEWS_CATEGORY; a null or unknown string
        // gives null.
        return when(entityType?.lowercase()) {
            "match" -> UniversalPopupEntityType.MATCH
            "competition" -> UniversalPopupEntityType.COMPETITION
            "news" -> UniversalPopupEntityType.NEWS
            "news_category" -> UniversalPopupEntityType.NEWS_CATEGORY
            "pushgroup" -> UniversalPopupEntityType.PUSH_GROUP
            else -> null
        }
    }

    fun isCorrectEntity(screenName: String, detailsId: Int): Boolean {
        // A null entityId list skips the id check, so any detailsId passes. A non-null list
        // requires detailsId to be in it, so an empty list always returns false.
        entityId?.let {
            if (!it.contains(detailsId)) {
                return false
            }
        }

        // A missing or blank entity type never matches a screen
        return entityType?.takeIf { it.isNotBlank() }?.let {
            // getEntityType reads entityType again instead of the lambda value. A non-blank but
            // unknown type such as "player" reaches the null branch and returns false.
            when(getEntityType()) {
                // For example, type "match" with screenName "match_lineup" gives true, while
                // "competition_news" gives false.
                UniversalPopupEntityType.MATCH ->
                    listOf(
                        "match_details",
                        "match_stats",
                        "match_standings",
                        "match_lineup",
                        "match_live_ticker"
                    ).contains(screenName)
                UniversalPopupEntityType.COMPETITION ->
                    listOf(
                        "competition_matches",
                        "competition_standings",
                        "competition_scorers",
                        "competition_news",
                        "competition_highlights",
                    ).contains(screenName)
                UniversalPopupEntityType.NEWS ->
                    "news_article" == screenName
                UniversalPopupEntityType.NEWS_CATEGORY ->
                    "category_news" == screenName
                UniversalPopupEntityType.PUSH_GROUP ->
                    "pushgroup" == screenName
                // The when takes a nullable enum, so it needs this branch to cover every case.
                null -> false
            }
        } ?: false
    }
}
