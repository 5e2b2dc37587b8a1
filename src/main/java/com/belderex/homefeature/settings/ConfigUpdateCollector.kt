/*
 * Receives each Unit emitted by a flow. For each one it shows a success snackbar and writes the
 * remote config service's version into the shared MutableState, so any composable reading that
 * state updates.
 */
package com.belderex.homefeature.settings

import androidx.compose.runtime.MutableState
import com.belderex.homefeature.viewmodels.DebugSettingsViewModel
import com.belderex.ui.composition_locals.SnackbarController
import kotlinx.coroutines.flow.FlowCollector

private class ConfigUpdateCollector constructor(
    private val snackbarController: SnackbarController,
    private val model: DebugSettingsViewModel,
    private val state: MutableState<String>,
) : FlowCollector<Unit> {
    /**
     * Only the fact of an emission matters here, because the value carries no data.
     */
    override suspend fun emit(value: Unit) = handleConfigUpdated(value)

    private fun handleConfigUpdated(
        config: Unit,
    ) {
        snackbarController.show("Updated remote config successfully")
        this.state.value = this.model.remoteConfigService.getVersion()
    }
}
