/*
 * Renders a substitution entry in the match ticker as a card with a full-height timeline beside a
 * column of two player rows, the incoming player above the outgoing one. showDivider switches the
 * entry's bottom spacing, so either the row gets 16dp of bottom padding or a divider is drawn
 * under the players instead.
 */
package com.cyreza.core.match.ui.components.ticker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cyreza.core.match.ui.model.ticker.TickerEntrySubstitutionUiState
import com.cyreza.core.ui.R
import com.cyreza.core.ui.components.DarkLightImage
import com.cyreza.core.ui.components.card.SquareCard
import com.cyreza.core.ui.components.divider.Divider

@Composable
fun TickerEntrySubstitution(
    modifier: Modifier,
    uiState: TickerEntrySubstitutionUiState
) {
    SquareCard(modifier) {
        // Bottom padding is 16dp only when no divider is shown. With the divider, the space below
        // comes from the divider's own 24dp top and 8dp bottom padding, so the entry never gets
        // both.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.padding(bottom = if (!uiState.showDivider) 16.dp else 0.dp)
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
        ) {
            // With the row's IntrinsicSize.Min height, fillMaxHeight stretches the timeline over
            // both player rows, and over the divider when it is present.
            TickerTimeline(Modifier.fillMaxHeight())
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                PlayerRow(
                    Modifier,
                    uiState.playerInImage,
                    uiState.playerInName,
                    uiState.playerInSubtitle,
                    {
                        // The incoming row passes o and m to DarkLightImage, while the outgoing
                        // row below passes p and n. Apart from the player data, these resources
                        // are the only thing that tells the two rows apart.
                        DarkLightImage(
                            Modifier,
                            null,
                            R.drawable.o,
                            R.drawable.m
                        )
                    },
                    CircleShape
                )
                // This fixed 8dp gap separates the incoming and outgoing rows.
                Box(Modifier.height(8.dp))
                PlayerRow(
                    Modifier,
                    uiState.playerOutImage,
                    uiState.playerOutName,
                    uiState.playerOutSubtitle,
                    {
                        DarkLightImage(
                            Modifier,
                            null,
                            R.drawable.p,
                            R.drawable.n
                        )
                    },
                    CircleShape
                )
                if (uiState.showDivider) {
                    Divider(Modifier.padding(end = 16.dp, top=24.dp, bottom = 8.dp))
                }
            }
        }
    }
}
