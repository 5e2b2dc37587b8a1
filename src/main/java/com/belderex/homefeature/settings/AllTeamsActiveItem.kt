package com.belderex.homefeature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.belderex.homefeature.R
import com.belderex.homefeature.viewmodels.DebugSettingsViewModel
import com.belderex.ui.basics.SettingsListItem

/**
 * isInBeta is passed as false explicitly; the switch mirrors allTeamsActive.value and each toggle
 * forwards the checked value to setAllTeamsActive.
 */
internal fun AllTeamsActiveItem(
    model: DebugSettingsViewModel,
    allTeamsActive: State<Boolean>
): @Composable LazyItemScope.() -> Unit = {
    SettingsListItem(
        toggled = allTeamsActive.value,
        title = "All teams active",
        icon = R.drawable.ic_all_teams_active,
        onClick = { checked: Boolean ->
            model.setAllTeamsEnabled(checked)
        }
    )
}
