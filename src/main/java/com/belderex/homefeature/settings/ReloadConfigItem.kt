/*
 * Renders three action rows in one lazy item: a general config refresh, a Firebase Remote Config
 * fetch and a forced MelsaLix reload. Each row's click calls the view model. The first row waits
 * for the refresh job on the given coroutine scope before showing a snackbar. The third shows its
 * snackbar right after calling reload, and the second shows none. state supplies the subtitle text
 * for the first two rows.
 */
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

/**
 * Preference items, that reload the remote config and the Melsalix config.
 */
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
            subtitle = state.value,
            icon = R.drawable.ic_reload_config,
            showDivider = false,
            onClick = ::onReloadConfigToggled,
        )
        // Renders two list items one after the other within a single lazy item scope.
        // Reading state here recomposes the item when the config info text changes. That text is
        // the first item's description.
        val remoteConfigInfo = state.value
        SettingsListItem(
            title = "Update Firebase Remote Config",
            subtitle = remoteConfigInfo,
            icon = R.drawable.ic_reload,
            showDivider = false,
            onClick = {
                reloadRemoteConfig(model, it)
            },
        )
        SettingsListItem(
            title = "Reload Melsalix Config",
            subtitle = "Force reloads the melsalix config",
            icon = R.drawable.ic_reload,
            showDivider = false,
            onClick = {
                reloadMelsalixConfig(model, controller, it)
            },
        )

    }

    /**
     * This is launched on the injected scope so that join can suspend. The snackbar therefore
     * appears only after the refresh job completes, not at the moment of the click.
     */
    private fun onReloadConfigToggled(checked: Boolean) {
        scope.launch {
            model.refreshConfig().join()
            controller.show("Competitions are reloaded")
        }
    }

    private fun reloadRemoteConfig(
        model: DebugSettingsViewModel,
        checked: Boolean,
    ) {
        // This uses the view model's remoteConfigService directly and shows no snackbar, unlike
        // the other two rows.
        model.remoteConfigService.fetchConfig()
    }

    private fun reloadMelsalixConfig(
        model: DebugSettingsViewModel,
        controller: SnackbarController,
        checked: Boolean
    ) {
        // The snackbar follows the call directly, with no job to wait on, unlike in
        // onReloadConfigToggled.
        model.reloadMelsaLixConfig()
        controller.show("Reloaded Config.")
    }

}
