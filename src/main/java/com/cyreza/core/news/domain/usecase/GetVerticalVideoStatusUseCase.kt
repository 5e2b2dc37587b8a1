package com.cyreza.core.news.domain.usecase

import com.cyreza.core.news.data.repo.VerticalVideoRepository
import com.cyreza.core.news.ui.model.NewsCardUIState

/**
 * Use Case to get vertical video watch status and navigation logic
 */
class GetVerticalVideoStatusUseCase(
    private val repository: VerticalVideoRepository
) {
    
    /**
     * Find the first unwatched video from the given list
     * If all are watched, return the first video
     */
    suspend fun getFirstUnwatchedVideo(videos: List<NewsCardUIState>): NewsCardUIState? {
        val watchedIds = repository.getWatchedVideoIds()
        // Keeps the input order, so the result is the earliest unwatched entry of the given list.
        val unwatched = videos.filter { it.providerNewsId !in watchedIds }
        // Falls back to the first video when all are watched, and returns null only for an empty
        // list.
        return unwatched.firstOrNull() ?: videos.firstOrNull()
    }
    
    /**
     * Check if there are any unwatched videos
     */
    suspend fun hasUnwatchedVideos(videos: List<NewsCardUIState>): Boolean {
        val watchedIds = repository.getWatchedVideoIds()
        return videos.any { it.providerNewsId !in watchedIds }
    }
    
    /**
     * Check if a specific video is watched
     */
    suspend fun isVideoWatched(videoId: String): Boolean {
        val watchedIds = repository.getWatchedVideoIds()
        return videoId in watchedIds
    }
}
