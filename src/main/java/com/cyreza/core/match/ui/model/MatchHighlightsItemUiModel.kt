package com.cyreza.core.match.ui.model

import androidx.compose.runtime.Composable
import com.belderex.core.universalist.UniversalListUIModel
import com.cyreza.core.match.ui.components.MatchHighlightsItem

data class MatchHighlightsItemUiModel(
    val highlight: MatchHighlightUiState,
    val leftAligned: Boolean,
    val hasTicker: Boolean,
    override var needsDivider: Boolean,
) : UniversalListUIModel() {
    /**
     * The data-class hashCode covers every highlight field, so any highlight change gives a new
     * key. leftAligned and hasTicker are not part of it.
     */
    override var itemKey: String = "match_highlights_" + highlight.hashCode()

    @Composable
    override fun ListItem(onIntent: (Intent) -> Unit) {
        MatchHighlightsItem(
            highlight = highlight,
            left = leftAligned,
            hasTicker = hasTicker,
            onIntent = onIntent,
        )
    }
}
