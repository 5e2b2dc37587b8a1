/*
 * Wraps a legend card state as a universal-list item that renders a LegendCard.
 */
package com.cyreza.core.competition.ui.model

import com.cyreza.core.universallist.ui.model.UniversalListIntent
import androidx.compose.runtime.Composable
import com.cyreza.core.universallist.ui.model.UniversalListUIModel
import com.cyreza.core.competition.ui.components.table.LegendCard

data class LegendCardUiModel(
    val legendCardUiState: LegendCardUiState
) : UniversalListUIModel() {
    /**
     * Derived from the state's data-class hash, so identical legend states produce the same key.
     */
    override var key: String = legendCardUiState.hashCode().toString()

    @Composable
    override fun ListItem(onIntent: (UniversalListIntent) -> Unit) {
        LegendCard(legendCardUiState)
    }
}
