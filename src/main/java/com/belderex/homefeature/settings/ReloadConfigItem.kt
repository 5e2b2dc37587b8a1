package com.belderex.homefeature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.belderex.homefeature.R
import com.belderex.homefeature.viewmodels.DebugSettingsViewModel
import com.belderex.ui.basics.SettingsListItem
import com.belderex.ui.composition_locals.SnackbarController

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ReloadConfigItem(
    private val scope: CoroutineScope,
    private val model: DebugSettingsViewModel,
    private val controller: SnackbarController,
    private val state: State<String>,
) {
    @Composable
    fun renderItem(scopeLazy: LazyItemScope) {
        SettingsListItem(
            title = "Reload Config",
            description = state.value,
            icon = R.drawable.ic_reload_config,
            showChevron = false,
            showDivider = false,
            onCheckedChange = ::onReloadConfigToggled,
        )
    }

    /**
     * checked is ignored; each tap launches a new refresh, even while an earlier one is still
     * running.
     */
    private fun onReloadConfigToggled(checked: Boolean) {
        scope.launch {
            // join holds the snackbar back until the refresh job completes; without it the message
            // would show at once.
            model.refreshConfig().join()
            controller.show("Competitions are reloaded")
        }
    }
}
