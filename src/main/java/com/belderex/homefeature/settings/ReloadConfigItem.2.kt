package com.belderex.homefeature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.belderex.homefeature.R
import com.belderex.homefeature.viewmodels.DebugSettingsViewModel
import com.belderex.ui.basics.SettingsListItem
import com.belderex.ui.composition_locals.SnackbarController

/**
 * Preference items, that reload the remote config and the Melsalix config.
 */
class ReloadConfigItem(
    private val model: DebugSettingsViewModel,
    private val controller: SnackbarController,
    private val state: MutableState<String>
) {
    /**
     * Renders two list items one after the other within a single lazy item scope.
     */
    @Composable
    fun renderItem(scope: LazyItemScope) {
        // Reading state here recomposes the item when the config info text changes. That text is
        // the first item's description.
        val remoteConfigInfo = state.value
        SettingsListItem(
            title = "Update Firebase Remote Config",
            description = remoteConfigInfo,
            icon = R.drawable.ic_reload,
            showDivider = false,
            onClick = {
                reloadRemoteConfig(model, it)
            },
        )
        SettingsListItem(
            title = "Reload Melsalix Config",
            description = "Force reloads the melsalix config",
            icon = R.drawable.ic_reload,
            showDivider = false,
            onClick = {
                reloadMelsalixConfig(model, controller, it)
            },
        )

    }

    private fun reloadRemoteConfig(
        model: DebugSettingsViewModel,
        it: Boolean,
    ) {
        // This item shows no snackbar. Its only visible output is the description read from state.
        model.remoteConfigService.update()
    }

    private fun reloadMelsalixConfig(
        model: DebugSettingsViewModel,
        controller: SnackbarController,
        it: Boolean
    ) {
        // Unlike the item above, this one confirms with a snackbar, shown right after the reload
        // call returns.
        model.reloadMelsaLixConfig()
        controller.show("Reloaded Config.")
    }

}
