/*
 * Stores the last seen event time and scores of one match plus the moment the entry was made,
 * under a key that joins the competition and match IDs, so a new update can be checked against the
 * stored state. Equality and hashing take in every field, creation time included.
 */
package com.belderex.core.cache

/**
 * Cache entry holding the last known state of a match for push notifications.
 */
class PushNotificationCacheEntry(
    private val matchId: Long,
    private val competitionId: Int,
    val lastEventHappenedAt: Long,
    val homeTeamScore: Int,
    val awayTeamScore: Int,
    val timestamp: Long = System.currentTimeMillis(),
) {
    /**
     * Key of this cached entry, built from competition ID and match ID.
     */
    fun getCacheKey(): String = "${competitionId}_${matchId}"

    /**
     * Entries built at different moments differ even when their match data is the same, because
     * timestamp defaults to the current clock.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PushNotificationCacheEntry) return false

        return matchId == other.matchId &&
                competitionId == other.competitionId &&
                lastEventHappenedAt == other.lastEventHappenedAt &&
                homeTeamScore == other.homeTeamScore &&
                awayTeamScore == other.awayTeamScore &&
                timestamp == other.timestamp
    }

    /**
     * Each step multiplies by 31 before adding the next field, so swapping the two scores changes
     * the hash.
     */
    override fun hashCode(): Int {
        var result = matchId.hashCode()
        result = 31 * result + competitionId
        result = 31 * result + lastEventHappenedAt.hashCode()
        result = 31 * result + homeTeamScore
        result = 31 * result + awayTeamScore
        result = 31 * result + timestamp.hashCode()
        return result
    }

    override fun toString(): String = "PushNotificationCacheEntry(matchId=$matchId, " +
        "competitionId=$competitionId, lastEventHappenedAt=$lastEventHappenedAt, " +
        "homeTeamScore=$homeTeamScore, awayTeamScore=$awayTeamScore, timestamp=$timestamp)"
}
