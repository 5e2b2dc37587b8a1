/*
 * Describes one ad integration entry that Gson fills from the JSON keys named in each
 * SerializedName, and that can travel between Android components as a Parcelable. Every property
 * is nullable with a null default, so keys missing from the JSON stay null, and the class can also
 * be built with no arguments.
 */
package com.belderex.core.a_newstructure.data.model.ads

import android.os.Parcelable
import com.belderex.core.a_newstructure.data.model.BlacklistAppIdDataModel
import com.belderex.core.a_newstructure.data.model.PlacementIdsDataModel
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel writing and reading code from the constructor properties, so the
 * nested model types used here must also be Parcelable.
 */
@Parcelize
data class AdIntegrationDataModel(
    @SerializedName("ad_tag") val adTag: AdTagDataModel? = null,
    @SerializedName("base_url") val baseURL: String? = null,
    @SerializedName("display_order") val displayOrder: Int? = null,
    @SerializedName("global_ad_booking_id") val globalAdBookingId: Int? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("placement_ids") val placementIds: PlacementIdsDataModel? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("whitelist_app") val whitelistApp: List<String>? = null,
    @SerializedName("whitelist_countries") val whitelistCountries: List<String>? = null,
    @SerializedName("blacklist_app") val blacklistApp: List<String>? = null,
    @SerializedName("blacklist_countries") val blacklistCountries: List<String>? = null,
    @SerializedName("device_types") val deviceTypes: List<Int>? = null,
    @SerializedName("blacklist_app_installed") val blacklistAppInstalled: BlacklistAppIdDataModel? = null,
    @SerializedName("load_if_not_preloaded") val loadIfNotPreloaded: Boolean? = null,
    @SerializedName("max_wait_for_ms") val maxWait: Long? = null,
    @SerializedName("ad_reference") val adReference: String? = null,
) : Parcelable
