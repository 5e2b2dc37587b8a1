/*
 * Wraps a highlight as a universal list row that renders MatchHighlightsItem.
 */
package com.cyreza.core.match.ui.model

import com.cyreza.core.universallist.ui.model.UniversalListIntent
import androidx.compose.runtime.Composable
import com.cyreza.core.universallist.ui.model.UniversalListUIModel
import com.cyreza.core.match.ui.components.MatchHighlightsItem

data class MatchHighlightsItemUiModel(
    val highlight: MatchHighlightUiState,
    val leftAligned: Boolean,
    val hasTicker: Boolean,
    override var needsDivider: Boolean,
) : UniversalListUIModel() {
    /**
     * The key uses the data class hashCode, so two highlights with equal fields get the same key.
     */
    override var key: String = "match_highlights_" + highlight.hashCode()

    @Composable
    override fun ListItem(onIntent: (UniversalListIntent) -> Unit) {
        // leftAligned is passed as isSelectable, and hasTicker as scrollToTicker.
        MatchHighlightsItem(
            highlight = highlight,
            isSelectable = leftAligned,
            scrollToTicker = hasTicker,
            onIntent = onIntent,
        )
    }
}
