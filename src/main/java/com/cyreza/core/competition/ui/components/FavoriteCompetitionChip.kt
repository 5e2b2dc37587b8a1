/*
 * Draws a compact clickable chip for a favourite competition, tinted with the competition's
 * colour. It shows the competition icon beside two single-line texts, the name and the round name.
 * The caller's modifier goes on the inner Row rather than on Chip, so it shapes the content inside
 * the chip, not the chip itself. onClick defaults to a no-op, so the chip can be shown without
 * handling taps.
 */
package com.cyreza.core.competition.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.belderex.ui.basics.competitionIcon
import com.cyreza.core.competition.ui.model.CompetitionCardUIState
import com.cyreza.core.ui.components.Chip
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
fun FavoriteCompetitionChip(
    modifier: Modifier = Modifier,
    competition: CompetitionCardUIState,
    onClick: () -> Unit = {}
) {
    Chip(
        color = competition.color,
        onClick = onClick,
        content = {
            Row(
                modifier = modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .widthIn(max = 180.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // White is the fallback content colour only for children that read
                // LocalContentColor. Both Text calls pass explicit theme colours, so they ignore
                // it.
                CompositionLocalProvider(LocalContentColor provides Color.White) {
                    // The fixed 24dp box keeps the text column at the same offset whatever size
                    // the icon draws at.
                    Box(
                        modifier = Modifier.size(24.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        competitionIcon(competitionId = competition.competitionId)
                    }
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // No wrapping, one line and ellipsis together keep the chip at a constant
                        // height. With the 180dp cap, minus 24dp of icon and 8dp of spacing, the
                        // text column gets at most 148dp before it is cut.
                        Text(
                            text = competition.name,
                            color = CyreZaTheme.colors.textPrimary,
                            style = CyreZaTheme.typography.title,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false,
                            maxLines = 1
                        )
                        Text(
                            text = competition.roundName,
                            color = CyreZaTheme.colors.textSecondary,
                            style = CyreZaTheme.typography.subtitle,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false,
                            maxLines = 1,
                        )
                    }
                }
            }
        }
    )
}
