/*
 * Holds one ad integration entry as decoded from JSON, where Gson maps each snake_case key to its
 * property through the serialized names. Parcelize lets the object travel in a Bundle or Intent.
 * The domain mapper reads this model next.
 */
package com.belderex.core.a_newstructure.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable because Gson leaves a property null when its key is absent. The mapper
 * then fills the scalar fields and keeps the lists, the installed-app blacklist, maxWait (read
 * from max_wait_for_ms) and adReference nullable.
 */
@Parcelize
data class AdIntegrationDataModel(
    @SerializedName("ad_tag")
    val adTag: AdTagDataModel?,

    @SerializedName("base_url")
    val baseURL: String?,

    @SerializedName("display_order")
    val displayOrder: Int?,

    @SerializedName("global_ad_booking_id")
    val globalAdBookingId: Int?,

    @SerializedName("id")
    val id: Int?,

    @SerializedName("placement_ids")
    val placementIds: PlacementIdsDataModel?,

    @SerializedName("type")
    val type: String?,

    @SerializedName("whitelist_app")
    val whitelistApp: List<String>?,

    @SerializedName("whitelist_countries")
    val whitelistCountries: List<String>?,

    @SerializedName("blacklist_app")
    val blacklistApp: List<String>?,

    @SerializedName("blacklist_countries")
    val blacklistCountries: List<String>?,

    @SerializedName("device_types")
    val deviceTypes: List<Int>?,

    @SerializedName("blacklist_app_installed")
    val blacklistAppInstalled: BlacklistAppIdDataModel?,

    @SerializedName("load_if_not_preloaded")
    val loadIfNotPreloaded: Boolean?,

    @SerializedName("max_wait_for_ms")
    val maxWait: Long?,

    @SerializedName("ad_reference")
    val adReference: String?
) : Parcelable
