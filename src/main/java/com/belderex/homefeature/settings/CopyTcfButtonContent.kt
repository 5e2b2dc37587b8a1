/*
 * Adds a settings row that, when tapped, asks the view model to copy the consent information and
 * then shows a snackbar confirming the copy.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.belderex.homefeature.R
import com.belderex.homefeature.viewmodels.DebugSettingsViewModel
import com.belderex.ui.basics.SettingsListItem
import com.belderex.ui.composition_locals.SnackbarController

internal class CopyTcfButtonContent(
    private val model: DebugSettingsViewModel,
    private val controller: SnackbarController,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        CopyTcfButtonItem()
    }

    @Composable
    private fun CopyTcfButtonItem() {
        SettingsListItem(
            title = "Copy consent TCF",
            icon = R.drawable.ic_copy,
            // The click handler is kept across recompositions while model and controller stay the same.
            onClick = remember(model, controller) { copyTcfAndNotify(model, controller) }
        )
    }

    /**
     * Builds the click handler and ignores the Boolean argument it receives. The copy call runs
     * before the snackbar, so the message appears only after the copy request has been made.
     */
    private fun copyTcfAndNotify(
        model: DebugSettingsViewModel,
        controller: SnackbarController
    ): (Boolean) -> Unit {
        return { _ ->
            model.copyConsentInfo()
            controller.show("TCF string saved to clipboard.")
        }
    }
}
