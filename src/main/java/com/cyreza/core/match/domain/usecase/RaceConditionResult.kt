package com.cyreza.core.match.domain.usecase

import com.belderex.core.cache.PushNotificationCacheEntry

/**
 * Sealed class representing the result of race condition checking.
 * Determines whether to use push notification cache or API data.
 */
sealed class RaceConditionResult {
    /**
     * Use API data
     */
    data object UseApiData : RaceConditionResult()

    /**
     * Use cached push notification data
     */
    data class UseCachedData(val cachedEntry: PushNotificationCacheEntry) : RaceConditionResult()

    /**
     * No cached data available
     */
    data object NoCachedData : RaceConditionResult()
}
