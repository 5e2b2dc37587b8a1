/*
 * Supplies the support row of the settings list. Tapping it sets the analytics origin to
 * "settings" and navigates to the route built by ScreenRoutes.supportRoute().
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.belderex.homefeature.R
import com.belderex.homefeature.viewmodels.SettingsViewModel
import com.belderex.navigation.ScreenRoutes
import com.belderex.ui.basics.SettingsListItem
import com.belderex.core.R as CoreR

internal class SettingsScreenSupportItem(
    private val viewModel: SettingsViewModel,
    private val navController: NavController
) {
    /**
     * Because of launchSingleTop, a tap while support is already on top reuses that entry instead
     * of pushing another. Unlike the dark-mode row, the route comes from a shared builder and not
     * a literal.
     */
    val content: @Composable LazyItemScope.() -> Unit = {
        SettingsListItem(
            title = stringResource(CoreR.string.settings_support),
            icon = R.drawable.ic_support,
            onClick = {
                viewModel.analytics.previousOrigin = "settings"
                navController.navigate(ScreenRoutes.supportRoute()) { launchSingleTop = true }
            }
        )
    }
}
