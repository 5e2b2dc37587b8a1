/*
 * Renders the fake ads toggle row: its checked state mirrors readState, and a click sends the new
 * value to the view model and then raises the shared flag state.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.belderex.homefeature.R
import com.belderex.homefeature.viewmodels.DebugSettingsViewModel
import com.belderex.ui.basics.SettingsListItem

internal class FakeAdsItem(
    private val model: DebugSettingsViewModel,
    private val readState: State<Boolean>,
    private val flagState: MutableState<Boolean>,
) {
    private fun toggleFakeAds(model: DebugSettingsViewModel, state: MutableState<Boolean>, enabled: Boolean) {
        model.setFakeAds(enabled)
        // Set to true whether ads were switched on or off, so the flag records that a change
        // happened, not its direction; nothing here resets it.
        state.value = true
    }

    @Composable
    fun renderFakeAdsItem(item: LazyItemScope) {
        SettingsListItem(
            title = "Fake ads",
            subtitle = "Shows fake ads which is not tied to any ad provider",
            icon = R.drawable.ic_debug_ads,
            toggled = readState.value,
            onClick = { toggleFakeAds(model, flagState, it) },)
    }

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        renderFakeAdsItem(scope)
    }
}
