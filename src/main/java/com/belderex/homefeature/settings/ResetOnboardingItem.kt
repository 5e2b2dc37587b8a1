/*
 * Renders a settings row that, on click, calls the view model's resetOnboarding and then shows a
 * snackbar telling the user to restart the app.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.belderex.homefeature.R
import com.belderex.homefeature.viewmodels.DebugSettingsViewModel
import com.belderex.ui.basics.SettingsListItem
import com.belderex.ui.composition_locals.SnackbarController

/**
 * A preference item, that resets the onboarding.
 */
class ResetOnboardingItem(
    private val model: DebugSettingsViewModel,
    private val controller: SnackbarController
) {
    /**
     * Renders the item, that resets the onboarding on click.
     */
    @Composable
    fun renderItem(scope: LazyItemScope) {
        SettingsListItem(
            title = "Reset onboarding",
            icon = R.drawable.ic_onboarding,
            showDivider = false,
            onClick = {
                resetOnboarding(model, controller, it)
            }
        )
    }

    private fun resetOnboarding(
        model: DebugSettingsViewModel,
        controller: SnackbarController,
        checked: Boolean
    ) {
        // The snackbar is shown only after this call returns, and its text says onboarding
        // reappears only once the app process is killed.
        model.resetOnboarding()
        controller.show("Onboarding reset done! Kill your app to onboard again.")
    }
}
