package com.belderex.homefeature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.belderex.homefeature.R
import com.belderex.ui.basics.SettingsListItem

/**
 * Provides the "Show CMP" entry within the debug consent settings.
 *
 * When clicked, it sets the shared state to true.
 *
 * @param state A mutable state that controls whether the CMP is shown.
 */
class ShowCmpItem(private val state: MutableState<Boolean>) {

    private fun showCmp(state: MutableState<Boolean>, checked: Boolean) {
        // This always passes true regardless of the click argument. This entry only ever requests
        // that the CMP be shown.
        state.value = true
    }

    /**
     * Renders the "Show CMP" item within the settings list.
     *
     * @param scope The [LazyItemScope] of the list item.
     */
    @Composable
    fun renderShowCmpItem(scope: LazyItemScope) {
        // Each tap goes through the same MutableState instance that was passed into this class.
        SettingsListItem(
            icon = R.drawable.ic_show_cmp,
            title = "Show CMP",
            onClick = { checked ->
                showCmp(state, checked)
            }
        )
    }
}
