/*
 * Holds a video's two durations plus its nullable URLs and discover flag.
 */
package com.belderex.core.a_newstructure.domain.model

data class VideoDomainModel(
    val durationSeconds: Int,
    val autoPlayDuration: Int,
    val videoUrl: String?,
    val videoThumbnailUrl: String?,
    val isDiscover: Boolean?,
)
