/*
 * Draws a player's match events on a score card as a row of small badges: a goal icon, an own-goal
 * icon and a disciplinary card. ScoreCardIndicator reads the player's scored, scoredOwnGoal and
 * cardTypeV2 values and hands the card type to PenaltyCard. PenaltyCard maps that number to a
 * PenaltyCard entry and draws either a coloured rounded box or, for yellow-red, an image. Each
 * later badge is shifted 4dp left and given a lower zIndex, so it tucks under the one before it.
 */
package com.belderex.matchdetails.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.belderex.core.R
import com.belderex.core.models.Player
import com.belderex.ui.basics.DarkLightImage

@Composable
fun PenaltyCard(
    modifier: Modifier = Modifier,
    type: Int,
) {
    // Any type outside 4 to 6 returns before composing anything. A type in range that matches no
    // entry's type still maps to null below, and then nothing is drawn.
    if (type !in 4..6) return

    // Keyed on type, so the mapping is recomputed only when the type changes.
    val cardType by remember(type) {
        mutableStateOf(
            when (type) {
                PenaltyCard.YellowCard.type -> PenaltyCard.YellowCard
                PenaltyCard.RedCard.type -> PenaltyCard.RedCard
                PenaltyCard.YellowRedCard.type -> PenaltyCard.YellowRedCard
                else -> null
            }
        )
    }

    cardType?.let {
        Box(
            modifier = modifier
                .background(
                    color = when (it) {
                        PenaltyCard.RedCard -> Color.Red
                        PenaltyCard.YellowCard -> Color(0xFFFFE600)
                        // Yellow-red gets no fill because the cropped image below covers the box.
                        PenaltyCard.YellowRedCard -> Color.Transparent
                    },
                    shape = RoundedCornerShape(2.dp)
                )
                .border(
                    width = 1.dp,
                    shape = RoundedCornerShape(2.dp),
                    color = Color.Black
                        .copy(alpha = if (it == PenaltyCard.YellowCard) 0.24f else 0.56f)
                ),
            contentAlignment = Alignment.Center,
        ) {


            if (it == PenaltyCard.YellowRedCard) {
                val yellowRedPainter = painterResource(id = R.drawable.ic_yellow_red_card)

                // The image is clipped to the same 2dp corners as the background and border, so it
                // stays inside them.
                Image(
                    modifier = Modifier.clip(RoundedCornerShape(2.dp)),
                    painter = yellowRedPainter,
                    contentDescription = "",
                    contentScale = ContentScale.Crop
                )
            }
        }

    }

}

@Composable
fun ScoreCardIndicator(
    modifier: Modifier = Modifier,
    player: Player,
    highlighted: Boolean = false,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The goal icon sits on top (zIndex 2). In the light theme the highlighted state switches
        // to the inverted drawable; the dark theme always uses the inverted one.
        if (player.scored > 0) {
            DarkLightImage(
                modifier = Modifier
                    .zIndex(2f)
                    .size(12.dp),
                lightImage = if (highlighted) {
                    com.belderex.matchdetails.R.drawable.ic_goal_inverted
                } else {
                    com.belderex.matchdetails.R.drawable.ic_goal
                },
                darkImage = com.belderex.matchdetails.R.drawable.ic_goal_inverted
            )
        }
        if (player.scoredOwnGoal > 0) {
            // The own-goal icon overlaps the goal icon by 4dp only when a goal icon is present,
            // and it sits beneath it.
            DarkLightImage(
                modifier = Modifier
                    .offset(x = if (player.scored > 0) -4.dp else 0.dp)
                    .zIndex(1f)
                    .size(12.dp),
                lightImage = com.belderex.matchdetails.R.drawable.ic_own_goal,
                darkImage = com.belderex.matchdetails.R.drawable.ic_own_goal
            )
        }
        // The card is drawn lowest, at 8 by 10dp. For example, with a goal and no own goal, the
        // card shifts 4dp left under the goal icon. With neither icon present, it stays at 0
        // offset.
        PenaltyCard(
            modifier = Modifier
                .zIndex(0f)
                .offset(x = if (player.scored > 0 || player.scoredOwnGoal > 0) -4.dp else 0.dp)
                .width(8.dp)
                .height(10.dp),
            type = player.cardTypeV2
        )
    }

}
