/*
 * Builds one settings row that opens the notification categories screen. The composable resolves
 * its title from a string resource and hands the click to a private NavController extension, which
 * navigates to the same fixed route on every click.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController

import com.belderex.core.R as CoreR
import com.belderex.homefeature.R
import com.belderex.homefeature.viewmodels.SettingsViewModel
import com.belderex.ui.basics.SettingsListItem

internal class SettingsScreenNotificationCategoriesItem(
    private val model: SettingsViewModel,
    private val controller: NavController,
) {
    @Composable
    fun LazyItemScope.NotificationCategoriesItem() {
        val title = stringResource(CoreR.string.J1)
        SettingsListItem(
            title = title,
            icon = R.drawable.Q,
            onClick = { checked -> controller.navigateToNotificationCategories(model, checked) }
        )
    }

    /**
     * The click's checked flag is not part of the route, so every click logs first and then goes to
     * the same destination.
     */
    private fun NavController.navigateToNotificationCategories(model: SettingsViewModel, checked: Boolean) {
        // The origin is assigned before navigate, so the value is already set when the destination
        // is reached.
        model.analytics.previousOrigin = "settings"
        navigate(route = "settings/notificationCategories")
    }
}
