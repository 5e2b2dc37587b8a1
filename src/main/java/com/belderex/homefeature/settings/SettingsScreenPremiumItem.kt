/*
 * Builds the settings row that leads to the premium route, passing "settings" as the route
 * argument. Unlike the ad and theme rows, no premium check is made: each click records the origin
 * on the view model's analytics and then navigates.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController

import com.belderex.core.R as CoreR
import com.belderex.homefeature.R
import com.belderex.homefeature.viewmodels.SettingsViewModel
import com.belderex.navigation.ScreenRoutes
import com.belderex.ui.basics.SettingsListItem

internal class SettingsScreenPremiumItem(
    private val model: SettingsViewModel,
    private val controller: NavController,
    private val isDarkMode: State<Boolean>,
    private val state: State<Boolean>,
) {
    @Composable
    fun LazyItemScope.PremiumItem() {
        val onClickAction = stringResource(CoreR.string.H1)
        // Uses the same icon tint value as the ad, theme and subscription rows.
        SettingsListItem(
            title = onClickAction,
            icon = R.drawable.c0,
            iconTint = Color(0xFFD1AD2C),
            onClick = { isDarkTheme -> controller.navigateToSettingsRoute(model, isDarkTheme) }
        )
    }

    private fun NavController.navigateToSettingsRoute(model: SettingsViewModel, isDarkTheme: Boolean) {
        model.analytics.previousOrigin = "settings"
        navigate(ScreenRoutes.premiumFentenoRoute("settings")) {
            // launchSingleTop stops repeated taps from stacking several copies of the premium
            // destination when it is already on top.
            launchSingleTop = true
        }
    }
}
