/*
 * Supplies the dark-mode row of the settings list as a composable item lambda. Tapping the row
 * sets the analytics origin to "settings" and then navigates to the literal route
 * "settings/darkMode".
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.belderex.homefeature.R
import com.belderex.homefeature.viewmodels.SettingsViewModel
import com.belderex.ui.basics.SettingsListItem
import com.belderex.core.R as CoreR

internal class SettingsScreenDarkModeItem(
    private val viewModel: SettingsViewModel,
    private val navController: NavController
) {
    /**
     * The lambda is held as a property so a caller can pass it straight to a lazy list item.
     * previousOrigin is written before navigate runs. No launchSingleTop is set, so repeated taps
     * can push the route more than once.
     */
    val content: @Composable LazyItemScope.() -> Unit = {
        SettingsListItem(
            title = stringResource(CoreR.string.settings_dark_mode),
            icon = R.drawable.ic_dark_mode,
            onClick = {
                viewModel.analytics.previousOrigin = "settings"
                navController.navigate("settings/darkMode")
            }
        )
    }
}
