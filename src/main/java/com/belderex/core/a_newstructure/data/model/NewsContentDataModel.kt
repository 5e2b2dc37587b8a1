/*
 * Holds one news item as it arrives in JSON, with Gson filling each property from the key named in
 * its SerializedName annotation. Every property is nullable, because Gson leaves a property null
 * when its key is missing. The class is Parcelable, so an item can be passed whole inside a
 * Bundle.
 */
package com.belderex.core.a_newstructure.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property into the Parcel, so the nested video and provider
 * models must also be types it can write. The field target puts each annotation on the backing
 * field, which is what Gson reads.
 */
@Parcelize
data class NewsContentDataModel(
    @field:SerializedName("id") val id: Int?,
    @field:SerializedName("kicker") val kicker: String?,
    @field:SerializedName("title") val title: String?,
    @field:SerializedName("video") val video: VideoDataModel?,
    @field:SerializedName("focus_point_x") val focusPointX: Double?,
    @field:SerializedName("focus_point_y") val focusPointY: Double?,
    @field:SerializedName("image_url") val imageURL: String?,
    @field:SerializedName("is_top_news") val isTopNews: Boolean?,
    @field:SerializedName("last_post_time") val lastPostTime: String?,
    @field:SerializedName("news_link_ad") val newsLinkAd: String?,
    @field:SerializedName("news_link_ad_free") val newsLinkAdFree: String?,
    @field:SerializedName("news_provider") val newsProvider: NewsProviderDataModel?,
    @field:SerializedName("news_layout_type") val newsType: String?,
    @field:SerializedName("original_image_url") val originalImageURL: String?,
    @field:SerializedName("post_time") val postTime: String?,
    @field:SerializedName("provider_news_link") val providerNewsLink: String?,
    @field:SerializedName("thumbnail_image_url") val thumbnailImageURL: String?,
    @field:SerializedName("is_premium") val isPremium: Boolean?,
    @field:SerializedName("news_size") val newsSize: Int?
): Parcelable
