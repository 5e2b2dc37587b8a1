/*
 * Holds the chosen group and id for a notification. When the payload's environment is non-blank,
 * both are prefixed with it, so different environments get different keys and ids.
 */
package com.example.notificationfeature.notifications.utils

import com.belderex.core.models.notifications.NotificationData

data class NotificationDeliveryInfo(
    private val data: NotificationData,
    private val _group: String,
    private val _id: Int,
    private val groupTitle: String = "",
    private val groupBehaviour: String? = null,
    private val notificationType: NotificationType? = null
) {
    fun getGroupKey(): String {
        return data.environment
            .takeIf { it.isNotBlank() }
            ?.let { "$it${_group}" } ?: _group
    }

    fun getGroupBehaviour(): String? {
        return groupBehaviour
    }

    fun getGroupTitle(): String {
        return groupTitle
    }

    /**
     * Example: environment 'stage' and id 42 give 'stage42'.hashCode(), while a blank environment
     * returns 42 unchanged.
     */
    fun getNotificationId(): Int {
        return data.environment
            .takeIf { it.isNotBlank() }
            ?.let { "$it${_id}".hashCode() } ?: _id
    }

    fun getNotificationType(): NotificationType? {
        return notificationType
    }
}
