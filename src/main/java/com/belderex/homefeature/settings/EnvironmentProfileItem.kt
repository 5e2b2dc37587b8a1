/*
 * Renders a debug settings list row whose subtitle is the current environment profile text and
 * which opens the profile picker screen when tapped; invoke passes its LazyItemScope to the render
 * method, and the profile state is only read here, never written.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavController

import com.belderex.homefeature.R
import com.belderex.ui.basics.SettingsListItem

internal class EnvironmentProfileItem(
    private val controller: NavController,
    private val readState: State<String>,
) {
    /**
     * Navigates to the fixed picker route on every click, whatever value the row passes in.
     */
    private fun openEnvironmentProfilePicker(controller: NavController, enabled: Boolean) {
        controller.navigate("debugSettings/environmentProfilePicker")
    }

    @Composable
    fun renderEnvironmentProfileItem(item: LazyItemScope) {
        SettingsListItem(
            title = "Choose environment profile",
            subtitle = readState.value,
            icon = R.drawable.ic_environment,
            showDivider = false,
            onClick = { openEnvironmentProfilePicker(controller, it) },
        )
    }

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        renderEnvironmentProfileItem(scope)
    }
}
