/*
 * Builds one settings row whose click opens the ad settings screen for premium users and the
 * premium route for everyone else. The click sets the analytics origin on the shared view model
 * before any navigation starts.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController

import com.belderex.core.R as CoreR
import com.belderex.homefeature.R
import com.belderex.homefeature.viewmodels.SettingsViewModel
import com.belderex.navigation.ScreenRoutes
import com.belderex.ui.basics.SettingsListItem

internal class SettingsScreenAdSettingsItem(
    private val model: SettingsViewModel,
    private val controller: NavController,
) {
    @Composable
    fun LazyItemScope.AdSettingsItem() {
        val onClickAction = stringResource(CoreR.string.F1)
        SettingsListItem(
            title = onClickAction,
            icon = R.drawable.U,
            iconTint = Color(0xFFD1AD2C),
            onClick = { isDarkTheme -> controller.navigateToAdSettings(model, isDarkTheme) }
        )
    }

    private fun NavController.navigateToAdSettings(model: SettingsViewModel, isDarkTheme: Boolean) {
        model.analytics.previousOrigin = "settings"
        // Premium status is read at click time, not during composition, so a change after the row
        // is drawn applies on the next click.
        if (model.premiumManager.isPremium) {
            navigate("settings/adSettings")
        } else {
            navigate(ScreenRoutes.premiumFentenoRoute("settings")) {
                // With launchSingleTop, a premium destination already on top of the back stack is
                // reused instead of being pushed again.
                launchSingleTop = true
            }
        }
    }
}
