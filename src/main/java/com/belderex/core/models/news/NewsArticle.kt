/*
 * Holds one news item whose fields are filled from the JSON keys named in SerializedName, and is
 * Parcelable through Parcelize so it can be put into Android bundles and intents. The two icon
 * methods choose between the provider's premium and regular icon URLs for light and dark themes,
 * based on isPremium. isNewsTypeVideo reads the provider's detailsType rather than the video
 * field.
 */
package com.belderex.core.models.news

import android.os.Parcelable
import com.belderex.core.models.Author
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class NewsArticle(
    @SerializedName("author") val author: Author? = null,
    @SerializedName("duration") val duration: String? = null,
    @SerializedName("focus_point_x") val pointX: Float = 0.5f,
    @SerializedName("focus_point_y") val pointY: Float = 0.5f,
    @SerializedName("foreign_id") val foreignId: String? = null,
    @SerializedName("id") val id: Int,
    @SerializedName("image_url") val imageURL: String = "",
    @SerializedName("is_top_news") val isTopNews: Boolean? = false,
    @SerializedName("language") val language: String? = null,
    @SerializedName("news_link_ad") val newsLinkAd: String,
    @SerializedName("news_link_ad_free") val newsLinkAdFree: String,
    @SerializedName("news_order") val newsOrder: Int = 0,
    @SerializedName("news_provider") val provider: NewsProvider,
    @SerializedName("news_size") val newsSize: Int = 0,
    @SerializedName("original_image_url") val originalImageUrl: String? = null,
    @SerializedName("html_text") val htmlText: String? = null,
    @SerializedName("thumbnail_image_url") val thumbnailImageUrl: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("kicker") val kicker: String? = null,
    @SerializedName("video") val video: Video? = null,
    @SerializedName("cta_link") val ctaLink: String? = null,
    @SerializedName("cta_title") val ctaTitle: String? = null,
    @SerializedName("is_premium") val isPremium: Boolean? = false,
    @SerializedName("post_time") val postTime: String? = null
): Parcelable {
    fun getIconLightModeUrl(): String {
        // isPremium is nullable, and comparing it with true treats null the same as false.
        return if (isPremium == true) {
            // A missing premium icon yields an empty string, not the regular icon.
            provider.providerPremiumIconUrl ?: ""
        } else {
            provider.iconURL ?: ""
        }
    }

    fun getIconDarkModeUrl(): String {
        return if (isPremium == true) {
            provider.providerPremiumIconInvertedUrl ?: ""
        } else {
            provider.provider_icon_inverted_url
        }
    }

    // True only when the provider's detailsType is 6, whether or not video is null.
    val isNewsTypeVideo: Boolean
        get() = provider.detailsType == 6
}
