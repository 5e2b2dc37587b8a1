/*
 * Stacks one LegendDetail per entry of state.details, in list order, in a single column inside a
 * SquareCard. Dividers appear only between neighbouring entries.
 */
package com.cyreza.core.competition.ui.components.table

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.cyreza.core.competition.ui.model.LegendCardUiState
import com.cyreza.core.ui.components.card.SquareCard
import com.cyreza.core.ui.components.divider.Divider

@Composable
fun LegendCard(state: LegendCardUiState) {
    SquareCard(
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            state.details.forEachIndexed { index, legendDetailUiState ->
                LegendDetail(detail = legendDetailUiState)
                // The lastIndex check skips the divider after the final entry. With one entry no
                // divider is drawn, and an empty list leaves the card's column empty.
                if (index != state.details.lastIndex) {
                    Divider()
                }
            }
        }
    }
}
