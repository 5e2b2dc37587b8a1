/*
 * Builds a set of debug action chips inside a Compose FlowRow. One chip starts a remote config
 * fetch. A second chip, shown only when the Utils isTADevice check passes, navigates to the
 * "debugDataConsentSettings" route. A third chip reloads config in a coroutine and then shows a
 * snackbar.
 */
package com.belderex.homefeature.settings

import android.content.Context
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.belderex.core.base.util.Utils
import com.belderex.homefeature.R
import com.belderex.homefeature.viewmodels.DebugSettingsViewModel
import com.belderex.ui.composition_locals.SnackbarController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class ActionChipsContent constructor(
    private val model: DebugSettingsViewModel,
    private val context: Context,
    private val navController: NavController,
    private val scope: CoroutineScope,
    private val snackbarController: SnackbarController,
) {
    @Composable
    fun FlowRowScope.buildActionChips() {
        ChipDebugSettings(title = "Update firebase config", iconRes = R.drawable.ic_refresh, onClick = {
            model.updateFirebaseConfig()
        })
        // The device check runs again on every recomposition, so the chip appears or disappears
        // with its result.
        if (with(Utils) { context.isTADevice() }) {
            ChipDebugSettings(title = "Data consent", iconRes = R.drawable.ic_consent, onClick = {
                navController.navigate("debugDataConsentSettings")
            })
        }

        ChipDebugSettings(title = "Reload Config", iconRes = R.drawable.ic_refresh, onClick = {
            scope.launch {
                // The join waits for the Job returned by refreshConfig, so the snackbar only
                // appears after the reload finishes.
                model.refreshConfig().join()
                snackbarController.show("Competitions are reloaded")
            }
        })
    }

    /**
     * Starts the fetch through remoteConfigService and returns without waiting for the result.
     */
    private fun DebugSettingsViewModel.updateFirebaseConfig() {
        remoteConfigService.fetchConfig()
    }
}
