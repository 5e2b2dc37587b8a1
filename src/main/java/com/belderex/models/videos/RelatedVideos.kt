/*
 * Groups a titled list of RelatedVideo entries, as parsed from JSON.
 */
package com.belderex.models.videos

data class RelatedVideos(
    val title: String,
    val videos: List<RelatedVideo>
)
