/*
 * Holds a stored composable lambda that renders TickerEntryGoal from a fixed
 * TickerEntryGoalUiState built with positional literal arguments, so it draws without live match
 * data.
 */
package com.cyreza.core.match.ui.components.ticker

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.cyreza.core.match.ui.model.ticker.TickerEntryGoalUiState

val goalPreview = @Composable {
    // The onIntent handler ignores every intent, so interacting with this rendering changes no
    // state.
    TickerEntryGoal(
        modifier = Modifier,
        state = TickerEntryGoalUiState(
            "GOAL",
            Color.z(Color.b.l()),
            Color.z(Color.b.a()),
            null,
            true,
            -1,
            2,
            2,
            "Name",
            true,
            false,
            true
        ),
        onIntent = { }
    )
}
