/*
 * Wraps a match info state as a universal list row that renders MatchInfoCard.
 */
package com.cyreza.core.match.ui.model

import com.cyreza.core.universallist.ui.model.UniversalListIntent
import androidx.compose.runtime.Composable
import com.cyreza.core.universallist.ui.model.UniversalListUIModel
import com.cyreza.core.match.ui.components.MatchInfoCard

data class MatchInfoUiModel(
    val state: MatchInfoUiState,
    override var needsDivider: Boolean
) : UniversalListUIModel() {
    /**
     * Title and subtitle are joined by an underscore, so cards with the same pair share a key.
     */
    override var key: String = "${state.title}_${state.subtitle}"

    @Composable
    override fun ListItem(onIntent: (UniversalListIntent) -> Unit) {
        MatchInfoCard(state, onIntent)
    }
}
