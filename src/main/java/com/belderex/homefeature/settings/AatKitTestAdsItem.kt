/*
 * Renders a toggle row for AATKit test ads whose checked state is read from the passed State. Each
 * click forwards the requested value to the view model and then sets the shared flagState to true.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.belderex.homefeature.R
import com.belderex.homefeature.viewmodels.DebugSettingsViewModel
import com.belderex.ui.basics.SettingsListItem

// Row to enable AATKit test ads.
internal class AatKitTestAdsItem(
    private val model: DebugSettingsViewModel,
    private val state: State<Boolean>,
    private val flagState: MutableState<Boolean>,
) {
    @Composable
    fun LazyItemScope.aatKitTestAdsItem() {
        SettingsListItem(
            title = "Enable AATKit test ads",
            icon = R.drawable.ic_test_ads,
            onClick = { onAatKitTestAdsChanged(model, flagState, it) },
            toggled = state.value,
        )
    }

    private fun onAatKitTestAdsChanged(
        model: DebugSettingsViewModel,
        flagState: MutableState<Boolean>,
        enabled: Boolean,
    ) {
        model.setAatKitTestAds(enabled)
        // The flag is raised after every change, whether ads were switched on or off. Nothing in
        // this class ever resets it.
        flagState.value = true
    }
}
