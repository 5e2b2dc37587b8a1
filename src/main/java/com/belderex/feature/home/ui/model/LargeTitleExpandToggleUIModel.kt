/*
 * Wraps a large-title expand toggle state as a universal list entry, rendering it with the toggle
 * composable and passing onIntent through so the toggle's intents reach the list handler.
 */
package com.belderex.feature.home.ui.model

import androidx.compose.runtime.Composable
import com.belderex.feature.home.ui.components.LargeTitleExpandToggle
import com.cyreza.core.universallist.ui.model.UniversalListIntent
import com.cyreza.core.universallist.ui.model.UniversalListUIModel

data class LargeTitleExpandToggleUIModel(
    val largeTitleExpandToggleUIState: LargeTitleExpandToggleUIState,
    val uid: String
): UniversalListUIModel(){
    /**
     * The key uses the state's own uid while stableId uses the model's uid, so the two can differ;
     * title "Cup" with state uid "a" gives "Cup_header_a".
     */
    override var key: String = largeTitleExpandToggleUIState.title + "_header_" + largeTitleExpandToggleUIState.uid
    override val stableId: String = uid

    @Composable
    override fun ListItem(onIntent: (UniversalListIntent) -> Unit) {
        LargeTitleExpandToggle(
            state = largeTitleExpandToggleUIState,
            onIntent = onIntent
        )
    }


}
