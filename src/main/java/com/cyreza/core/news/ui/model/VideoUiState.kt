/*
 * Holds a video's durations, optional video and thumbnail URLs, and a discover flag.
 */
package com.cyreza.core.news.ui.model

data class VideoUiState(
    val durationSeconds: Int,
    val autoPlayDuration: Int,
    val videoUrl: String?,
    val videoThumbnailUrl: String?,
    val isDiscover: Boolean
)
