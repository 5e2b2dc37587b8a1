package com.cyreza.core.match.ui.model

import androidx.compose.runtime.Composable
import com.belderex.core.universalist.UniversalListUIModel
import com.cyreza.core.match.ui.components.MatchInfoCard

data class MatchInfoUiModel(
    val state: MatchInfoUiState,
    override var needsDivider: Boolean
) : UniversalListUIModel() {
    /**
     * The key uses only title and subtitle, so cards with equal text share a key.
     */
    override var itemKey: String = "${state.title}_${state.subtitle}"

    @Composable
    override fun ListItem(onIntent: (Intent) -> Unit) {
        MatchInfoCard(state, onIntent)
    }
}
