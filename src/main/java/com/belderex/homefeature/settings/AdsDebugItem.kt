package com.belderex.homefeature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.belderex.homefeature.R
import com.belderex.homefeature.viewmodels.DebugSettingsViewModel
import com.belderex.ui.basics.SettingsListItem

// Row to toggle the ads debug menu.
internal class AdsDebugItem(
    private val model: DebugSettingsViewModel,
    private val state: State<Boolean>,
) {
    /**
     * The displayed value comes from state, and this row never marks its subtitle.
     */
    @Composable
    fun LazyItemScope.adsDebugItem() {
        SettingsListItem(
            title = "Show ads debug menu",
            icon = R.drawable.ic_ads_debug_menu,
            onClick = { onAdsDebugChanged(model, it) },
            toggled = state.value,
        )
    }

    private fun onAdsDebugChanged(model: DebugSettingsViewModel, enabled: Boolean) {
        // Every click switches the ads debug menu on or off through the model.
        model.toggleShowAdsDebugMenu()
    }
}
