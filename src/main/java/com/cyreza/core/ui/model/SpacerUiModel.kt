/*
 * Wraps a spacer state as a list item that draws a ListSpacer sized from that state.
 */
package com.cyreza.core.ui.model

import com.cyreza.core.universallist.ui.model.UniversalListIntent
import androidx.compose.runtime.Composable
import com.cyreza.core.universallist.ui.model.UniversalListUIModel
import com.cyreza.core.ui.components.divider.ListSpacer

data class SpacerUiModel(val spacerUiState: SpacerUiState) : UniversalListUIModel() {
    /**
     * hashCode() here covers only spacerUiState, so spacers built from equal states produce
     * identical keys.
     */
    override var key: String = "spacer_${SpacerUiModel::class.simpleName}_${hashCode()}"

    @Composable
    override fun ListItem(onIntent: (UniversalListIntent) -> Unit) {
        ListSpacer(spacerUiState.size)
    }
}
