/*
 * Gson model of the premium popup settings, read from snake_case JSON keys.
 */
package com.belderex.core.models.premium

import com.google.gson.annotations.SerializedName

/**
 * Gson does not apply Kotlin non-null rules, so a missing Boolean or Int key arrives as false or
 * 0.
 */
data class PremiumPopupConfig(
    @SerializedName("subscription_available") val available: Boolean,
    @SerializedName("show_popup") val showPopup: Boolean,
    @SerializedName("after_app_starts") val afterAppStarts: Int,
    @SerializedName("after_days") val afterDays: Int,
    @SerializedName("later_days") val laterDays: Int,
    @SerializedName("later_app_starts") val laterAppStarts: Int,
    @SerializedName("max_impressions") val maxImpressions: Int
)
