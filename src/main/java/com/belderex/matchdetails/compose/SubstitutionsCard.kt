/*
 * Draws a card that shows the home and away substitutes side by side. A header row shows the two
 * team names. Below it, two equal-width columns of PlayerRow entries follow. The shorter list is
 * padded with nulls so the rows line up across the columns, and odd-indexed rows are flagged grey.
 * Both team substitution fields are force-unwrapped, so the card needs both of them to be
 * non-null. SubIcon draws a 12dp icon whose drawable depends on its flag.
 */
package com.belderex.matchdetails.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belderex.core.R
import com.belderex.core.models.Player
import com.belderex.core.models.Substitutions
import com.belderex.ui.basics.SquareCard
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import kotlin.math.max

@Composable
fun SubIcon(enabled: Boolean) {
    // Picks the enabled or disabled drawable from the flag; the empty content description gives
    // the icon no spoken label.
    Image(painter = painterResource(id = if (enabled) R.drawable.ic_sub_enabled else R.drawable.ic_sub_disabled),
          contentDescription = "",
          modifier = Modifier
                  .size(12.dp))
}

@Composable
fun SubstitutionsCard(substitutions: Substitutions) {
    SquareCard {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Row(
                    modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top

                    ) {
                // The !! throws a NullPointerException if homeTeamSubstitutions is null; the same
                // holds for awayTeamSubstitutions below.
                Text(text = substitutions.homeTeamSubstitutions!!.teamName,
                     textAlign = TextAlign.End,
                     style = CyreZaTheme.typography.body1)
                // This empty weighted Box takes up all the spare width, pushing the away team name
                // to the right edge.
                Box(modifier = Modifier
                        .weight(1F))
                Text(text = substitutions.awayTeamSubstitutions!!.teamName,
                     textAlign = TextAlign.End,
                     style = CyreZaTheme.typography.body1)
            }
            // Sizing the height to the children's minimum intrinsic height gives both columns one
            // shared height.
            Row(modifier = Modifier
                    .height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // Takes the longer list's length as the row count; for example, 5 home and 3 away
                // substitutes give max = 5.
                val max = max(substitutions.homeTeamSubstitutions!!.players.size,
                              substitutions.awayTeamSubstitutions!!.players.size)
                // Pad the shorter list with empty rows so both columns have the same height
                val subs1: List<Player?> = substitutions.homeTeamSubstitutions!!.players
                        .let { subs ->
                            if (subs.size != max) {
                                // With max = 5 and 3 players, two nulls are appended, so PlayerRow
                                // gets null for the padding rows.
                                subs + List<Player?>(max - subs.size) { null }
                            } else {
                                subs
                            }
                        }
                val subs2: List<Player?> = substitutions.awayTeamSubstitutions!!.players
                        .let { subs ->
                            if (subs.size != max) {
                                subs + List<Player?>(max - subs.size) { null }
                            } else {
                                subs
                            }
                        }
                // Each column has weight 1F, so the two columns split the width evenly.
                Column(modifier = Modifier.weight(1F),
                       verticalArrangement = Arrangement.Top,
                       horizontalAlignment = Alignment.Start) {
                    // Odd indexes (1, 3, …) are grey, and since both lists have the same length,
                    // the shading matches across the columns.
                    subs1.forEachIndexed { index, player ->
                        PlayerRow(substitute = player, grey = index % 2 != 0, home = true)
                    }
                }
                Column(modifier = Modifier.weight(1F),
                       verticalArrangement = Arrangement.Top,
                       horizontalAlignment = Alignment.Start) {
                    subs2.forEachIndexed { index, player ->
                        PlayerRow(substitute = player, grey = index % 2 != 0, home = false)
                    }
                }
            }
        }
    }
}
