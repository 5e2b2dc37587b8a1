/*
 * Renders a toggle row for the analytics remote debugger. It shows the value of state and passes
 * each clicked value straight to setRemoteAnalyticsDebug on the view model.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.belderex.homefeature.R
import com.belderex.homefeature.viewmodels.DebugSettingsViewModel
import com.belderex.ui.basics.SettingsListItem

internal class AnalyticsRemoteDebuggerItem(
    private val model: DebugSettingsViewModel,
    private val state: State<Boolean>,
) {
    @Composable
    fun renderItem(scope: LazyItemScope) {
        SettingsListItem(
            title = "Enable Analytics Remote Debugger",
            toggled = state.value,
            icon = R.drawable.ic_analytics_remote_debugger,
            onClick = ::onAnalyticsRemoteDebuggerToggled,
        )
    }

    /**
     * The Boolean comes from the list item's click callback. Nothing else follows the setter: no
     * flag and no snackbar.
     */
    private fun onAnalyticsRemoteDebuggerToggled(checked: Boolean) {
        model.setRemoteAnalyticsDebug(checked)
    }
}
