/*
 * Describes one ad placement as decoded from JSON, each property bound to a snake_case key by its
 * SerializedName: slot size, margins, device, country and app allow and block lists, reload and
 * keep-alive settings, and its ad integrations.
 */
package com.belderex.core.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel write and read code from the primary constructor properties, so a
 * new field gets carried across only if it is a constructor property of a parcelable type.
 */
@Parcelize
data class CyreZaContentAd(
    @SerializedName("type") val type: String,
    @SerializedName("width") val width: Int,
    @SerializedName("height") val height: Int,
    @SerializedName("margin_top") val marginTop: Int? = null,
    @SerializedName("margin_bottom") val marginBottom: Int? = null,
    @SerializedName("device_types") val deviceTypes: List<Int>? = null,
    @SerializedName("whitelist_countries") val whitelistCountries: List<String> ? = null,
    @SerializedName("blacklist_countries") val blacklistCountries: List<String>?  = null,
    @SerializedName("whitelist_app") val whitelistFlavors: List<String>?  = null,
    @SerializedName("blacklist_app") val blacklistFlavors: List<String>?  = null,
    @SerializedName("reload_on_manual_refresh") val reloadOnManualRefresh: Boolean? = false,
    @SerializedName("reload_on_auto_refresh") val reloadOnAutoRefresh: Boolean? = false,
    @SerializedName("min_keep_alive_seconds") val minKeepAliveSeconds: Int? = null,
    @SerializedName("hide_empty") val hideEmpty: Boolean? = false,
    @SerializedName("ad_integrations") val adIntegrations: List<AdIntegration>? = null,
    @SerializedName("format") val format: String? = null,
) : Parcelable
