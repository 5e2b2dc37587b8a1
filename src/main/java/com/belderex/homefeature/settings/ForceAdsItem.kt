/*
 * Renders the force ads toggle row; the checked state is read from readState, while a click writes
 * the new value through the view model and raises the shared flag state.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.belderex.homefeature.R
import com.belderex.homefeature.viewmodels.DebugSettingsViewModel
import com.belderex.ui.basics.SettingsListItem

internal class ForceAdsItem(
    private val model: DebugSettingsViewModel,
    private val readState: State<Boolean>,
    private val flagState: MutableState<Boolean>,
) {
    private fun toggleForceAds(model: DebugSettingsViewModel, state: MutableState<Boolean>, enabled: Boolean) {
        model.setForceAds(enabled)
        // Always true for either toggle direction, so whatever watches the flag learns only that
        // force ads changed.
        state.value = true
    }

    @Composable
    fun renderForceAdsItem(item: LazyItemScope) {
        SettingsListItem(
            title = "Force ads",
            subtitle = "Forces ads to be shown and ignores all constraints (can work with Fake ads or Test ads)",
            icon = R.drawable.ic_ads,
            toggled = readState.value,
            onClick = { toggleForceAds(model, flagState, it) },
        )
    }

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        renderForceAdsItem(scope)
    }
}
