/*
 * Wraps a MatchCardUiState as a universal list entry. Its ListItem draws the state with
 * MatchesCard and hands list intents straight through. The caller supplies the key.
 */
package com.cyreza.core.match.ui.model

import com.cyreza.core.universallist.ui.model.UniversalListIntent
import androidx.compose.runtime.Composable
import com.cyreza.core.universallist.ui.model.UniversalListUIModel
import com.cyreza.core.match.ui.components.MatchesCard

data class MatchesCardUiModel(
    val matchesCardUiState: MatchCardUiState,
    override var key: String,
) : UniversalListUIModel() {
    @Composable
    override fun ListItem(onIntent: (UniversalListIntent) -> Unit) {
        MatchesCard(
            state = matchesCardUiState,
            onIntent = onIntent,
        )
    }
}
