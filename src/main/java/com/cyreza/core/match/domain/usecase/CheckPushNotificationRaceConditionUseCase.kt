package com.cyreza.core.match.domain.usecase

import com.belderex.core.repositories.PushNotificationCacheRepository

/**
 * Use case to check if the locally cached push notification data is newer than the API data.
 */
class CheckPushNotificationRaceConditionUseCase(
    private val pushNotificationCacheRepository: PushNotificationCacheRepository
) {
    /**
     * Checks if cached data is newer than API data.
     *
     * @param matchId The match ID to check
     * @param competitionId The competition ID
     * @param apiTimestamp The timestamp from the API
     * @return RaceConditionResult indicating whether to use cached or API data
     */
    fun resolveRaceCondition(
        matchId: Long,
        competitionId: Int,
        apiTimestamp: Long?
    ): RaceConditionResult {
        // With no cached entry, nothing is deleted and the API timestamp is never compared.
        val cachedEntry = pushNotificationCacheRepository.findEntry(matchId, competitionId)
            ?: return RaceConditionResult.NoCachedData

        // Losing the comparison deletes the entry, so a later call for the same match returns
        // NoCachedData.
        return if (isCachedNewer(cachedEntry.lastEventHappenedAt, apiTimestamp)) {
            // Cached data is newer, use it
            RaceConditionResult.UseCachedData(cachedEntry)
        } else {
            // API data is newer or equal, or a timestamp is missing: discard cached data
            pushNotificationCacheRepository.deleteEntry(matchId, competitionId)
            RaceConditionResult.UseApiData
        }
    }

    /**
     * Compares timestamps to determine if cached data is newer.
     *
     * @param cachedTimestamp The timestamp stored in the cached entry
     * @param apiTimestamp The timestamp from the current API response
     * @return true if cached data is newer (cachedTimestamp > apiTimestamp)
     */
    private fun isCachedNewer(cachedTimestamp: Long?, apiTimestamp: Long?): Boolean {
        if (cachedTimestamp == null || apiTimestamp == null) {
            // If either timestamp is missing, treat API data as authoritative
            return false
        }
        // The comparison is strict, so equal timestamps favour the API. For example, cached 1000
        // and API 1000 yields false, and the entry is deleted.
        return cachedTimestamp > apiTimestamp
    }
}
