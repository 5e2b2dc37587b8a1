package com.belderex.core.repositories

import com.belderex.core.models.TeamIconCache
import io.reactivex.Single

/**
 * Which team icons changed since a sync time (epoch seconds), and when the last sync happened.
 */
interface ImageCacheRepository {
    fun fetchIcons(timestamp: Long): Single<TeamIconCache>

    fun saveLastIconSync(timestamp: Long)
}
