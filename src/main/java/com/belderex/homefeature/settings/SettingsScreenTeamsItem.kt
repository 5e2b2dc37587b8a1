/*
 * Builds the settings row for teams, whose look follows the view model's activateAllTeams LiveData
 * and the theme's light flag. Observing the LiveData as Compose state recomposes the row whenever
 * the value changes. A click records the origin and opens the league chooser route.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController

import com.belderex.core.R
import com.belderex.homefeature.viewmodels.SettingsViewModel
import com.belderex.ui.basics.SettingsListItem
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

internal class SettingsScreenTeamsItem(
    private val model: SettingsViewModel,
    private val controller: NavController,
) {
    @Composable
    fun LazyItemScope.TeamsItem() {
        // Until the LiveData delivers a value, the row counts as not all-enabled, so the resource
        // title and subtitle are shown.
        val activateAllTeams = model.activateAllTeamsLiveData.observeAsState(initial = false)
        val title = stringResource(R.string.x1)
        SettingsListItem(
            title = if (!activateAllTeams.value) title else "ALL TEAMS ENABLED!",
            subtitle = if (!activateAllTeams.value) stringResource(R.string.a) else "",
            icon = if (CyreZaTheme.colors.isLight) R.drawable.h else R.drawable.i,
            onClick = { checked -> controller.navigateToChooseLeague(model, title, checked) }
        )
    }

    /**
     * Logs "settings" as the screen name on every click, then opens the league chooser; neither
     * the passed title string nor the checked flag goes into the route.
     */
    private fun NavController.navigateToChooseLeague(model: SettingsViewModel, title: String, checked: Boolean) {
        model.analytics.previousOrigin = "settings"
        navigate(route = "notifications/chooseLeague")
    }
}
