/*
 * Turns a scorer state into a universal list row drawn by Scorer, with a key the caller supplies.
 * Tapping the row sends an OpenPlayerProfile intent built from the state's player ids and screen
 * name.
 */
package com.cyreza.core.competition.ui.model

import com.cyreza.core.universallist.ui.model.UniversalListIntent
import androidx.compose.runtime.Composable
import com.belderex.core.longOrNegativeOne
import com.belderex.core.stringOrEmpty
import com.belderex.core.universalist.OpenPlayerProfile
import com.cyreza.core.universallist.ui.model.UniversalListUIModel
import com.cyreza.core.competition.ui.components.Scorer

data class ScorerRowUiModel(
    private val scorerUiState: ScorerUiState,
    override var key: String
) : UniversalListUIModel() {

    @Composable
    override fun ListItem(onIntent: (UniversalListIntent) -> Unit) {
        Scorer(
            scorerUiState,
            {
                onIntent(
                    OpenPlayerProfile(
                        playerId = scorerUiState.playerId?.toLong().longOrNegativeOne(),
                        providerPlayerId = scorerUiState.providerPlayerId.stringOrEmpty(),
                        screenName = scorerUiState.screenName
                    )
                )
            }
        )
    }
}
