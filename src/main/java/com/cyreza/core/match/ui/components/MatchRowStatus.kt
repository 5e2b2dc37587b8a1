/*
 * Draws the middle block of a match row. MatchTimeBlock handles the kick-off time and
 * MatchRowStatus handles a started match. Both are 42 dp wide, so the blocks of all rows line up.
 * MatchRowStatus reads everything from MatchStatusUiState. Its live flags each switch one part to
 * the primary colour, and one of them adds a small progress ring.
 */
package com.cyreza.core.match.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cyreza.core.match.ui.model.MatchStatusUiState
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

/** The kick-off time in the middle of a match row that has not started. */
@Composable
fun MatchTimeBlock(text: String) {
    Text(
        text = text,
        modifier = Modifier.width(42.dp),
        textAlign = TextAlign.Center,
        color = CyreZaTheme.colors.onSurface,
        style = CyreZaTheme.typography.paragraphXSmall,
    )
}

/**
 * Score of a started match; below it the status subtitle (a text resource, or the penalties
 * text) and, while the match is in play, its progress.
 */
@Composable
fun MatchRowStatus(uiState: MatchStatusUiState) {
    Column(
        modifier = Modifier.width(42.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Text(
            text = uiState.score,
            textAlign = TextAlign.Center,
            color = if (uiState.liveScoreColor) CyreZaTheme.colors.primary else CyreZaTheme.colors.onSurface,
            style = CyreZaTheme.typography.labelSmall,
        )
        // -1 marks that there is no resource, and then the plain subtitle is used. Any other value
        // wins over subtitle, even when subtitle is set.
        val subtitle = if (uiState.subtitleRes != -1) stringResource(uiState.subtitleRes) else uiState.subtitle
        // An empty subtitle leaves the line out, so the score stays centred on its own.
        if (subtitle.isNotEmpty()) {
            Text(
                text = subtitle,
                textAlign = TextAlign.Center,
                color = if (uiState.liveSubtitleColor) CyreZaTheme.colors.primary else CyreZaTheme.colors.textSecondary,
                style = CyreZaTheme.typography.paragraphXXSmall,
            )
        }
        // Only liveBackgroundColor decides whether the ring is shown. progress is passed straight
        // to the determinate indicator, whose range is 0 to 1.
        if (uiState.liveBackgroundColor) {
            CircularProgressIndicator(
                progress = uiState.progress,
                modifier = Modifier.padding(top = 2.dp).size(10.dp),
                color = CyreZaTheme.colors.primary,
                strokeWidth = 2.dp,
            )
        }
    }
}
