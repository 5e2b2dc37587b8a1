/*
 * Renders one row of a scorers list inside a SquareCard: a 28dp position badge, the team icon, the
 * player name and the goal count, with the padded row clickable. The badge's fill, text color and
 * visibility all come from scorerUiState.indicator before layout starts, and showDivider adds a
 * rule along the card's top edge.
 */
package com.cyreza.core.competition.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.belderex.ui.basics.teamIcon
import com.cyreza.core.competition.ui.model.ScorerUiState
import com.cyreza.core.ui.components.card.SquareCard
import com.cyreza.core.ui.components.divider.Divider
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
fun Scorer(scorerUiState: ScorerUiState, onClick: () -> Unit) {
    // Only indicator 1 gets a filled badge in the theme's primary color; 0, -1 or any other value
    // leaves the fill Unspecified.
    val indicatorColor =
        if (scorerUiState.indicator == 1) CyreZaTheme.colors.primary else Color.Unspecified
    // Text color follows the fill: onPrimary over the primary badge, secondary otherwise. For
    // example, indicator 1 gives onPrimary and indicator 0 gives secondary.
    val textColor =
        if (indicatorColor == Color.Unspecified) CyreZaTheme.colors.secondary else CyreZaTheme.colors.onPrimary
    // An indicator of -1 hides the position badge
    var alpha = 1f
    // Alpha 0 makes the badge invisible but it still takes its 28dp of layout, so the icon and
    // name stay in the same columns as in rows with a visible badge.
    if (scorerUiState.indicator == -1) {
        alpha = 0f
    }
    SquareCard {
        // clickable comes after padding, so the 16dp side margins lie outside the touch target and
        // taps there do not call onClick.
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .clickable { onClick() },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {

            Box(
                modifier = Modifier
                    .alpha(alpha)
                    .background(
                        indicatorColor,
                        RoundedCornerShape(4.dp)
                    )
                    .size(28.dp)
            ) {
                Text(
                    text = scorerUiState.position.toString(),
                    style = CyreZaTheme.typography.labelLarge,
                    modifier = Modifier.align(Alignment.Center),
                    color = textColor
                )
            }
            Spacer(Modifier.width(16.dp))
            // teamId is turned into a string with a template before it is passed on.
            teamIcon(
                modifier = Modifier
                    .padding(vertical = 12.dp)
                    .size(27.dp),
                teamId = "${scorerUiState.teamId}",
            )
            // weight(1f) gives the name all the width left after the fixed-size badge, icon and
            // goals column. Long names are cut to one line with an ellipsis, so they cannot push
            // the goals off the row.
            Text(
                text = scorerUiState.playerName,
                style = CyreZaTheme.typography.labelLarge,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .weight(1f),
                color = Color.Unspecified,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // Fixed 28dp width, the same width as the goals heading in ScorersHeader, with the
            // count centered inside it.
            Text(
                modifier = Modifier
                    .width(28.dp),
                text = scorerUiState.goals.toString(),
                style = CyreZaTheme.typography.labelLarge,
                color = Color.Unspecified,
                textAlign = TextAlign.Center
            )
        }
        // The Divider is aligned to TopCenter of the card, so it draws along the top edge of this
        // row.
        if (scorerUiState.showDivider) {
            Divider(
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
    }
}
