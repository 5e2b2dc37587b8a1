/*
 * Renders a toggle row with a subtitle that turns the ad-debugging button on or off by passing the
 * clicked value to setShowAdInfo on the view model.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.belderex.homefeature.R
import com.belderex.homefeature.viewmodels.DebugSettingsViewModel
import com.belderex.ui.basics.SettingsListItem

/**
 * Unlike the AATKit and MelsaLix toggles, this one raises no flag; the switch follows state only.
 */
internal class AdDebuggingItem(
    private val model: DebugSettingsViewModel,
    private val state: State<Boolean>,
) {
    @Composable
    fun renderItem(scope: LazyItemScope) {
        // toggled is read from state, so the switch position changes only when state changes; the
        // click itself only calls the setter.
        SettingsListItem(
            title = "Enable Ad debugging button",
            subtitle = "This shows debug ad button for banner, content, and interstitial ads.",
            toggled = state.value,
            icon = R.drawable.ic_ad_debugging,
            onClick = ::onAdDebuggingToggled,
        )
    }

    private fun onAdDebuggingToggled(checked: Boolean) {
        model.setShowAdInfo(checked)
    }
}
