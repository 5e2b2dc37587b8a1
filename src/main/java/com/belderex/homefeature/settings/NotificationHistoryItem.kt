/*
 * Renders a plain settings row that navigates to the debugNotificationHistory route when clicked.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.belderex.homefeature.R
import com.belderex.ui.basics.SettingsListItem

// Row to open the notification history debug screen.
internal class NotificationHistoryItem(
    private val navController: NavController,
) {
    @Composable
    fun LazyItemScope.notificationHistoryItem() {
        SettingsListItem(
            title = "Notification History",
            icon = R.drawable.ic_notification_history,
            onClick = { navigateToNotificationHistory(navController, it) },
        )
    }

    private fun navigateToNotificationHistory(controller: NavController, enabled: Boolean) {
        // Every click takes the same route whatever Boolean the row passes, and navigate throws if
        // the route is not in the graph.
        controller.navigate("debugNotificationHistory")
    }
}
