/*
 * Classifies a notification by its numeric type code into conference, sent-off or match-event
 * sets; any code outside a set yields false.
 */
package com.belderex.notifications.utils

import com.belderex.core.models.notifications.NotificationData

fun NotificationData.isConferenceType() = when (type) {
    15, 16, 17, 19, 25, 28 -> true
    else -> false
}

fun NotificationData.isSentOffType() = when (type) {
    1, 22, 23 -> true
    else -> false
}

fun NotificationData.isMatchEventType() = when (type) {
    7, 8, 9, 10, 11, 12, 13, 14, 18, 20, 21, 24, 26, 27 -> true
    else -> false
}
