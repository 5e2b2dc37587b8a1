package com.cyreza.core.match.domain.usecase

import com.belderex.core.models.notifications.NotificationData
import com.belderex.core.repositories.PushNotificationCacheRepository

/**
 * Use case for storing push notification data in cache.
 * 
 * This use case extracts match data from push notifications and stores it.
 */
class StorePushNotificationUseCase(
    private val pushNotificationCacheRepository: PushNotificationCacheRepository
) {

    /**
     * Stores push notification data if it contains match-related information.
     * 
     * @param notificationData The push notification data containing match data
     */
    fun store (notificationData: NotificationData) {
        // Check if this is a match-related notification
        if (!notificationData.isMatchEvent() ||
            notificationData.matchId == -1L ||
            notificationData.compId == -1) {
            // Non-match events and notifications carrying the -1 sentinel for matchId or compId
            // are ignored and never cached.
            return
        }

        // Extract required data from notification data
        val matchId = notificationData.matchId
        val compId = notificationData.compId
        // Without an event time, the entry is stamped with the time it was stored, not when the
        // event happened.
        val  notificationTime = notificationData.lastEventHappenedAt ?: System.currentTimeMillis()
        // Scores are passed on unchanged, including null if the notification carries none.
        val homeScore =  notificationData.homeTeamScore
        val awayScore =  notificationData.awayTeamScore

        // Store the notification data in cache
        pushNotificationCacheRepository.storeMatchEvent(
            matchId = matchId,
            compId = compId,
            notificationTime = notificationTime,
            homeScore = homeScore,
            awayScore = awayScore
        )
    }
}
