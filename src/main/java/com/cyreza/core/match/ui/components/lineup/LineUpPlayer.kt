/*
 * Draws one lineup entry: a shirt icon tinted with the team color, carrying an optional shirt
 * number, event badges and a substitution badge, with the player's name on one line beneath it.
 * Tapping either the icon or the name sends the same OpenPlayerProfile intent. measureBadgesWidth
 * gives the width that shifts the event badge row left of the icon's bottom-start corner.
 */
package com.cyreza.core.match.ui.components.lineup

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.belderex.core.R
import com.belderex.core.longOrNegativeOne
import com.belderex.core.stringOrEmpty
import com.belderex.core.universalist.OpenPlayerProfile
import com.cyreza.core.ui.compositionlocals.screenNameLocal
import com.cyreza.core.match.ui.model.lineup.LineupPlayerUiState
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.ui.theme.designsystem.backgroundBadge
import com.cyreza.core.ui.theme.designsystem.badgeBorder
import com.cyreza.core.ui.util.getContrastingOnColor

/**
 * The color tints the shirt and sets the shirt number's text color, and useFullName chooses
 * between the formatted full name and displayName.
 */
@Composable
fun LineUpPlayer(
    modifier: Modifier = Modifier,
    color: Color,
    player: LineupPlayerUiState,
    useFullName: Boolean = false,
    onIntent: (OpenPlayerProfile) -> Unit,
) {
    // The screen name comes from a composition local, so the intent records which screen opened
    // the profile.
    val screenName = screenNameLocal.current
    val context = LocalContext.current
    // A single lambda serves both clickables, so the icon and the name always build identical
    // intents from id and providerPlayerId after longOrNegativeOne and stringOrEmpty convert them.
    val openProfile = {
        onIntent(
            OpenPlayerProfile(
                player.id.longOrNegativeOne(),
                player.providerPlayerId.stringOrEmpty(),
                screenName
            )
        )
    }
    Column(modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally) {
        // The tap box is the same 38x34dp as the images, so the clickable area matches the icon,
        // while offset badges can hang outside it.
        Box(modifier = Modifier
            .size(width = 38.dp, height = 34.dp)
            .clickable(onClick = openProfile)) {

            // Drawing order matters: this tinted image is painted first and the untinted one below
            // is layered on top of it.
            Image(
                painter = painterResource(R.drawable.q),
                contentDescription = "",
                modifier = Modifier
                    .size(width = 38.dp, height = 34.dp)
                    .align(Alignment.Center),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(color)
            )
            Image(
                painter = painterResource(R.drawable.r),
                contentDescription = "",
                modifier = Modifier
                    .size(width = 38.dp, height = 34.dp)
                    .align(Alignment.Center),
                contentScale = ContentScale.Fit,
            )
            // A shirt number of 0 is treated as no number, and getContrastingOnColor keeps the
            // digits readable on the tinted shirt.
            if(player.shirtNumber != 0) {
                Text(
                    player.shirtNumber.toString(),
                    modifier = Modifier.align(Alignment.Center),
                    color = getContrastingOnColor(color),
                    textAlign = TextAlign.Center,
                    style = CyreZaTheme.typography.bodyLarge
                )
            }

            // The badge row appears for a goal, an own goal or any nonzero cardTypeV2, a wider
            // test than the card range that measureBadgesWidth counts.
            if (player.scored > 0 || player.cardTypeV2 != 0 ||  player.scoredOwnGoal > 0) {
                val badgeWidth = measureBadgesWidth(player)
                // With one badge (18dp) xOffset is -4dp, with two (25dp) it is -11dp, and a
                // non-highlight player gives 0dp width and so +14dp.
                val xOffset = 14.dp - badgeWidth
                val yOffset = 5.dp
                ScoreCardIndicator(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .offset(
                            x = xOffset,
                            y = yOffset
                        ),
                    player = player,
                    isSelected = true
                )
            }
            // The substitution badge sits at the bottom-end corner, pushed 4dp right and the same
            // 5dp down as the event badges.
            if(player.isSubstitution){
                Box(modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .offset(x=4.dp,y=5.dp)
                    .background(
                        backgroundBadge(),
                        RoundedCornerShape(4.dp)
                    )
                    .border(
                        BorderStroke(1.dp, badgeBorder()),
                        RoundedCornerShape(4.dp)
                    ),
                )
                {
                    Image(painter = painterResource(com.cyreza.core.ui.R.drawable.r),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(2.dp)
                            .size(
                                12.dp
                            )
                            .graphicsLayer {
                                // graphicsLayer translation is in pixels, so the icon moves one
                                // pixel up and left inside its padded box without changing layout.
                                translationX = -1f
                                translationY = -1f
                            }
                    )
                }
            }
        }
        Box(modifier = Modifier.height(8.dp))
        // The full name is formatted into string resource K0, while the short form uses
        // displayName unchanged.
        val playerText = if (useFullName) {
            context.getString(R.string.K0, player.name)
        } else {
            player.displayName
        }
        // One line with ellipsis keeps every name the same height under the shirt.
        Text(
            playerText!!,
            modifier = Modifier
                .padding(horizontal = 4.dp)
                .clickable(onClick = openProfile),
            color = CyreZaTheme.colors.onSurface,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = CyreZaTheme.typography.bodyLarge
        )
    }
}

/** Width taken by the highlight badges: 18dp for the first one, 7dp for each further one. */
fun measureBadgesWidth(
    player: LineupPlayerUiState
): Dp {
    // A non-highlight player always measures 0dp, even when goals or cards are present.
    if (!player.isHighlight) return 0.dp

    // Only the list's size is used, and cards count just when cardTypeV2 is between 4 and 6
    // inclusive.
    val badgesCount = mutableListOf<String?>().apply {
        if (player.scored > 0) add("goal")
        if (player.scoredOwnGoal > 0) add("own_goal")
        if (player.cardTypeV2 in 4..6) add("card")
    }.toList()

    // Three badges give 18 + 2 × 7 = 32dp.
    return when (badgesCount.size) {
        0 -> 0.dp
        1 -> 18.dp
        else -> 18.dp + (badgesCount.size - 1).dp * 7
    }
}
