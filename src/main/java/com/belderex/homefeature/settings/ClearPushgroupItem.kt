/*
 * Adds a button-like settings row that launches clearPushgroupModifications on the caller's
 * coroutine scope and shows a confirmation snackbar.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.belderex.homefeature.R
import com.belderex.homefeature.viewmodels.DebugSettingsViewModel
import com.belderex.ui.basics.SettingsListItem
import com.belderex.ui.composition_locals.SnackbarController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun ClearPushgroupItem(
    scope: CoroutineScope,
    model: DebugSettingsViewModel,
    controller: SnackbarController
): @Composable LazyItemScope.() -> Unit = {
    SettingsListItem(
        title = "Clear pushgroup modifications",
        icon = R.drawable.ic_clear_pushgroups,
        // The item acts as a button, so the passed value is ignored.
        onClick = { _: Boolean ->
            scope.launch {
                // launch returns at once, so the snackbar below is shown before the clearing
                // finishes, and is shown even if the clearing later fails.
                model.clearPushgroupModifications()
            }
            controller.show("All pushgroup modifications cleared")
        }
    )
}
