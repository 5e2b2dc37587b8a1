/*
 * Renders a plain settings row, with no toggled state passed, that opens the notification grouping
 * debug route through the NavController on each click.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.belderex.homefeature.R
import com.belderex.ui.basics.SettingsListItem

// Row to open the notification grouping debug screen.
internal class NotificationGroupingItem(
    private val navController: NavController,
) {
    @Composable
    fun LazyItemScope.notificationGroupingItem() {
        SettingsListItem(
            title = "Debug Notification grouping",
            icon = R.drawable.ic_notification_grouping,
            onClick = { navigateToNotificationGrouping(navController, it) },
        )
    }

    private fun navigateToNotificationGrouping(controller: NavController, enabled: Boolean) {
        // This route string must match a destination in the nav graph, and the click's Boolean
        // does not change the target.
        controller.navigate("debugSettings/notificationGrouping")
    }
}
