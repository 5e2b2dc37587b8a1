/*
 * Renders a settings row that, on click, calls the debug view model's copyPreferencesInfo and then
 * shows a fixed snackbar confirmation. The model and snackbar controller come from the constructor
 * and are passed through to the private click handler.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.belderex.homefeature.R
import com.belderex.homefeature.viewmodels.DebugSettingsViewModel
import com.belderex.ui.basics.SettingsListItem
import com.belderex.ui.composition_locals.SnackbarController

/**
 * A preference item, that copies the device token into the clipboard.
 */
class CopyTokenItem(
    private val model: DebugSettingsViewModel,
    private val controller: SnackbarController
) {
    /**
     * Renders the item, that copies the token on click.
     */
    @Composable
    fun renderItem(scope: LazyItemScope) {
        SettingsListItem(
            title = "Copy token",
            icon = R.drawable.ic_token,
            showDivider = false,
            onClick = {
                copyTokenToClipboard(model, controller,it)
            },
        )

    }

    private fun copyTokenToClipboard(
        model: DebugSettingsViewModel,
        controller: SnackbarController,
        checked: Boolean
    ) {
        // The snackbar text below is fixed, so it appears once this call returns, whatever the
        // call did.
        model.copyPreferencesInfo()
        controller.show("Token saved to clipboard.")
    }
}
