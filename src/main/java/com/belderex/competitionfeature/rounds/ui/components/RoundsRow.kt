/*
 * Draws one round as a full-width clickable row with the title on the left, an optional next-round
 * icon, and the formatted time range pushed to the right edge. The caller's flags decide the
 * styling: isPast sets full or faded opacity, isCurrent switches the title and icon to the accent
 * color, and isNext adds the icon. A divider is emitted before every row except index 0, so
 * separators appear only between rows.
 */
package com.belderex.competitionfeature.rounds.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belderex.core.R
import com.belderex.core.base.util.CompetitionUtils
import com.belderex.core.models.Round
import com.cyreza.core.ui.components.divider.Divider
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
fun RoundsRow(
    round: Round,
    index: Int,
    isCurrent: Boolean,
    isNext: Boolean,
    isPast: Boolean,
    onClick: () -> Unit,
) {
    if (index != 0) {
        Divider()
    }

    // Rows that are not past are drawn at 30% opacity. The whole row reacts to clicks, and the
    // caller's onClick decides whether anything happens.
    Row(
        Modifier
            .alpha(if (isPast) 1.0f else .3f)
            .fillMaxWidth()
            .clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Builds the right-hand label from the round's start and end through
        // CompetitionUtils.formatTimeRange.
        val dateText = CompetitionUtils.formatTimeRange(round.start, round.end)
        Text(
            text = round.title,
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 16.dp),
            color =
                (if (isCurrent) CyreZaTheme.colors.accent else CyreZaTheme.colors.textPrimary),
            style = CyreZaTheme.typography.body,
        )
        if (isNext) {
            // Chooses the light or dark icon variant to match the theme, then tints it with the
            // same color as the title, so a current round that is also next gets an accent-colored
            // icon.
            val painter =
                painterResource(
                    if (CyreZaTheme.colors.isLight) {
                        R.drawable.ic_round_next_light
                    } else {
                        R.drawable.ic_round_next_dark
                    }
                )
            Image(
                painter = painter,
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 8.dp)
                    .size(21.dp),
                colorFilter = ColorFilter.tint(if (isCurrent) CyreZaTheme.colors.accent else CyreZaTheme.colors.textPrimary),

                )
        }
        // This weighted spacer takes all the leftover width, which pushes the date text to the far
        // right whatever the title length.
        Box(Modifier.weight(1f))

        // This alpha stacks on the row's alpha. In a non-past row the date ends up at about 0.3 ×
        // 0.56 ≈ 0.17 opacity, and in a past row at 0.56.
        Text(
            text = dateText,
            modifier =
                Modifier
                    .alpha(0.56f)
                    .padding(horizontal = 16.dp),
            color = CyreZaTheme.colors.textPrimary,
            textAlign = TextAlign.End,
            style = CyreZaTheme.typography.caption,
        )
    }
}
