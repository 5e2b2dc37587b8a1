/*
 * Renders a card that lists both teams' substitutes in two side-by-side columns, home on the left
 * and away on the right. When the state is not flagged as bench, a header row shows the two team
 * names at opposite ends. Both player lists are padded with nulls to the same length so the
 * columns are built index by index. Each real player is drawn through playerRow with per-side
 * flags, and dividers appear only outside bench mode. Player interactions reach the caller through
 * onIntent unchanged.
 */
package com.cyreza.core.match.ui.components.lineup

import com.cyreza.core.universallist.ui.model.UniversalListIntent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.belderex.core.R
import com.cyreza.core.match.ui.model.lineup.LineupPlayerUiState
import com.cyreza.core.match.ui.model.lineup.SubstitutionsCardUiState
import com.cyreza.core.ui.components.card.SquareCard
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

/**
 * Draws the substitution drawable as a fixed 20 dp image with an empty content description.
 */
@Composable
fun SubIcon(isBench: Boolean){
    Image(
        painter = painterResource(R.drawable.ic_substitution),
        contentDescription = "",
        modifier = Modifier.size(20.dp)
    )
}

/**
 * Precondition: homeTeam and awayTeam must both be non-null, because every branch dereferences
 * them with !! and a null throws NullPointerException during composition.
 */
@Composable
fun SubstitutionsCard(
    substitutions: SubstitutionsCardUiState,
    onIntent: (UniversalListIntent) -> Unit
) {
    SquareCard {


        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The team-name header is composed only when isBench is false; bench lists show the
            // player columns alone.
            if(!substitutions.isBench) {
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, top = 12.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        substitutions.homeTeam!!.teamName,
                        color = CyreZaTheme.colors.primary,
                        textAlign = TextAlign.Start,
                        style = CyreZaTheme.typography.bodyLarge
                    )
                    // The weighted spacer takes all leftover width, pushing the away team name to
                    // the far end of the row.
                    Box(modifier = Modifier.weight(1f))
                    Text(
                        substitutions.awayTeam!!.teamName,
                        color = CyreZaTheme.colors.primary,
                        textAlign = TextAlign.Start,
                        style = CyreZaTheme.typography.bodyLarge
                    )
                }

            }
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // For example, 5 home players and 3 away players give maxSize 5, so the away list
                // gets 2 trailing nulls and the home list is used as is.
                val maxSize =
                    maxOf(substitutions.homeTeam!!.players.size, substitutions.awayTeam!!.players.size)
                // Pad the shorter list with nulls so both columns have the same length
                val homePlayerList: List<LineupPlayerUiState?> =
                    if (substitutions.homeTeam.players.size != maxSize) {
                        substitutions.homeTeam.players + List(maxSize - substitutions.homeTeam.players.size) { null }
                    } else {
                        substitutions.homeTeam.players
                    }
                val awayPlayerList: List<LineupPlayerUiState?> =
                    if (substitutions.awayTeam.players.size != maxSize) {
                        substitutions.awayTeam.players + List(maxSize - substitutions.awayTeam.players.size) { null }
                    } else {
                        substitutions.awayTeam.players
                    }

                // Both columns use weight 1f, so each takes half the row's width whatever their
                // contents.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Padding nulls are skipped, so they add no row and no divider.
                    homePlayerList.forEachIndexed { index, player ->
                        if (player != null) {
                            playerRow(player = player, isLtr = true, isAway = false, onIntent = onIntent)
                            if (!substitutions.isBench) {
                                // A divider follows a player unless its index is the last one in
                                // the padded list. In the example above, the away player at index
                                // 2 still gets a divider, because the padded list ends at index 4.
                                if (index < homePlayerList.size - 1) {
                                    com.cyreza.core.ui.components.divider.Divider()
                                }
                            }
                        }
                    }
                }


                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    awayPlayerList.forEachIndexed { index, player ->
                        if (player != null) {
                            // Away rows pass isLtr false and isAway true, mirroring the home
                            // column's flags.
                            playerRow(player = player, isLtr = false, isAway = true, onIntent = onIntent)
                            if (!substitutions.isBench) {
                                if (index < awayPlayerList.size - 1) {
                                    com.cyreza.core.ui.components.divider.Divider()
                                }
                            }
                        }
                    }
                }

            }
        }
    }
}
