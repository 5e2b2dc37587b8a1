/*
 * Renders one toggle row for the AATKit debug shake setting. Each click passes the new value to
 * the view model and then sets the shared flag to true.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.belderex.homefeature.R
import com.belderex.homefeature.viewmodels.DebugSettingsViewModel
import com.belderex.ui.basics.SettingsListItem

internal class AatKitShakeItem(
    private val model: DebugSettingsViewModel,
    private val state: State<Boolean>,
    private val flag: MutableState<Boolean>,
) {
    @Composable
    fun renderItem(scope: LazyItemScope) {
        SettingsListItem(
            title = "AATKit Debug shake",
            toggled = state.value,
            icon = R.drawable.ic_aatkit_debug_shake,
            onClick = ::onAatKitShakeToggled,
        )
    }

    /**
     * The setter is called before flag is raised. The switch keeps showing state, so the click
     * alone does not move it.
     */
    private fun onAatKitShakeToggled(checked: Boolean) {
        model.setDebugShake(checked)
        flag.value = true
    }
}
