/*
 * Renders the force premium toggle row and applies clicks through the view model, using the
 * supplied coroutine scope to raise the shared flag state after a short delay when premium is
 * turned off. Turning it on only updates the model and leaves the flag untouched.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.belderex.homefeature.R
import com.belderex.homefeature.viewmodels.DebugSettingsViewModel
import com.belderex.ui.basics.SettingsListItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ForcePremiumItem(
    private val model: DebugSettingsViewModel,
    private val scope: CoroutineScope,
    private val readState: State<Boolean>,
    private val flagState: MutableState<Boolean>,
) {
    private fun toggleForcePremium(
        model: DebugSettingsViewModel,
        scope: CoroutineScope,
        state: MutableState<Boolean>,
        enabled: Boolean,
    ) {
        model.setForcePremiumEnabled(enabled)
        if (!enabled) {
            // Set the flag shortly after premium has been switched off
            scope.launch {
                // Waiting 100 ms lets the flag change after the model call has returned; if the
                // scope is cancelled within that time, the flag is never set.
                delay(100)
                state.value = true
            }
        }
    }

    @Composable
    fun renderForcePremiumItem(item: LazyItemScope) {
        SettingsListItem(
            title = "Force premium",
            icon = R.drawable.ic_premium,
            toggled = readState.value,
            onClick = { toggleForcePremium(model, scope, flagState, it) },
        )
    }

    @Composable
    operator fun invoke(p1: LazyItemScope) {
        renderForcePremiumItem(p1)
    }
}
