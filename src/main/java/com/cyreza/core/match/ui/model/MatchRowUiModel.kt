/*
 * Puts a match row state into the universal list, drawing it as a MatchRow inside a square card
 * that sends an open-details intent when clicked.
 */
package com.cyreza.core.match.ui.model

import com.cyreza.core.universallist.ui.model.UniversalListIntent
import androidx.compose.runtime.Composable
import com.cyreza.core.universallist.ui.model.OpenMatchDetails
import com.cyreza.core.universallist.ui.model.UniversalListUIModel
import com.cyreza.core.match.ui.components.MatchRow
import com.cyreza.core.ui.components.card.SquareCard

data class MatchRowUiModel(
        val state: MatchRowUIState
) : UniversalListUIModel() {

    /**
     * The key is the match id as text, so two rows for one match share a key.
     */
    override var key: String = state.match.matchId.toString()

    @Composable
    override fun ListItem(onIntent: (UniversalListIntent) -> Unit) {
        SquareCard {
            MatchRow(
                    state = state,
                    onClick = { onIntent(OpenMatchDetails(state.toMatchDetailsNavModel())) },
            )
        }
    }
}
