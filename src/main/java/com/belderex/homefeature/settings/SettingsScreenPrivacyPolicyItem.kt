/*
 * Draws the privacy policy row of the settings list. drawPrivacyItem, usable only within a
 * LazyItemScope, shows a SettingsListItem. A click calls navigateToPrivacyPolicy, which records
 * "settings" as the analytics origin and then navigates to "settings/privacyPolicy".
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.belderex.homefeature.R
import com.belderex.homefeature.viewmodels.SettingsViewModel
import com.belderex.ui.basics.SettingsListItem

class SettingsScreenPrivacyPolicyItem(
    val viewModel: SettingsViewModel,
    val navController: NavController
) {
    private fun navigateToPrivacyPolicy(
        currentViewModel: SettingsViewModel,
        currentNavController: NavController,
        checked: Boolean
    ) {
        // Writing previousOrigin first means it already holds "settings" by the time the privacy
        // policy route is entered.
        currentViewModel.analytics.previousOrigin = "settings"
        currentNavController.navigate("settings/privacyPolicy")
    }

    @Composable
    fun LazyItemScope.drawPrivacyItem() {
        // Both the view model and the nav controller are read through the qualified this each time
        // the row is clicked.
        SettingsListItem(
            icon = R.drawable.ic_settings_privacy_policy,
            title = stringResource(id = com.belderex.core.R.string.settings_privacy_policy),
            onClick = { checked ->
                navigateToPrivacyPolicy(this@SettingsScreenPrivacyPolicyItem.viewModel, this@SettingsScreenPrivacyPolicyItem.navController, checked)
            }
        )
    }
}
