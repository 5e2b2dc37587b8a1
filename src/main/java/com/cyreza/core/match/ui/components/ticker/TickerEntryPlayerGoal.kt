/*
 * Renders one goal entry in the match ticker as a card holding a row, with a timeline drawn down
 * the full height of the entry on the left and a player row built from the UI state on the right.
 * The goal icon is chosen inside the player row's icon slot from goalKind and goalDetail, which
 * pick two resources that are passed together to DarkLightImage.
 */
package com.cyreza.core.match.ui.components.ticker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cyreza.core.match.ui.model.ticker.TickerEntryPlayerGoalUiState
import com.cyreza.core.ui.R
import com.cyreza.core.ui.components.DarkLightImage
import com.cyreza.core.ui.components.card.SquareCard

@Composable
fun TickerEntryPlayerGoal(modifier: Modifier, uiState: TickerEntryPlayerGoalUiState) {
    SquareCard(modifier) {
        // IntrinsicSize.Min sizes the row to its children's minimum intrinsic height, which gives
        // the timeline's fillMaxHeight a bounded height equal to the player column.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.fillMaxWidth()
                .height(IntrinsicSize.Min)
        ) {
            TickerTimeline(Modifier.fillMaxHeight())
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                PlayerRow(
                    Modifier.padding(vertical = 8.dp),
                    uiState.playerImage,
                    uiState.playerName,
                    uiState.playerSubtitle,
                    {
                        // Icon variants are picked by goal type (2 and 3) and, for type 3, by its detail
                        DarkLightImage(
                            Modifier.size(12.dp),
                            null,
                            when (uiState.goalKind) {
                                // Both when blocks must stay in step, branch for branch: goalKind
                                // 2 gives x and w, goalKind 3 with goalDetail 3 gives B and A,
                                // goalKind 3 with any other detail gives z and y, and every other
                                // kind, such as 1, falls through to c and b.
                                2 -> R.drawable.x
                                3 -> when (uiState.goalDetail) {
                                    3 -> R.drawable.B
                                    else -> R.drawable.z
                                }
                                else -> R.drawable.c
                            },
                            when (uiState.goalKind) {
                                // goalDetail is read only when goalKind is 3, so for any other
                                // kind its value has no effect on the icon.
                                2 -> R.drawable.w
                                3 -> when (uiState.goalDetail) {
                                    3 -> R.drawable.A
                                    else -> R.drawable.y
                                }
                                else -> R.drawable.b
                            },
                        )
                    },
                    CircleShape,
                    1.dp,
                )
            }
        }
    }
}
