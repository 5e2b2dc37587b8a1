/*
 * Renders a match lineup card with two parts. First comes a header row with the home team name at
 * the start and the away team name pushed to the end. Below it are two equal-width columns of
 * player rows, split by a one dp wide full-height box. Each player row is drawn by playerRow,
 * which receives onIntent unchanged, so any UniversalListIntent it raises reaches the caller. The
 * home column passes isLtr = true, and the away column passes isLtr = false with isAway = true.
 */
package com.cyreza.core.match.ui.components.lineup

import com.cyreza.core.universallist.ui.model.UniversalListIntent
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

import com.cyreza.core.match.ui.model.lineup.LineupUiState
import com.cyreza.core.ui.components.card.SquareCard
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
fun DefaultLineupCard(
    lineupUiState: LineupUiState,
    onIntent: (UniversalListIntent) -> Unit
) {
    SquareCard {
        Column(horizontalAlignment = Alignment.Start) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // orEmpty shows a blank name when the home lineup is null, so the header row never
                // throws on a missing lineup.
                val homeTeamName = lineupUiState.homeTeamLineUp?.teamName.orEmpty()
                Text(
                    text = homeTeamName,
                    style = CyreZaTheme.typography.paragraphSmall,
                    textAlign = TextAlign.End
                )

                // The weighted empty box takes all leftover width, which pushes the away team name
                // to the far end of the row.
                Box(
                    modifier = Modifier.weight(1f)
                )
                Text(
                    text = lineupUiState.awayTeamLineUp?.teamName.orEmpty(),
                    style = CyreZaTheme.typography.paragraphSmall,
                    textAlign = TextAlign.End
                )
            }

            // Unlike the header, the player section requires both lineups, and a null lineup
            // throws NullPointerException at these lines.
            val homeTeamLineUp = lineupUiState.homeTeamLineUp!!
            val awayTeamLineUp = lineupUiState.awayTeamLineUp!!

            val homeSize = homeTeamLineUp.players.size
            val awaySize = awayTeamLineUp.players.size
            // Example: 11 home and 9 away players give maxSize 11, so the away list gains two null
            // entries and the home list is kept as is.
            val maxSize = maxOf(homeSize, awaySize)

            // Pad the shorter lineup with nulls so both columns have the same length
            val homePlayers = homeTeamLineUp
                .players
                .let { if (it.size != maxSize) it + List(maxSize - it.size) { null } else it }
            val awayPlayers = awayTeamLineUp
                .players
                .let { if (it.size != maxSize) it + List(maxSize - it.size) { null } else it }
            // IntrinsicSize.Min sizes the row to its tallest column, so the divider's
            // fillMaxHeight matches the longer of the two player lists.
            Row(
                modifier = Modifier
                    .height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Column(
                    modifier = Modifier
                        .weight(1f),
                    horizontalAlignment = Alignment.Start
                ) {
                    // filterNotNull skips null entries before rendering, so each remaining player
                    // gets one row, drawn in the order of the players list.
                    homePlayers.filterNotNull().forEach { player ->
                        playerRow(
                            player = player,
                            isLtr = true,
                            onIntent = onIntent,
                        )
                    }
                }

                Box(
                    modifier = Modifier
                        .width(1.dp)
                        .fillMaxHeight()
                )

                Column(
                    modifier = Modifier
                        .weight(1f),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The away column passes isAway = true as well as isLtr = false, and both
                    // columns share the same onIntent callback.
                    awayPlayers.filterNotNull().forEach { player ->
                        playerRow(
                            player = player,
                            isLtr = false,
                            isAway = true,
                            onIntent = onIntent,
                        )
                    }
                }
            }
        }
    }

}
