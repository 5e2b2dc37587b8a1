/*
 * Keeps the ids of watched vertical videos as one comma-joined string in SharedPreferences, with
 * all reads and writes on Dispatchers.IO. markVideoAsWatched reads the list through
 * getWatchedVideoIds, appends a new id and writes the list back through saveWatchedVideoIds.
 * watchedMutex holds that read-modify-write so concurrent marks through this instance don't
 * overwrite each other's ids.
 */
package com.cyreza.core.news.data.repo

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class VerticalVideoRepositoryImpl(private val sharedPreferences: SharedPreferences) :
    VerticalVideoRepository {

    private companion object {
        const val WATCHED_VIDEOS_KEY = "watched_vertical_videos"
    }

    private val watchedMutex = Mutex()

    override suspend fun markVideoAsWatched(videoId: String) = withContext(Dispatchers.IO) {
        if (videoId.isBlank()) return@withContext
        watchedMutex.withLock {
        val watchedIds = getWatchedVideoIds().toMutableList()
        if (!watchedIds.contains(videoId)) {
            watchedIds.add(videoId)
            // New ids go on the end, so takeLast drops the oldest: with 1000 stored, adding one
            // removes the first entry.
            val newList = watchedIds.takeLast(1000) // Keep last 1000 watched videos
            saveWatchedVideoIds(newList)
        }
        }
    }

    override suspend fun getWatchedVideoIds(): List<String> = withContext(Dispatchers.IO) {
        val raw = sharedPreferences.getString(WATCHED_VIDEOS_KEY, "") ?: ""
        // An empty string means nothing is stored, and blank pieces from split are dropped, so
        // "a,,b" reads as [a, b].
        if (raw.isEmpty()) emptyList<String>() else raw.split(",").filter { it.isNotBlank() }
    }

    suspend fun isVideoWatched(videoId: String): Boolean =
        getWatchedVideoIds().contains(videoId)

    override suspend fun clearWatchedVideos() = withContext(Dispatchers.IO) {
        sharedPreferences.edit { remove(WATCHED_VIDEOS_KEY) }
    }

    suspend fun saveWatchedVideoIds(ids: List<String>) = withContext(Dispatchers.IO) {
        val serialized = ids.joinToString(",")
        sharedPreferences.edit { putString(WATCHED_VIDEOS_KEY, serialized) }
    }
}
