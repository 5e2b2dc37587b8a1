/*
 * Carries one ad slot's settings as Gson reads them from JSON: size, margins, targeting lists,
 * reload flags and format. Every field is nullable. Being Parcelable, an instance can travel
 * inside a Bundle or Intent as one value.
 */
package com.belderex.core.a_newstructure.data.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class ContentAdDataModel(
    @SerializedName("ad_integrations")
    val adIntegrations: List<AdIntegrationDataModel>?,
    @SerializedName("device_types")
    val deviceTypes: List<Int>?,
    @SerializedName("height")
    val height: Int?,
    @SerializedName("hook_origin")
    val hookOrigin: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("key")
    val key: String?,
    @SerializedName("margin_bottom")
    val marginBottom: Int?,
    @SerializedName("margin_top")
    val marginTop: Int?,
    @SerializedName("min_keep_alive_seconds")
    val minKeepAliveSeconds: Int?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("width")
    val width: Int?,
    @SerializedName("whitelist_app")
    val whitelistApp: List<String>?,
    @SerializedName("whitelist_countries")
    val whitelistCountries: List<String>?,
    @SerializedName("blacklist_app")
    val blacklistApp: List<String>?,
    @SerializedName("blacklist_countries")
    val blacklistCountries: List<String>?,
    @SerializedName("hide_empty")
    val hideEmpty: Boolean?,
    @SerializedName("reload_on_manual_refresh")
    val reloadOnManualRefresh: Boolean?,
    @SerializedName("reload_on_auto_refresh")
    val reloadOnAutoRefresh: Boolean?,
    @SerializedName("format")
    val format: String?
) : Parcelable
