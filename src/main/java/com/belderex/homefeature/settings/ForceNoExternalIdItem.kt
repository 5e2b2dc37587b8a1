/*
 * Renders a debug toggle row whose position comes from a Boolean State. A tap passes the Boolean
 * it receives to the view model's setForceNoExternalId.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.belderex.homefeature.R
import com.belderex.homefeature.viewmodels.DebugSettingsViewModel
import com.belderex.ui.basics.SettingsListItem

internal class ForceNoExternalIdItem(
    private val model: DebugSettingsViewModel,
    private val state: State<*>
) {
    @Composable
    fun LazyItemScope.renderForceNoExternalIdItem() {
        // toggled is read from state.value, which must hold a Boolean or the cast throws, so the
        // displayed position follows that State.
        SettingsListItem(
            title = "Force No External ID",
            icon = R.drawable.ic_external_id,
            toggled = state.value as Boolean,
            onClick = { updateForceNoExternalId(model, it) }
        )
    }

    private fun updateForceNoExternalId(model: DebugSettingsViewModel, enabled: Boolean) {
        model.setForceNoExternalId(enabled)
    }
}
