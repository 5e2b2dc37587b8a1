/*
 * Describes one related video parsed from JSON, with id, timestamp, duration, size, a nullable
 * image URL and the NewsProvider supplying it.
 */
package com.belderex.models.videos

import com.belderex.models.news.NewsProvider
import com.google.gson.annotations.SerializedName

data class RelatedVideo(
    val country: String,
    val title: String,
    @SerializedName("video_id")
    val videoID: Int,
    val timestamp: Long,
    val duration: Int,
    @SerializedName("image_url")
    val imageURL: String?,
    @SerializedName("video_size")
    val videoSize: Int,
    val provider: NewsProvider
)
