/*
 * Holds the settings of one content ad placement parsed from JSON: Gson's SerializedName binds
 * each property to a snake_case key, and Parcelable lets the object be passed between Android
 * components.
 */
package com.belderex.core.a_newstructure.data.model.ads

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every property is nullable and defaulted, so a missing JSON key leaves null, or false for the
 * four Boolean flags. Because all parameters have defaults, Kotlin also emits a no-argument
 * constructor that Gson can use to apply them, but an explicit JSON null still yields null, even
 * for the flags. Parcelize generates the Parcel code, so AdIntegrationDataModel must itself be
 * parcelable.
 */
@Parcelize
data class ContentAdDataModel(
    @SerializedName("ad_integrations") val adIntegrations: List<AdIntegrationDataModel>? = null,
    @SerializedName("device_types") val deviceTypes: List<Int>? = null,
    @SerializedName("height") val height: Int? = null,
    @SerializedName("hook_origin") val hookOrigin: String? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("key") val key: String? = null,
    @SerializedName("margin_bottom") val marginBottom: Int? = null,
    @SerializedName("margin_top") val marginTop: Int? = null,
    @SerializedName("min_keep_alive_seconds") val minKeepAliveSeconds: Int? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("width") val width: Int? = null,
    @SerializedName("whitelist_app") val whitelistApp: List<String>? = null,
    @SerializedName("whitelist_countries") val whitelistCountries: List<String>? = null,
    @SerializedName("blacklist_app") val blacklistApp: List<String>? = null,
    @SerializedName("blacklist_countries") val blacklistCountries: List<String>? = null,
    @SerializedName("hide_empty") val hideEmpty: Boolean? = false,
    @SerializedName("reload_on_manual_refresh") val reloadOnManualRefresh: Boolean? = false,
    @SerializedName("reload_on_auto_refresh") val reloadOnAutoRefresh: Boolean? = false,
    @SerializedName("format") val format: String? = null,
    @SerializedName("content_type") val contentType: String? = null,
    @SerializedName("show_for_ad_free_users") val showForAdFreeUsers: Boolean? = false
) : Parcelable
