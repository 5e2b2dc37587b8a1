/*
 * Shows the home and away coach names side by side inside a SquareCard, home on the left aligned
 * to the start and away on the right aligned to the end, with a one dp wide full-height box
 * between them. All text comes from the CoachesCardUiState passed in, and the card holds no state
 * of its own.
 */
package com.cyreza.core.match.ui.components.lineup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.cyreza.core.match.ui.model.lineup.CoachesCardUiState
import com.cyreza.core.ui.components.card.SquareCard

@Composable
fun CoachesCard(
    coachesCardUiState: CoachesCardUiState,
) {
    SquareCard {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Row height is set to the minimum intrinsic height of its children, so the divider
            // box's fillMaxHeight spans exactly the taller of the two names.
            Row(
                modifier = Modifier
                    .height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Equal weights split the row width evenly, so a long name wraps within its own
                // half instead of pushing the other name aside.
                Text(
                    text = coachesCardUiState.homeCoach,
                    modifier = Modifier
                        .weight(1f)
                        .padding(16.dp),
                    textAlign = TextAlign.Start
                )

                Box(
                    modifier = Modifier
                        .width(1.dp)
                        .fillMaxHeight()
                )

                Text(
                    text = coachesCardUiState.awayCoach,
                    modifier = Modifier
                        .weight(1f)
                        .padding(16.dp),
                    textAlign = TextAlign.End
                )
            }
        }
    }
}
