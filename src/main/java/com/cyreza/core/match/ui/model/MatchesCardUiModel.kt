package com.cyreza.core.match.ui.model

import androidx.compose.runtime.Composable
import com.belderex.core.universalist.UniversalListUIModel
import com.cyreza.core.match.ui.components.MatchesCard

/**
 * The caller supplies the key. Intents from the card go straight to onIntent.
 */
data class MatchesCardUiModel(
    val matchesCardUiState: MatchCardUiState,
    override var key: String,
) : UniversalListUIModel() {
    @Composable
    override fun ListItem(onIntent: (Any) -> Unit) {
        MatchesCard(
            uiState = matchesCardUiState,
            onUiEvent = onIntent,
        )
    }
}
