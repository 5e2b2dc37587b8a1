/*
 * Holds one news provider record as Gson parses it from JSON, with each @SerializedName key
 * mapping a snake_case field to a property; being Parcelable, it can be put in a Bundle or Intent.
 */
package com.belderex.core.a_newstructure.data.model.news

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every property is nullable and defaults to null, so a JSON object that lacks a key leaves that
 * property null; the generated parcel code covers only constructor properties.
 */
@Parcelize
data class NewsProviderDataModel(
    @SerializedName("details_type") val detailsType: Int? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("is_default_visible") val isDefaultVisible: Boolean? = null,
    @SerializedName("is_enabled") val isEnabled: Boolean? = null,
    @SerializedName("provider_color") val providerColor: String? = null,
    @SerializedName("brand_color") val brandColor: String? = null,
    @SerializedName("provider_icon_inverted_url") val providerIconInvertedURL: String? = null,
    @SerializedName("provider_icon_url") val providerIconURL: String? = null,
    @SerializedName("provider_icon_url_old") val providerIconURLOld: String? = null,
    @SerializedName("provider_name") val providerName: String? = null,
    @SerializedName("provider_premium_icon_inverted_url") val providerPremiumIconInvertedURL: String? = null,
    @SerializedName("provider_premium_icon_url") val providerPremiumIconURL: String? = null,
    @SerializedName("provider_url") val providerURL: String? = null
) : Parcelable
