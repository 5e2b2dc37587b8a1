/*
 * Parcelable, Gson-mapped record of one video clip tied to a news item, match and competition,
 * with its provider video id, thumbnail, language, type, visibility and length in seconds.
 */
package com.belderex.core.models.news

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * The published and expiry times stay raw strings, and nothing here parses them or checks their
 * order.
 */
@Parcelize
data class Video(

    @SerializedName("competition_id")
    val competitionId: Int,

    @SerializedName("duration_seconds")
    val duration: Int,

    @SerializedName("expire_time")
    val expireTime: String,

    val id: Int,

    val language: String,

    @SerializedName("match_id")
    val matchId: Int,

    @SerializedName("news_id")
    val newsId: Int,

    @SerializedName("provider_video_id")
    val providerVideoId: String,

    @SerializedName("published_time")
    val publishedTime: String,

    val thumbnail: String,

    @SerializedName("video_type")
    val videoType: Int,

    val visible: Boolean

) : Parcelable
