/*
 * Models the actions of a debug notification history screen as one closed hierarchy: entry actions
 * carry the stored entry, copying carries a string, opening carries Android objects, and the
 * filter and search actions carry nothing.
 */
package com.belderex.notifications.history

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavController
import com.belderex.core.a_newstructure.data.local.room.model.NotificationHistoryEntry
import com.belderex.core.models.notifications.NotificationData

@StabilityInferred(parameters = 0)
sealed class DebugNotificationsHistoryIntent {
    @StabilityInferred(parameters = 0)
    data class SelectEntry(val entry: NotificationHistoryEntry) : DebugNotificationsHistoryIntent()

    @StabilityInferred(parameters = 0)
    data class DeleteEntry(val entry: NotificationHistoryEntry) : DebugNotificationsHistoryIntent()

    @StabilityInferred(parameters = 0)
    data object ClearHistory : DebugNotificationsHistoryIntent()

    @StabilityInferred(parameters = 0)
    data object ClearCurrentEntry : DebugNotificationsHistoryIntent()

    @StabilityInferred(parameters = 0)
    data class CopyPayload(val payload: String) : DebugNotificationsHistoryIntent()

    @StabilityInferred(parameters = 0)
    data class OpenNotification(
        val context: Context,
        val navController: NavController,
        val notificationData: NotificationData,
    ) : DebugNotificationsHistoryIntent()

    @StabilityInferred(parameters = 0)
    data object ToggleFilterByNormal : DebugNotificationsHistoryIntent()

    @StabilityInferred(parameters = 0)
    data object ToggleFilterByTopic : DebugNotificationsHistoryIntent()

    @StabilityInferred(parameters = 0)
    data object ToggleFilterByDeviceGroup : DebugNotificationsHistoryIntent()

    @StabilityInferred(parameters = 0)
    data object ShowSearchResult : DebugNotificationsHistoryIntent()

    @StabilityInferred(parameters = 0)
    data object HideSearchResult : DebugNotificationsHistoryIntent()
}
