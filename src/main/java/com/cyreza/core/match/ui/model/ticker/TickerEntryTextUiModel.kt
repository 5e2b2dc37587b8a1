package com.cyreza.core.match.ui.model.ticker

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belderex.core.universalist.TickerEntrySeen
import com.belderex.core.universalist.TrackTickerClick
import com.belderex.core.universalist.UniversalListUIModel
import com.cyreza.core.match.ui.components.ticker.TickerEntryText
import com.cyreza.core.ui.components.WithinBounds
import com.cyreza.core.ui.util.noRippleClickable

data class TickerEntryTextUiModel(
    val tickerEntryTextUiState: TickerEntryTextUiState
) : UniversalListUIModel() {

    /**
     * Copied once when the model is built; later changes to the state's id are not picked up.
     */
    override var id: String = tickerEntryTextUiState.id

    private fun trackClick(onIntent: (Any) -> Unit) {
        // Click tracking sends only the ticker type, not the entry id.
        onIntent(TrackTickerClick(tickerEntryTextUiState.tickerType))
    }

    @Composable
    override fun ListItem(onIntent: (Any) -> Unit) {
        Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
            WithinBounds(threshold = 1.dp) {
                // A constant key keeps the effect from rerunning on recomposition; it fires again
                // only after leaving and reentering composition.
                LaunchedEffect(key1 = "TickerEntrySeen") {
                    onIntent(TickerEntrySeen(id))
                }
            }
            TickerEntryText(
                data = tickerEntryTextUiState,
                modifier = Modifier.noRippleClickable {
                    trackClick(onIntent)
                }
            )
        }
    }
}
