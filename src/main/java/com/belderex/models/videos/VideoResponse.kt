/*
 * Gson feed response: the video items from the data key, plus refresh_time.
 */
package com.belderex.models.videos

import com.google.gson.annotations.SerializedName

data class VideoResponse(
    @SerializedName(value = "refresh_time")
    val refreshTime: Int,

    @SerializedName(value = "data")
    val items: List<VideoDetails>
)
