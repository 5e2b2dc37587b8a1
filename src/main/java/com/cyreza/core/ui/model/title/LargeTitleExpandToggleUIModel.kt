package com.cyreza.core.ui.model.title

import com.cyreza.core.universallist.ui.model.UniversalListIntent
import androidx.compose.runtime.Composable
import com.cyreza.core.universallist.ui.model.UniversalListUIModel
import com.cyreza.core.ui.components.title.LargeTitleExpandToggle

data class LargeTitleExpandToggleUIModel(
    val largeTitleExpandToggleUIState: LargeTitleExpandToggleUIState,
    val uid: String
) : UniversalListUIModel() {

    /**
     * The key uses the uid inside the state, while stableId below uses the separate uid argument.
     * The two can differ.
     */
    override var key: String =
        "${largeTitleExpandToggleUIState.title}_header_${largeTitleExpandToggleUIState.uid}"

    override val stableId: String = uid


    @Composable
    override fun ListItem(onIntent: (UniversalListIntent) -> Unit) {
        // This is the only model here that passes onIntent on to its component.
        LargeTitleExpandToggle(largeTitleExpandToggleUIState, onIntent)
    }
}
