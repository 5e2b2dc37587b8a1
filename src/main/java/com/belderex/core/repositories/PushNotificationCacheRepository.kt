package com.belderex.core.repositories

import com.belderex.core.cache.PushNotificationCacheEntry
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The last match state a push notification told (score, event time), kept in memory per match so
 * a match screen can prefer it over older API data.
 */
@Singleton
class PushNotificationCacheRepository @Inject constructor() {

    private val entries = mutableMapOf<String, PushNotificationCacheEntry>()

    private fun key(matchId: Long, competitionId: Int) = "${competitionId}_${matchId}"

    @Synchronized
    fun storeMatchEvent(matchId: Long, compId: Int, notificationTime: Long, homeScore: Int, awayScore: Int) {
        val entry = PushNotificationCacheEntry(
            matchId = matchId,
            competitionId = compId,
            lastEventHappenedAt = notificationTime,
            homeTeamScore = homeScore,
            awayTeamScore = awayScore,
        )
        entries[entry.getCacheKey()] = entry
    }

    @Synchronized
    fun findEntry(matchId: Long, competitionId: Int): PushNotificationCacheEntry? = entries[key(matchId, competitionId)]

    @Synchronized
    fun deleteEntry(matchId: Long, competitionId: Int) {
        entries.remove(key(matchId, competitionId))
    }
}
