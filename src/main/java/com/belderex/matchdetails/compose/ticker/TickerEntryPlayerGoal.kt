/*
 * Draws one goal entry in the match ticker: a timeline strip beside a player row with image, name,
 * team and a 12 dp badge. The badge is chosen twice from the same eventQualifier and eventType,
 * once as a light drawable and once as a dark one, and both go to DarkLightImage.
 */
package com.belderex.matchdetails.compose.ticker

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

import com.belderex.core.R
import com.belderex.ui.basics.DarkLightImage
import com.belderex.ui.basics.SquareCard

@Composable
fun TickerEntryPlayerGoal(
    modifier: Modifier,
    name: String,
    image: String,
    team: String,
    eventType: Int,
    eventQualifier: Int,
) {
    SquareCard(modifier = modifier) {
        // The IntrinsicSize.Min height fixes the row at its tallest child's minimum intrinsic
        // height, which lets the timeline's fillMaxHeight stretch exactly to the player row
        // instead of being unbounded.
        Row(
            Modifier.fillMaxWidth().height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            TickerTimeline(Modifier.fillMaxHeight())
            Column(horizontalAlignment = Alignment.Start) {
                // After the named modifier, image, name and team are passed by position, so their
                // order must match PlayerRow's parameter order.
                PlayerRow(
                    modifier = Modifier.padding(vertical = 8.dp),
                    image,
                    name,
                    team,
                    content = {
                        DarkLightImage(
                            modifier = Modifier.size(12.dp),
                            labelLight = when (eventQualifier) {
                                // Qualifier 2 picks this icon whatever eventType is; any other
                                // qualifier except 3, such as 0, falls to the core module's
                                // R.drawable.i.
                                2 -> com.belderex.matchdetails.R.drawable.l
                                3 -> {
                                    // Only qualifier 3 looks at eventType: with eventType 3 it
                                    // yields q, with eventType 1 it yields o.
                                    if (eventType == 3) {
                                        com.belderex.matchdetails.R.drawable.q
                                    } else {
                                        com.belderex.matchdetails.R.drawable.o
                                    }
                                }
                                else -> R.drawable.i
                            },
                            labelDark = when (eventQualifier) {
                                // The dark cases mirror the light ones (k, p, n, h for l, q, o,
                                // i), so any new case has to be added to both when blocks.
                                2 -> com.belderex.matchdetails.R.drawable.k
                                3 -> {
                                    if (eventType == 3) {
                                        com.belderex.matchdetails.R.drawable.p
                                    } else {
                                        com.belderex.matchdetails.R.drawable.n
                                    }
                                }
                                else -> R.drawable.h
                            }
                        )
                    },
                    shape = CircleShape,
                    logoPadding = 1.dp,
                )
            }
        }
    }
}
