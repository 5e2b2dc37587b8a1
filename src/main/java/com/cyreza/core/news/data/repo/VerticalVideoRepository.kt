package com.cyreza.core.news.data.repo

/** Ids of the vertical videos the user has watched. */
interface VerticalVideoRepository {
    suspend fun markVideoAsWatched(videoId: String)
    suspend fun getWatchedVideoIds(): List<String>
    suspend fun clearWatchedVideos()
}
