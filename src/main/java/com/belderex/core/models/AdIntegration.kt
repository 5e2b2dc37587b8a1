/*
 * Holds one ad integration entry that Gson reads from JSON, binding each property to a snake_case
 * key, and makes it Parcelable so it can pass between Android components. Some keys differ from
 * their property names, such as load_if_not_preloaded and whitelist_app.
 */
package com.belderex.core.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property, so nested types like AdTag must be parcelable too;
 * the nullable types let absent JSON keys hold null.
 */
@Parcelize
data class AdIntegration(
    val id: Int,
    @SerializedName("type") val type: String,
    @SerializedName("load_if_not_preloaded") val loadIfNotCached: Boolean? = false,
    @SerializedName("max_wait_for_ms") val maxWait: Long? = 0,
    @SerializedName("blacklist_countries") val blacklistCountries: List<String>? = null,
    @SerializedName("whitelist_countries") val whitelistCountries: List<String>? = null,
    @SerializedName("blacklist_app_installed") val blacklistAppInstalled: BlacklistAppId? = null,
    @SerializedName("whitelist_app") val whitelistFlavors: List<String>? = null,
    @SerializedName("blacklist_app") val blacklistFlavors: List<String>? = null,
    @SerializedName("device_types") val deviceTypes: List<Int>? = null,
    @SerializedName("ad_reference") val adReference: String? = null,
    @SerializedName("placement_ids") val placementIds: PlacementIds? = null,
    @SerializedName("ad_tag") val adTag: AdTag? = null,
    @SerializedName("global_ad_booking_id") val globalAdBookingId: Int? = null,
    @SerializedName("base_url") val baseUrl: String? = null,
) : Parcelable
