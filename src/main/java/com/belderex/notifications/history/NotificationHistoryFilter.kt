/*
 * Flags for which notification kinds history shows; every kind starts shown except search results.
 */
package com.belderex.notifications.history

data class NotificationHistoryFilter(
    val showNormalNotifications: Boolean = true,
    val showTopicNotifications: Boolean = true,
    val showDeviceGroupNotifications: Boolean = true,
    val showSearchResults: Boolean = false,
)
