package com.cyreza.core.match.ui.model.lineup

import androidx.compose.runtime.Composable
import com.belderex.core.universalist.UniversalListUIModel
import com.cyreza.core.match.ui.components.lineup.DefaultLineupCard

data class DefaultLineUpCardUiModal(
    val lineupUiState: LineupUiState,
): UniversalListUIModel() {
    /**
     * The key comes from the state's data-class hash, and the prefix keeps it apart from
     * LineUpCardUiModal keys.
     */
    override var listKey: String = "default_lineup_${lineupUiState.hashCode()}"

    @Composable
    override fun ListItem(onIntent: (Any) -> Unit) {
        DefaultLineupCard(lineupUiState, onIntent)
    }
}
