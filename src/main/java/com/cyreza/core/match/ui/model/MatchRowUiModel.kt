package com.cyreza.core.match.ui.model

import androidx.compose.runtime.Composable
import com.belderex.core.universalist.OpenMatchDetails
import com.belderex.core.universalist.UniversalListUIModel
import com.cyreza.core.match.ui.components.MatchRow
import com.cyreza.core.ui.components.card.SquareCard

data class MatchRowUiModel(
        val state: MatchRowUIState
) : UniversalListUIModel() {

    /**
     * The key is the match id alone, so rows for the same match get equal keys.
     */
    override var key: String = state.match.matchId.toString()

    @Composable
    override fun ListItem(
            onIntent: (Any?) -> Unit,
    ) {
        SquareCard {
            MatchRow(
                    state = state,
                    onClick = { onIntent(OpenMatchDetails(state.toMatchDetailsNavModel())) },
            )
        }
    }
}
