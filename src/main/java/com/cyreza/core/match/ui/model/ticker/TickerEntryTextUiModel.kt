/*
 * Wraps a text ticker entry state as a universal list item. When composed, it sends
 * TickerEntrySeen with its key, and a tap sends TrackTickerClick with the ticker type. Both
 * intents go out through the onIntent callback that the list passes to ListItem.
 */
package com.cyreza.core.match.ui.model.ticker

import com.cyreza.core.universallist.ui.model.UniversalListIntent
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cyreza.core.universallist.ui.model.TickerEntrySeen
import com.cyreza.core.universallist.ui.model.TrackTickerClick
import com.cyreza.core.universallist.ui.model.UniversalListUIModel
import com.cyreza.core.match.ui.components.ticker.TickerEntryText
import com.cyreza.core.ui.components.WithinBounds
import com.cyreza.core.ui.util.noRippleClickable

data class TickerEntryTextUiModel(
    val tickerEntryTextUiState: TickerEntryTextUiState
) : UniversalListUIModel() {

    /**
     * Copied once from the state id when the model is built; TickerEntrySeen reports this value.
     */
    override var key: String = tickerEntryTextUiState.id

    /**
     * Only the ticker type is reported on click, not the entry id.
     */
    private fun trackClick(onIntent: (UniversalListIntent) -> Unit) {
        onIntent(TrackTickerClick(tickerEntryTextUiState.tickerType))
    }

    @Composable
    override fun ListItem(onIntent: (UniversalListIntent) -> Unit) {
        Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
            WithinBounds(maxHeight = 1.dp) {
                // The constant effect key means the seen intent fires once each time this item
                // enters composition, not on every recomposition.
                LaunchedEffect(key1 = "TickerEntrySeen") {
                    onIntent(TickerEntrySeen(key))
                }
            }
            TickerEntryText(
                uiState = tickerEntryTextUiState,
                modifier = Modifier.noRippleClickable {
                    trackClick(onIntent)
                }
            )
        }
    }
}
