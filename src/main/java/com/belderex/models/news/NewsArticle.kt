/*
 * Holds one news article parsed from JSON by Gson, nesting an optional Author, a NewsProvider and
 * an optional Video. It is Parcelable so it can travel in Bundles or Intents, and it overrides
 * equality and hashing to look only at the id.
 */
package com.belderex.models.news

import android.os.Parcelable

import com.belderex.models.videos.Video
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel writing and reading from the primary-constructor properties, so
 * every field listed here is also part of the parcel.
 */
@Parcelize
data class NewsArticle(
    val author: Author? = null,
    val duration: String,
    @SerializedName("focus_point_x") val pointX: Float,
    @SerializedName("focus_point_y") val pointY: Float,
    @SerializedName("foreign_id") val foreign_id: String,
    val id: Int,
    @SerializedName("image_url") val imageURL: String,
    @SerializedName("is_top_news") val isTopNews: Boolean? = false,
    val language: String,
    @SerializedName("news_link_ad") val newsLinkAd: String,
    @SerializedName("news_link_ad_free") val newsLinkAdFree: String,
    @SerializedName("news_order") val news_order: Int,
    @SerializedName("news_provider") val provider: NewsProvider,
    @SerializedName("news_size") val newsSize: Int,
    @SerializedName("original_image_url") val original_image_url: String,
    @SerializedName("html_text") val htmlText: String,
    val post_time: String,
    val prio: Int,
    val prio_until: String,
    val ta_changed: Boolean,
    @SerializedName("thumbnail_image_url") val thumbnail_image_url: String,
    val title: String,
    val video: Video? = null,
    @SerializedName("cta_link") val ctaLink: String? = null,
    @SerializedName("cta_title") val ctaTitle: String? = null,
) : Parcelable {
    // Articles are identified by id alone
    override fun equals(other: Any?): Boolean {
        // Two articles with the same id compare equal even when the title, text or any other field
        // differs, so a set or map keeps only one of them.
        if (other is NewsArticle) {
            return this.id == other.id
        } else {
            return false
        }

    }

    /**
     * Returning the id keeps hashCode consistent with equals: equal ids give equal hashes, so id
     * 42 hashes to 42.
     */
    override fun hashCode(): Int {
        return this.id
    }
}
