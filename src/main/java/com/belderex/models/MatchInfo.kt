/*
 * Describes one informational or sponsored item attached to a match, read from JSON through Gson.
 * Each @SerializedName maps a snake_case key onto a camelCase property.
 */
package com.belderex.models

import com.google.gson.annotations.SerializedName

/**
 * The defaults on ctaColor and on the tracking and ad fields apply only when Kotlin code calls
 * this constructor and leaves those arguments out.
 */
data class MatchInfo(
        @SerializedName("info_type")
        val infoType: String,
        val icon: String,
        val title: String,
        val subtitle: String,
        @SerializedName("icon_url")
        val iconUrl: String,
        @SerializedName("cta_title")
        val ctaTitle: String,
        @SerializedName("cta_color")
        val ctaColor: String? = "#000000",
        @SerializedName("cta_url")
        val ctaUrl: String,
        @SerializedName("internal_tracking_url")
        val internalTrackingUrl: String? = null,
        @SerializedName("external_tracking_url")
        val externalTrackingUrl: String? = null,
        val country: String?,
        val sponsored: Boolean,
        @SerializedName("show_only_adfree")
        val showOnlyAdFree: Boolean,
        @SerializedName("ad_reference")
        val adReference: String? = null
)
