/*
 * Wraps a goal ticker entry as a universal list item and draws it with TickerEntryGoal inside a
 * Box. All events leave through onIntent. A click reports the ticker type for tracking. A
 * temporary entry also reports itself as seen, using the same key the list uses for the item.
 */
package com.cyreza.core.match.ui.model.ticker

import com.cyreza.core.universallist.ui.model.UniversalListIntent
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cyreza.core.universallist.ui.model.TickerEntrySeen
import com.cyreza.core.universallist.ui.model.TrackTickerClick
import com.cyreza.core.universallist.ui.model.UniversalListUIModel
import com.cyreza.core.match.ui.components.ticker.TickerEntryGoal
import com.cyreza.core.ui.components.WithinBounds
import com.cyreza.core.ui.util.noRippleClickable

data class TickerEntryGoalUiModel(
    val tickerEntryGoalUiState: TickerEntryGoalUiState,
) : UniversalListUIModel() {
    /**
     * Built from both scores and the scoring team id, so a 2-1 score for team 7 gives GOAL_2_1_7.
     */
    override var key: String =
        "GOAL_${tickerEntryGoalUiState.team1Score}_${tickerEntryGoalUiState.team2Score}_${tickerEntryGoalUiState.teamId}"

    @Composable
    override fun ListItem(onIntent: (UniversalListIntent) -> Unit) {
        Box {
            if (tickerEntryGoalUiState.isTemp) {
                WithinBounds(maxHeight = 1.dp) { _ ->
                    LaunchedEffect("TickerEntrySeen") {
                        // The constant effect key means this is sent once when the effect enters
                        // composition, not on each recomposition.
                        onIntent(TickerEntrySeen(key))
                    }
                }
            }

            TickerEntryGoal(
                uiState = tickerEntryGoalUiState,
                onIntent = onIntent,
                modifier =
                    Modifier.noRippleClickable {
                        onIntent(TrackTickerClick(tickerEntryGoalUiState.tickerType))
                    },
            )
        }
    }
}
