/*
 * Holds one news item as read from JSON and passed between Android components. Gson fills each
 * property from the key named in its @SerializedName, and @Parcelize generates the Parcelable
 * code, so the nested video and provider models must be parcelable as well.
 */
package com.belderex.core.a_newstructure.data.model.news

import android.os.Parcelable
import com.belderex.core.a_newstructure.data.model.VideoDataModel
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a null default, so Kotlin also emits a no-argument constructor that Gson can
 * use, and any key absent from the JSON leaves its property null instead of failing. The property
 * newsType reads the key news_layout_type, not a key matching its own name.
 */
@Parcelize
data class NewsContentDataModel(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("provider_news_id")
    val providerNewsId: String? = null,
    @SerializedName("kicker")
    val kicker: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("video")
    val video: VideoDataModel? = null,
    @SerializedName("focus_point_x")
    val focusPointX: Double? = null,
    @SerializedName("focus_point_y")
    val focusPointY: Double? = null,
    @SerializedName("image_url")
    val imageURL: String? = null,
    @SerializedName("is_top_news")
    val isTopNews: Boolean? = null,
    @SerializedName("last_post_time")
    val lastPostTime: String? = null,
    @SerializedName("news_link_ad")
    val newsLinkAd: String? = null,
    @SerializedName("news_link_ad_free")
    val newsLinkAdFree: String? = null,
    @SerializedName("news_provider")
    val newsProvider: NewsProviderDataModel? = null,
    @SerializedName("news_layout_type")
    val newsType: String? = null,
    @SerializedName("original_image_url")
    val originalImageURL: String? = null,
    @SerializedName("post_time")
    val postTime: String? = null,
    @SerializedName("provider_news_link")
    val providerNewsLink: String? = null,
    @SerializedName("thumbnail_image_url")
    val thumbnailImageURL: String? = null,
    @SerializedName("is_premium")
    val isPremium: Boolean? = null,
    @SerializedName("content_type")
    val contentType: String? = null
) : Parcelable
