package com.belderex.notifications.utils

/**
 * Represents the distinct types of notification categories supported by the system.
 *
 * This class acts as a type-safe registry for different notification categories where we
 * handle different types of notifications based on their nature and source.
 */
sealed class NotificationType {
    /**
     * The singletons allow an exhaustive when without else. Adding a subclass forces every such
     * when to handle it.
     */
    object MatchNotification : NotificationType()
    object FlexNotification : NotificationType()
    object MatchConferenceNotification : NotificationType()
    object NewsNotification : NotificationType()
}
