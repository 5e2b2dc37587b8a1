package com.belderex.core.models.coredata

import com.google.gson.annotations.SerializedName

/**
 * Global ad configuration for advertising across different screen types
 *
 * This model represents advertising configuration for specific screens/sections of the app,
 * including ad formats, dimensions, and display settings.
 */
data class GlobalAdModel(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("updated_at")
    val updatedAt: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("width")
    val width: Int? = null,
    @SerializedName("height")
    val height: Int? = null,
    @SerializedName("screen_name")
    val screenName: String? = null,
    @SerializedName("global_ads_bookings_id")
    val globalAdsBookingsId: Int? = null,
    @SerializedName("bg_color")
    val bgColor: String? = null,
    @SerializedName("bg_color_dark")
    val bgColorDark: String? = null,
    @SerializedName("script")
    val script: String? = null,
    @SerializedName("base_url")
    val baseUrl: String? = null
)
