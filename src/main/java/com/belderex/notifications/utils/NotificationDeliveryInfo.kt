/*
 * Carries the group key and id chosen by GroupNotificationsHandler, prefixing both with the
 * payload's environment when it is not blank.
 */
package com.belderex.notifications.utils

import com.belderex.core.models.notifications.NotificationData

data class NotificationDeliveryInfo(
    private val data: NotificationData,
    private val _group: String,
    private val _id: Int,
    val groupTitle: String = "",
    val groupBehaviour: String? = null,
    val notificationType: NotificationType? = null
) {

    val qualifiedGroup: String get() {
        return if (data.environment.isBlank()) _group else "${data.environment}$_group"
    }

    /**
     * With environment "qa" and _id 5 the result is the hash of "qa5"; a blank environment returns
     * _id unchanged.
     */
    val qualifiedId: Int get() {
        return if (data.environment.isBlank()) _id else "${data.environment}$_id".hashCode()
    }

}
