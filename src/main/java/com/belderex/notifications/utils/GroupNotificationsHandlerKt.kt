/*
 * Classifies a payload by type code: listed codes mean match or match-conference; any other code
 * means news when newsId is not -1, else flex.
 */
package com.belderex.notifications.utils

import com.belderex.core.models.notifications.NotificationData

fun NotificationData.resolveNotificationType(): NotificationType {
    return when(this.type) {
        7, 8, 9, 10, 11, 12, 13, 14, 18, 20, 21, 22, 23, 24, 26, 27 -> NotificationType.MatchNotification
        15, 16, 17,19, 25, 28 -> NotificationType.MatchConferenceNotification
        else -> if (this.newsId != -1) NotificationType.NewsNotification else NotificationType.FlexNotification
    }
}
