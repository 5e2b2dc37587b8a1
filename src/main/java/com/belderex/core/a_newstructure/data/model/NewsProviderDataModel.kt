package com.belderex.core.a_newstructure.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable because Gson leaves a property null when its key is absent from the
 * JSON. Parcelable lets a provider travel between Android components.
 */
@Parcelize
data class NewsProviderDataModel(
    @SerializedName("details_type")
    val detailsType: Int?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("is_default_visible")
    val isDefaultVisible: Boolean?,
    @SerializedName("is_enabled")
    val isEnabled: Boolean?,
    @SerializedName("provider_color")
    val providerColor: String?,
    @SerializedName("brand_color")
    val brandColor: String?,
    @SerializedName("provider_icon_inverted_url")
    val providerIconInvertedURL: String?,
    @SerializedName("provider_icon_url")
    val providerIconURL: String?,
    @SerializedName("provider_icon_url_old")
    val providerIconURLOld: String?,
    @SerializedName("provider_name")
    val providerName: String?,
    @SerializedName("provider_premium_icon_inverted_url")
    val providerPremiumIconInvertedURL: String?,
    @SerializedName("provider_premium_icon_url")
    val providerPremiumIconURL: String?,
    @SerializedName("provider_url")
    val providerURL: String?,
) : Parcelable
