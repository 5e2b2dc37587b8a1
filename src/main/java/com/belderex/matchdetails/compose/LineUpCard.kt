/*
 * Draws a football lineup card: a pitch image with an overlay, home players in rows over the top
 * half, away players in mirrored rows over the bottom half, and each team's short name and
 * formation in the corners. Row sizes come from each formation string, and player slots are filled
 * in list order.
 */
package com.belderex.matchdetails.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belderex.core.R
import com.belderex.core.models.LineUps
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
fun LineupCard(lineup: LineUps) {
    // Min intrinsic height lets the pitch images, sized by their aspect ratio, set the card
    // height, so each half-height column below covers one half of the pitch.
    Box(modifier = Modifier.height(IntrinsicSize.Min)) {
        Image(
            painter = painterResource(id = R.drawable.lineup_pitch),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(0.5244755f),
            contentScale = ContentScale.FillHeight
        )
        // Same width and ratio as the pitch, so the overlay lands exactly over it.
        Image(
            painter = painterResource(id = R.drawable.lineup_pitch_overlay),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(0.5244755f),
            contentScale = ContentScale.FillHeight
        )
        // Throws if homeTeamLineUp is null; the card needs both team lineups to be present.
        val homePlayers = lineup.homeTeamLineUp!!.players
        Column(
            modifier = Modifier
                .fillMaxHeight(.5f)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // One row per formation line plus a goalkeeper row, goalkeeper at the top
            var playerIndex = 0
            // For "4-3-3" this gives [4,3,3], reversed [3,3,4], plus 1 [3,3,4,1], reversed again
            // [1,4,3,3]. The players list needs at least the sum plus one entries, here 11, or
            // indexing throws; a part that is not an integer makes toInt throw. A null or empty
            // formation draws no rows.
            lineup.homeTeamLineUp?.formation?.takeIf { it.isNotEmpty() }?.split("-")?.map { it.toInt() }?.reversed()?.plus(1)?.reversed()?.forEach {
                // playerIndex carries on across rows, so each row takes the next block of players.
                val rowEnd = playerIndex + it
                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    while (playerIndex < rowEnd) {
                        LineUpPlayer(
                            modifier = Modifier.weight(1f),
                            color = lineup.homeTeamColor.toColor(),
                            player = homePlayers[playerIndex]
                        )
                        playerIndex++
                    }

                }
            }
        }
        // Away side is mirrored: forwards at the top, goalkeeper at the bottom
        val awayPlayers = lineup.awayTeamLineUp!!.players.reversed()
        // Bottom alignment puts the away rows in the lower half, while the home column keeps the
        // Box's default top-start place.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxHeight(.5f)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            var playerIndex = 0
            // With no final reverse, "4-3-3" gives [3,3,4,1], so the goalkeeper row comes last;
            // with the players reversed, each player still lands in the same line as on the home
            // side.
            lineup.awayTeamLineUp?.formation?.takeIf { it.isNotEmpty() }?.split("-")?.map { it.toInt() }?.reversed()?.plus(1)?.forEach {
                val rowEnd = playerIndex + it
                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    while (playerIndex < rowEnd) {
                        LineUpPlayer(
                            modifier = Modifier.weight(1f),
                            color = lineup.awayTeamColor.toColor(),
                            player = awayPlayers[playerIndex]
                        )
                        playerIndex++
                    }

                }
            }
        }
        // Home labels sit in the top corners and away labels in the bottom ones, with name and
        // formation swapping sides to match the mirrored pitch.
        Text(
            text = lineup.homeTeamLineUp!!.shortName,
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(16.dp),
            color = Color.Unspecified,
            style = CyreZaTheme.typography.caption.copy(fontSize = 11.sp, fontWeight = FontWeight.Black)
        )

        // Shows no label if the formation is null, as the rows above only skip a null formation.
        Text(
            text = lineup.homeTeamLineUp!!.formation.orEmpty(),
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(16.dp),
            color = Color.Unspecified,
            style = CyreZaTheme.typography.caption.copy(fontSize = 11.sp)
        )
        Text(
            text = lineup.awayTeamLineUp!!.shortName,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(16.dp),
            color = Color.Unspecified,
            style = CyreZaTheme.typography.caption.copy(fontSize = 11.sp, fontWeight = FontWeight.Black)
        )

        Text(
            text = lineup.awayTeamLineUp!!.formation.orEmpty(),
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(16.dp),
            color = Color.Unspecified,
            style = CyreZaTheme.typography.caption.copy(fontSize = 11.sp)
        )

    }


}


/**
 * Turns a colour string such as "#FF0000" into a Compose Color, but falls back to defaultColor for
 * null, a string without "#", or one under 7 characters, so "#FFF" gives the default.
 */
fun String?.toColor(defaultColor: Color = Color.Unspecified): Color {
    if (this == null || !contains("#") || length < 7) {
        return defaultColor
    }
    // A string that passes the check but is invalid for parseColor, such as "#GGGGGG", makes it
    // throw IllegalArgumentException instead of falling back.
    return Color(android.graphics.Color.parseColor(this))
}
