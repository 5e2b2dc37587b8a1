/*
 * Renders a toggle row for mocking the MelsaLix config. A click passes the new value to
 * setMockMelsaLixConfig and then sets the shared flag to true, in the same way as the AATKit shake
 * row.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.belderex.homefeature.R
import com.belderex.homefeature.viewmodels.DebugSettingsViewModel
import com.belderex.ui.basics.SettingsListItem

internal class MelsaLixMockItem(
    private val model: DebugSettingsViewModel,
    private val state: State<Boolean>,
    private val flag: MutableState<Boolean>,
) {
    @Composable
    fun renderItem(scope: LazyItemScope) {
        SettingsListItem(
            title = "Mock MelsaLix Config",
            subtitle = "This overwrites the MelsaLix config data with json set from firebase.",
            toggled = state.value,
            icon = R.drawable.ic_mock_melsalix_config,
            onClick = ::onMelsaLixMockToggled,
        )
    }

    /**
     * flag is only ever set to true here; nothing in this class sets it back to false.
     */
    private fun onMelsaLixMockToggled(checked: Boolean) {
        model.setMockMelsaLixConfig(checked)
        flag.value = true
    }
}
