/*
 * Builds the settings row for theme settings, gated on premium in the same way as the ad settings
 * row. The click records the origin first. It then opens the theme settings screen for premium
 * users, or the premium route for everyone else, reusing that route if it is already on top.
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

internal class SettingsScreenThemeSettingsItem(
    private val model: SettingsViewModel,
    private val controller: NavController,
) {
    @Composable
    fun LazyItemScope.ThemeSettingsItem() {
        val onClickAction = stringResource(CoreR.string.G1)
        SettingsListItem(
            title = onClickAction,
            icon = R.drawable.g0,
            iconTint = Color(0xFFD1AD2C),
            onClick = { isDarkTheme -> controller.navigateToThemeSettings(model, isDarkTheme) }
        )
    }

    private fun NavController.navigateToThemeSettings(model: SettingsViewModel, isDarkTheme: Boolean) {
        model.analytics.previousOrigin = "settings"
        // isPremium is read when the click happens, so the branch follows the current state rather
        // than the state at composition.
        if (model.premiumManager.isPremium) {
            navigate("settings/themeSettings")
        } else {
            navigate(ScreenRoutes.premiumFentenoRoute("settings")) {
                launchSingleTop = true
            }
        }
    }
}
