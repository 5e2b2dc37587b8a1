/*
 * Renders a match's two line-ups side by side inside a SquareCard: a header row with the home and
 * away team names at opposite edges, then two equal-width columns of PlayerRow entries separated
 * by a 1dp gap. Both player lists are padded with nulls to the longer length, so each index sits
 * at the same height in both columns. Rows with odd indices get darkBackground set, which gives
 * alternating stripes that line up across the two columns.
 */
package com.belderex.matchdetails.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.belderex.core.models.LineUps
import com.belderex.ui.basics.SquareCard
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

import kotlin.math.max

@Composable
fun DefaultLineupCard(lineup: LineUps) {
    SquareCard() {
        val ups = lineup
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The header row is filled across the full width, so the spacer between the two names
            // has room to push them apart.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = ups.homeTeamLineUp?.teamName ?: "",
                    style = CyreZaTheme.typography.body1,
                    textAlign = TextAlign.Center,
                )
                // This weighted empty Box takes all leftover width, which places the home name at
                // the start edge and the away name at the end edge.
                Box(Modifier.weight(1f))
                Text(
                    text = ups.awayTeamLineUp?.teamName ?: "",
                    style = CyreZaTheme.typography.body1,
                    textAlign = TextAlign.Center,
                )
            }


            // IntrinsicSize.Min gives this row a bounded height measured from its tallest column;
            // without it, the divider's fillMaxHeight would have no finite height to fill.
            Row(
                modifier = Modifier.height(IntrinsicSize.Min),
                verticalAlignment = Alignment.Top,
            ) {
                // A missing line-up counts as empty, matching the header's empty-name
                // fallback above.
                val maxLineUpSize = max(
                    ups.homeTeamLineUp?.players.orEmpty().size,
                    ups.awayTeamLineUp?.players.orEmpty().size
                )
                // Pad the shorter line-up with empty rows so both columns have the same height
                val homePlayers = ups.homeTeamLineUp?.players.orEmpty().let { players ->
                    if (players.size != maxLineUpSize) {
                        // For example, with 11 home players and 13 away players, maxLineUpSize is
                        // 13, so two nulls are appended here and PlayerRow receives null at
                        // indices 11 and 12.
                        players + List(maxLineUpSize - players.size) { null }
                    } else {
                        players
                    }
                }
                // When both line-ups are missing or empty, both lists stay empty and only the
                // header is drawn.
                val awayPlayers = ups.awayTeamLineUp?.players.orEmpty().let { players ->
                    if (players.size != maxLineUpSize) {
                        players + List(maxLineUpSize - players.size) { null }
                    } else {
                        players
                    }
                }
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The index picks the stripe: index 0 is light and index 1 is dark. Because
                    // padded rows keep their index, the stripes continue past the last real
                    // player.
                    homePlayers.forEachIndexed { index, player ->
                        PlayerRow(
                            player = player,
                            darkBackground = index % 2 != 0,
                            homePlayer = true,
                        )
                    }
                }
                // The divider has only a width and a height here, so it shows as a 1dp gap between
                // the columns.
                Box(
                    modifier = Modifier
                        .width(1.dp)
                        .fillMaxHeight()
                )
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Rows in this column pass homePlayer as false; the home column passes true.
                    awayPlayers.forEachIndexed { index, player ->
                        PlayerRow(
                            player = player,
                            darkBackground = index % 2 != 0,
                            homePlayer = false,
                        )
                    }
                }
            }
        }
    }
}
