package com.example.notificationfeature.notifications.utils

import com.belderex.core.models.notifications.NotificationData

/**
 * Resolves the notification type from a notification's data payload.
 *
 * Used to determine notification grouping and delivery behavior.
 *
 * @return The [NotificationType] this notification belongs to
 */
fun NotificationData.resolveNotificationType(): NotificationType {
    // The type codes match NotificationProperties. A code in neither list is news when newsId is
    // not -1, and flex otherwise.
    return when (this.type) {
        // These are the codes of isMatchEventType plus 22 and 23.
        7, 8, 9, 10, 11, 12, 13, 14, 18, 20, 21, 22, 23, 24, 26, 27 ->
            NotificationType.MatchNotification
        // Keep this list equal to isConferenceType.
        15, 16, 17, 19, 25, 28 ->
            NotificationType.MatchConferenceNotification
        else ->
            if (this.newsId != -1) {
                NotificationType.NewsNotification
            } else {
                NotificationType.FlexNotification
            }
    }
}
