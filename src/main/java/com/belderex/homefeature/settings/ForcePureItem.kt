/*
 * Renders the force pure toggle row: it reads its checked state from readState and passes each
 * click's new value straight to the view model, with no shared flag to raise.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.belderex.homefeature.R
import com.belderex.homefeature.viewmodels.DebugSettingsViewModel
import com.belderex.ui.basics.SettingsListItem

internal class ForcePureItem(
    private val model: DebugSettingsViewModel,
    private val readState: State<Boolean>,
) {
    private fun toggleForcePure(model: DebugSettingsViewModel, enabled: Boolean) {
        model.setForcePureEnabled(enabled)
    }

    @Composable
    fun renderForcePureItem(item: LazyItemScope) {
        SettingsListItem(
            title = "Force pure",
            icon = R.drawable.ic_premium,
            toggled = readState.value,
            onClick = { toggleForcePure(model, it) },
        )
    }

    @Composable
    operator fun invoke(p1: LazyItemScope) {
        renderForcePureItem(p1)
    }
}
