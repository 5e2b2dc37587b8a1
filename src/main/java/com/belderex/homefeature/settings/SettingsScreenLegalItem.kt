/*
 * Draws the legal row of the settings list. drawLegalItem, usable only within a LazyItemScope,
 * shows a SettingsListItem whose click runs navigateToLegal, which tags the analytics origin and
 * then moves the stored NavController to "settings/legal".
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.belderex.homefeature.R
import com.belderex.homefeature.viewmodels.SettingsViewModel
import com.belderex.ui.basics.SettingsListItem

class SettingsScreenLegalItem(
    val viewModel: SettingsViewModel,
    val navController: NavController
) {
    private fun navigateToLegal(
        currentViewModel: SettingsViewModel,
        currentNavController: NavController,
        checked: Boolean
    ) {
        // The origin is set before navigate, so it already reads "settings" when the legal route
        // opens.
        currentViewModel.analytics.previousOrigin = "settings"
        currentNavController.navigate("settings/legal")
    }

    @Composable
    fun LazyItemScope.drawLegalItem() {
        // No Context is needed here, because the row only navigates inside the app's own nav
        // graph.
        SettingsListItem(
            icon = R.drawable.ic_settings_legal,
            title = stringResource(id = com.belderex.core.R.string.settings_legal),
            onClick = { checked ->
                navigateToLegal(this@SettingsScreenLegalItem.viewModel, this@SettingsScreenLegalItem.navController, checked)
            }
        )
    }
}
