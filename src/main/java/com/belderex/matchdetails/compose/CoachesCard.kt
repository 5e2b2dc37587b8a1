/*
 * Draws a card with two rows: the team names pushed to opposite edges, then the coach names in two
 * equal-width halves separated by a 1 dp full-height gap. Team names use the theme's title style;
 * coach names use the default text style.
 */
package com.belderex.matchdetails.compose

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
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.belderex.ui.basics.SquareCard
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
public fun CoachesCard(
    homeTeam: String,
    homeCoach: String,
    awayTeam: String,
    awayCoach: String
) {
    SquareCard {
        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                Text(
                    text = homeTeam,
                    style = CyreZaTheme.typography.title,
                    textAlign = TextAlign.Start
                )
                // This weighted empty Box takes all leftover width, pushing the home name to the
                // left edge and the away name to the right edge.
                Box(
                    modifier = Modifier.weight(1f)
                )
                Text(
                    text = awayTeam,
                    style = CyreZaTheme.typography.title,
                    textAlign = TextAlign.End
                )
            }
            Row(
                modifier = Modifier.height(IntrinsicSize.Min)
            ) {
                // Both coach texts carry weight 1f, so each gets half of the width left after the
                // 1 dp gap, and a long name wraps inside its half.
                Text(
                    text = homeCoach,
                    modifier = Modifier
                        .weight(1f)
                        .padding(16.dp),
                    textAlign = TextAlign.Start
                )
                // Fixed 1 dp width with full row height, sitting between the two halves.
                Box(
                    modifier = Modifier
                        .width(1.dp)
                        .fillMaxHeight()

                )
                Text(
                    text = awayCoach,
                    modifier = Modifier
                        .weight(1f)
                        .padding(16.dp),
                    textAlign = TextAlign.End
                )
            }
        }
    }
}
