/*
 * Builds one settings row that opens the notification sounds screen with no condition. The title
 * comes from a string resource during composition, and the click runs a private NavController
 * extension that records the origin and pushes a fixed route.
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

internal class SettingsScreenNotificationSoundsItem(
    private val model: SettingsViewModel,
    private val controller: NavController,
) {
    @Composable
    fun LazyItemScope.NotificationSoundsItem() {
        val title = stringResource(CoreR.string.N1)
        SettingsListItem(
            title = title,
            icon = R.drawable.P,
            onClick = { checked -> controller.navigateToNotificationSounds(model, checked) }
        )
    }

    /**
     * The click's checked flag is not part of the route, so every click logs first and then goes to
     * the same destination.
     */
    private fun NavController.navigateToNotificationSounds(model: SettingsViewModel, checked: Boolean) {
        // Unlike the ad and theme rows, no premium check gates this screen; only the origin write
        // has to come before navigation.
        model.analytics.previousOrigin = "settings"
        navigate(route = "settings/notificationSounds")
    }
}
