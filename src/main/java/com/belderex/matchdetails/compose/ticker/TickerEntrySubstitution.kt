/*
 * Draws one substitution entry in the match ticker as a card. The card holds a timeline strip
 * beside a column with the incoming player (up arrow), an 8dp gap, then the outgoing player (down
 * arrow), both with circular images. The strip is sized to the column's height. The showDivider
 * flag decides whether a divider closes the column or plain bottom padding does.
 */
package com.belderex.matchdetails.compose.ticker

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.belderex.ui.basics.SquareCard

@Composable
fun renderTickerEntrySubstitution(
    modifier: Modifier,
    playerInName: String,
    playerInSubtitle: String,
    playerInImage: String,
    playerOutName: String,
    playerOutSubtitle: String,
    playerOutImage: String,
    showDivider: Boolean
) {
    SquareCard(modifier = modifier) {
        // With a divider, bottom padding is 0dp because the divider brings its own 8dp bottom
        // padding; without one, 16dp keeps the spacing. IntrinsicSize.Min gives the row a fixed
        // height measured from its children, so the timeline's fillMaxHeight can stretch to match
        // the column.
        Row(
            modifier = Modifier
                .padding(bottom = if (showDivider) 0.dp else 16.dp)
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
        ) {
            // Fills the height that IntrinsicSize.Min fixed on the row, so the strip runs the full
            // height of both player rows plus the divider.
            TickerTimeline(modifier = Modifier.fillMaxHeight())
            Column {
                // Incoming player, marked with an up arrow.
                PlayerRow(
                    playerName = playerInName,
                    playerSubtitle = playerInSubtitle,
                    playerImage = playerInImage,
                    icon = {
                        Icon(
                            imageVector = Icons.Filled.KeyboardArrowUp,
                            contentDescription = null
                        )
                    },
                    imageShape = CircleShape
                )
                Box(modifier = Modifier.size(8.dp))
                // Outgoing player, marked with a down arrow.
                PlayerRow(
                    playerName = playerOutName,
                    playerSubtitle = playerOutSubtitle,
                    playerImage = playerOutImage,
                    icon = {
                        Icon(
                            imageVector = Icons.Filled.KeyboardArrowDown,
                            contentDescription = null
                        )
                    },
                    imageShape = CircleShape
                )

                // Its 24dp top padding separates it from the outgoing player; the 16dp end inset
                // keeps it off the card's right edge.
                if (showDivider) {
                    com.cyreza.core.ui.components.Divider(
                        modifier = Modifier.padding(
                            top = 24.dp,
                            end = 16.dp,
                            bottom = 8.dp
                        )
                    )
                }
            }
        }
    }
}
