/*
 * Wraps a LineupUiState as a universal list item drawn by DefaultLineupCard, which also receives
 * the list's intent callback.
 */
package com.cyreza.core.match.ui.model.lineup

import com.cyreza.core.universallist.ui.model.UniversalListIntent
import androidx.compose.runtime.Composable
import com.cyreza.core.universallist.ui.model.UniversalListUIModel
import com.cyreza.core.match.ui.components.lineup.DefaultLineupCard

data class DefaultLineUpCardUiModal(
    val lineupUiState: LineupUiState,
): UniversalListUIModel() {
    /**
     * The data class hashCode covers every state field, so equal states yield equal keys.
     */
    override var key: String = "default_lineup_${lineupUiState.hashCode()}"

    @Composable
    override fun ListItem(onIntent: (UniversalListIntent) -> Unit) {
        DefaultLineupCard(lineupUiState, onIntent)
    }
}
