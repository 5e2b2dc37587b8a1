/*
 * Shows a toggle row whose checked state mirrors a Boolean State owned elsewhere, and forwards
 * each toggle to the view model's web contents debugging setter.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.belderex.homefeature.R
import com.belderex.homefeature.viewmodels.DebugSettingsViewModel
import com.belderex.ui.basics.SettingsListItem

/**
 * A preference item, that enables debugging for all web views.
 */
class DebugAllWebViewsItem(
    private val model: DebugSettingsViewModel,
    private val state: State<Boolean>
) {
    /**
     * Renders the toggle for debugging all web views.
     */
    @Composable
    fun renderItem(scope: LazyItemScope) {
        // Reading the State inside the composable makes this row recompose whenever the value
        // changes.
        val debugAllWebViews = state.value
        SettingsListItem(
            title = "Debug all web views",
            icon = R.drawable.ic_web_view,
            onClick = {
                setDebugAllWebViews(model,it)
            },
            toggled = debugAllWebViews
        )
    }

    /**
     * The new toggle value from the row is passed through unchanged.
     */
    private fun setDebugAllWebViews(model: DebugSettingsViewModel, enabled: Boolean) {
        model.setWebContentsDebugging(enabled)
    }
}
