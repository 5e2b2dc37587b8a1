/*
 * Draws one player entry of a match ticker as a card, with a timeline strip on the left and,
 * beside it, a player row showing image, name and team, plus an optional card icon and divider.
 * The Row's height is fixed to its content's minimum intrinsic height so the timeline can stretch
 * to match the column beside it. The showDivider flag switches between a divider under the player
 * row and 16dp of bottom padding on the Row, so the two never appear together.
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.belderex.matchdetails.R
import com.belderex.ui.basics.DarkLightImage
import com.belderex.ui.basics.SquareCard
import com.cyreza.core.ui.components.Divider

/**
 * The composable is stateless and gets all content from its parameters. The caller's modifier is
 * applied only to the outer SquareCard, so any click handling or sizing the caller sets wraps the
 * whole card.
 */
@Composable
internal fun TickerEntryPlayerCard(
    modifier: Modifier,
    name: String,
    image: String,
    team: String,
    card: Int,
    showDivider: Boolean
) {
    SquareCard(
        modifier = modifier,
    ) {
        // With showDivider false, the Row gets 16dp of bottom padding. With it true, this padding
        // is 0dp and the divider's own padding provides the spacing instead.
        Row(
            modifier = Modifier
                .padding(bottom = if (!showDivider) 16.dp else 0.dp)
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // fillMaxHeight works here because the parent Row measures at IntrinsicSize.Min.
            // Without that, the timeline's height would not be tied to the column beside it.
            TickerTimeline(
                modifier = Modifier
                    .fillMaxHeight()
            )
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                PlayerRow(
                    modifier = Modifier
                        .padding(vertical = 8.dp),
                    image = image,
                    title = name,
                    subtitle = team,
                    actionView = {
                        // Card icon depends on the card type; other types show nothing
                        when (card) {
                            // All three branches use the same 10 by 14 dp size and differ only in
                            // their light and dark drawable pair. Any new card value needs its own
                            // branch here.
                            6 -> {
                                DarkLightImage(
                                    modifier = Modifier
                                        .width(10.dp)
                                        .height(14.dp),
                                    lightImage = R.drawable.ticker_card_6_light,
                                    darkImage = R.drawable.ticker_card_6_dark,
                                )
                            }
                            4 -> {
                                DarkLightImage(
                                    modifier = Modifier
                                        .width(10.dp)
                                        .height(14.dp),
                                    lightImage = R.drawable.ticker_card_4_light,
                                    darkImage = R.drawable.ticker_card_4_dark,
                                )
                            }
                            5 -> {
                                DarkLightImage(
                                    modifier = Modifier
                                        .width(10.dp)
                                        .height(14.dp),
                                    lightImage = R.drawable.ticker_card_5_light,
                                    darkImage = R.drawable.ticker_card_5_dark,
                                )
                            }
                        }
                    },
                    shape = RoundedCornerShape(4.dp)
                )
                // The divider is drawn only when showDivider is true, which also removes the Row's
                // bottom padding. Its 16dp top padding adds to PlayerRow's 8dp bottom padding, and
                // its 16dp end inset keeps it off the card's right edge.
                if (showDivider) {
                    Divider(
                        modifier = Modifier
                            .padding(top = 16.dp, end = 16.dp, bottom = 8.dp)
                    )
                }
            }
        }
    }
}
