package com.cyreza.core.match.ui.model.lineup

import androidx.compose.runtime.Composable
import com.belderex.core.universalist.UniversalListUIModel
import com.cyreza.core.match.ui.components.lineup.LineupCard

data class LineUpCardUiModal(
    val lineupUiState: LineupUiState,
): UniversalListUIModel() {
    /**
     * The "lineup_" prefix gives a different key than the same state shown as a default card.
     */
    override var listKey: String = "lineup_${lineupUiState.hashCode()}"

    @Composable
    override fun ListItem(onIntent: (Any) -> Unit) {
        LineupCard(lineupUiState, onIntent)
    }
}
