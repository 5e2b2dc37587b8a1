/*
 * Renders one toggle row in a lazy list. The toggle's checked state comes from gameSettings. The
 * row is drawn at half opacity while enableSettings is false. Each tap goes through
 * onToggleChanged, which passes the new value to viewModel.setShowTeamMatches only when
 * enableSettings is true at that moment.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource

import com.belderex.core.R
import com.belderex.homefeature.viewmodels.ThemeSettingsViewModel
import com.belderex.ui.basics.SettingsListItem

class ThemeSettingsToggleItem(
    private val enableSettings: State<Boolean>,
    private val viewModel: ThemeSettingsViewModel,
    private val gameSettings: State<Boolean>
) {
    @Composable
    fun LazyItemScope.renderToggleItem() {
        // A disabled row stays clickable and is only dimmed. Taps on it are dropped later, in
        // onToggleChanged.
        val alpha = if (enableSettings.value) 1.0f else 0.5f

        val settingsTitle = stringResource(R.string.show_on_game_days)
        val settingsDescription = stringResource(R.string.show_on_game_days_description)

        // The click lambda is remembered on the State objects themselves, not on their values. It
        // is kept across recompositions, yet it still reads the current enableSettings value each
        // time it runs.
        SettingsListItem(
            toggled = gameSettings.value,
            modifier = Modifier.alpha(alpha),
            title = settingsTitle,
            subtitle = settingsDescription,
            onClick = remember(enableSettings, viewModel) {
                { it: Boolean -> onToggleChanged(viewModel, enableSettings, it) }
            }
        )
    }

    // Changes are ignored while the setting is disabled
    private fun onToggleChanged(
        viewModel: ThemeSettingsViewModel,
        enableSettings: State<Boolean>,
        show: Boolean
    ) {
        // Checked when the tap happens, so a toggle made while disabled never reaches the view
        // model.
        if (enableSettings.value) {
            viewModel.setShowTeamMatches(show)
        }
    }
}
