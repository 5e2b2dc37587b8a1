/*
 * Renders the MelsaLix test ads toggle row; a click writes the new value to the repository held by
 * the view model and then raises the shared flag state, while the checked state is read from
 * readState.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.belderex.homefeature.R
import com.belderex.homefeature.viewmodels.DebugSettingsViewModel
import com.belderex.ui.basics.SettingsListItem

internal class MelsaLixTestAdsItem(
    private val model: DebugSettingsViewModel,
    private val readState: State<Boolean>,
    private val flagState: MutableState<Boolean>,
) {
    private fun toggleMelsaLixTestAds(model: DebugSettingsViewModel, state: MutableState<Boolean>, enabled: Boolean) {
        // Calls the repository on the model directly, not a view model setter.
        model.debugMenuRepository.toggleMelsaLixTestAds(enabled)
        // Set to true for both directions, so the flag marks only that a change occurred.
        state.value = true
    }

    @Composable
    fun renderTestAdsItem(item: LazyItemScope) {
        SettingsListItem(
            title = "Enable MelsaLix test ads",
            icon = R.drawable.ic_debug_ads,
            toggled = readState.value,
            showDivider = true,
            onClick = { toggleMelsaLixTestAds(model, flagState, it) },
        )
    }

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        renderTestAdsItem(scope)
    }
}
