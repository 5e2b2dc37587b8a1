/*
 * One feed item read by Gson: a type string and optional player, related videos, odds and ad
 * sections.
 */
package com.belderex.models.videos

import com.belderex.models.Odds
import com.belderex.models.CyreZaNativeAd
import com.google.gson.annotations.SerializedName

data class VideoDetails(
    val type: String,
    @SerializedName(value = "video_player")
    val videoPlayer: VideoPlayer? = null,
    @SerializedName(value = "related_videos")
    val relatedVideos: RelatedVideos? = null,
    @SerializedName(value = "odds_e2")
    val odds: Odds? = null,
    val ad: CyreZaNativeAd? = null
)
