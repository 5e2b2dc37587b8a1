/*
 * Parcelable, Gson-mapped description of a news provider: its name, color, info text, link and
 * icon URLs, with a details type and an enabled flag. Equality and hashing are written by hand, so
 * two providers that differ only in their premium icon URLs compare equal and hash alike.
 */
package com.belderex.core.models.news

import android.os.Parcelable

import java.util.Objects

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class NewsProvider(

    @SerializedName("details_type")
    val detailsType: Int,

    val id: Int,

    @SerializedName("is_enabled")
    val is_enabled: Boolean = false,

    @SerializedName("provider_color")
    val providerColor: String,

    @SerializedName("provider_icon_inverted_url")
    val provider_icon_inverted_url: String = "",

    @SerializedName("provider_icon_url")
    val iconURL: String? = "",

    @SerializedName("provider_info")
    val provider_info: String? = null,

    @SerializedName("provider_name")
    val name: String,

    @SerializedName("provider_url")
    val provider_url: String = "",

    @SerializedName("provider_premium_icon_url")
    val providerPremiumIconUrl: String? = "",

    @SerializedName("provider_premium_icon_inverted_url")
    val providerPremiumIconInvertedUrl: String? = ""

) : Parcelable {

    // The premium icon URLs are not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other has a null class here, so null returns false before the cast below.
        if (javaClass != other?.javaClass) return false

        other as NewsProvider

        if (detailsType != other.detailsType) return false
        if (id != other.id) return false
        if (is_enabled != other.is_enabled) return false
        if (providerColor != other.providerColor) return false
        if (provider_icon_inverted_url != other.provider_icon_inverted_url) return false
        if (iconURL != other.iconURL) return false
        if (provider_info != other.provider_info) return false
        if (name != other.name) return false
        if (provider_url != other.provider_url) return false

        return true
    }

    /**
     * Hashes the same nine fields that equals compares, so equal providers always get equal hash
     * codes.
     */
    override fun hashCode(): Int = Objects.hash(
        detailsType, id, is_enabled, providerColor, provider_icon_inverted_url,
        iconURL, provider_info, name, provider_url
    )
}
