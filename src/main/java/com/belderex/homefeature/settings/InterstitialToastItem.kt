/*
 * Renders the toggle row that controls debug toasts for interstitial ads; the checked state comes
 * from readState and each click hands the new value to the view model, with no flag or navigation
 * involved.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.belderex.homefeature.R
import com.belderex.homefeature.viewmodels.DebugSettingsViewModel
import com.belderex.ui.basics.SettingsListItem

internal class InterstitialToastItem(
    private val model: DebugSettingsViewModel,
    private val readState: State<Boolean>,
) {
    private fun toggleInterstitialDebugToast(model: DebugSettingsViewModel, enabled: Boolean) {
        model.setShowDebugToastForInterstitials(enabled)
    }

    @Composable
    fun renderInterstitialToastItem(item: LazyItemScope) {
        SettingsListItem(
            title = "Show debug toast for interstitials",
            icon = R.drawable.ic_ads,
            toggled = readState.value,
            onClick = { toggleInterstitialDebugToast(model, it) },
        )
    }

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        renderInterstitialToastItem(scope)
    }
}
