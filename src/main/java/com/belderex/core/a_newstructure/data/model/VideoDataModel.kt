/*
 * Holds video details read from JSON through Gson's snake_case keys, and can be passed between
 * Android components as a Parcelable.
 */
package com.belderex.core.a_newstructure.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every property defaults to null, so a missing JSON key leaves it null, and callers must
 * null-check each one.
 */
@Parcelize
data class VideoDataModel(
    @SerializedName("duration_seconds")
    val durationSeconds: Int? = null,

    @SerializedName("auto_play_duration_seconds")
    val autoPlayDuration: Int? = null,

    @SerializedName("url")
    val videoUrl: String? = null,

    @SerializedName("thumbnail_url")
    val videoThumbnailUrl: String? = null,

    @SerializedName("is_discover")
    val isDiscover: Boolean? = null
):Parcelable
