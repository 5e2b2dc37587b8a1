package com.belderex.core.a_newstructure.data.model.match

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One row of `match_info.info_items` (same keys as core.models.MatchInfo).
 */
@Parcelize
data class MatchInfoItemDataModel(
    @SerializedName("info_type") val infoType: String? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("icon_url") val iconUrl: String? = null,
    @SerializedName("cta_title") val ctaTitle: String? = null,
    @SerializedName("cta_color") val ctaColor: String? = null,
    @SerializedName("cta_url") val ctaUrl: String? = null,
    @SerializedName("internal_tracking_url") val internalTrackingUrl: String? = null,
    @SerializedName("external_tracking_url") val externalTrackingUrl: String? = null,
    @SerializedName("countries") val countries: List<String>? = null,
    @SerializedName("apps") val apps: List<String>? = null,
    @SerializedName("sponsored") val sponsored: Boolean? = null,
    @SerializedName("show_only_adfree") val showOnlyAdFree: Boolean? = null,
    @SerializedName("ad_reference") val adReference: String? = null,
    @SerializedName("kick_off") val kickOff: Long? = null,
    @SerializedName("kick_off_original") val kickOffOriginal: Long? = null,
    @SerializedName("status") val status: Int? = null,
    @SerializedName("attendance") val attendance: Int? = null,
    @SerializedName("capacity") val capacity: Int? = null,
) : Parcelable
