/*
 * Renders one ticker entry as a card: a timeline strip on the left and, beside it, a player row
 * with image, name, team and an optional card icon, then an optional divider. Everything comes
 * from TickerEntryPlayerCardUiState. showDivider controls both whether the divider appears and how
 * much bottom padding the row gets. The numeric card field picks which icon pair, if any, fills
 * the player row's content slot.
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.cyreza.core.match.R
import com.cyreza.core.match.ui.model.ticker.TickerEntryPlayerCardUiState
import com.cyreza.core.ui.components.DarkLightImage
import com.cyreza.core.ui.components.card.SquareCard
import com.cyreza.core.ui.components.divider.Divider

/**
 * Stateless: every visual choice comes from uiState, and the caller's modifier is applied only to
 * the outer card.
 */
@Composable
fun TickerEntryPlayerCard(
    modifier: Modifier,
    uiState: TickerEntryPlayerCardUiState
) {
    SquareCard(
        modifier = modifier
    ) {
        // IntrinsicSize.Min sizes the row to its children's minimum intrinsic height, so the
        // fillMaxHeight timeline stretches to match the column beside it. Bottom padding is 16dp
        // without a divider and 0dp with one, because the divider carries its own 8dp bottom
        // padding.
        Row(
            modifier = Modifier
                .padding(bottom = if (uiState.showDivider.not()) 16.dp else 0.dp)
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            TickerTimeline(
                modifier = Modifier.fillMaxHeight()
            )

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The content slot emits nothing for card codes other than 4, 5 and 6, so most
                // entries show the player row without an icon.
                PlayerRow(
                    modifier = Modifier.padding(vertical = 8.dp),
                    playerImage = uiState.image,
                    title = uiState.name,
                    subtitle = uiState.team,
                    content = {
                        // card type code selects the card icon
                        when (uiState.card) {
                            // Each branch passes a different light and dark drawable pair at the
                            // same 10 by 14 dp size, so only the artwork differs between codes.
                            4 -> {

                                DarkLightImage(
                                    modifier = Modifier
                                        .width(10.dp)
                                        .height(14.dp),
                                    lightImage = R.drawable.c,
                                    darkImage = R.drawable.d,
                                )
                            }

                            5 -> {
                                DarkLightImage(
                                    modifier = Modifier
                                        .width(10.dp)
                                        .height(14.dp),
                                    lightImage = R.drawable.e,
                                    darkImage = R.drawable.f,
                                )
                            }

                            6 -> {
                                DarkLightImage(
                                    modifier = Modifier
                                        .width(10.dp)
                                        .height(14.dp),
                                    lightImage = R.drawable.a,
                                    darkImage = R.drawable.b,
                                )
                            }

                            else -> Unit
                        }
                    },
                    shape = RoundedCornerShape(4.dp)
                )
                // The divider has end padding but no start padding, so it starts at the column's
                // left edge next to the timeline and stops 16dp short of the right edge.
                if (uiState.showDivider) {
                    Divider(
                        modifier = Modifier.padding(
                            top = 16.dp,
                            end = 16.dp,
                            bottom = 8.dp
                        )
                    )
                }
            }
        }
    }
}
