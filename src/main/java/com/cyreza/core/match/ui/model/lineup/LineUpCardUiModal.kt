/*
 * Lists a LineupUiState as an item drawn by LineupCard, passing intents through.
 */
package com.cyreza.core.match.ui.model.lineup

import com.cyreza.core.universallist.ui.model.UniversalListIntent
import androidx.compose.runtime.Composable
import com.cyreza.core.universallist.ui.model.UniversalListUIModel
import com.cyreza.core.match.ui.components.lineup.LineupCard

data class LineUpCardUiModal(
    val lineupUiState: LineupUiState,
): UniversalListUIModel() {
    /**
     * The "lineup_" prefix keeps these keys apart from the default card's keys built from the same
     * state.
     */
    override var key: String = "lineup_${lineupUiState.hashCode()}"

    @Composable
    override fun ListItem(onIntent: (UniversalListIntent) -> Unit) {
        LineupCard(lineupUiState, onIntent)
    }
}
