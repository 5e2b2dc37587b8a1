/*
 * Draws the 64dp-wide timeline column of a ticker entry: a marker at the top, then an optional
 * vertical line filling the rest of the height. Welcome entries show a small primary-colored dot
 * and never a line. Other entries show timelineText when it is not blank, and draw the line when
 * showLine is true.
 */
package com.cyreza.core.match.ui.components.ticker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
fun TickerTimeline(
    modifier: Modifier = Modifier,
    timelineText: String = "",
    isWelcomeText: Boolean = false,
    showLine: Boolean = true,
) {
    Column(
        modifier = modifier
            .width(64.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // isWelcomeText takes precedence, so any timelineText is ignored for welcome entries.
        if (isWelcomeText) {
            Box(
                modifier = Modifier
                    .padding(16.dp)
                    .padding(top = 8.dp)
                    .size(6.dp)
                    .background(CyreZaTheme.colors.primary, CircleShape)
            )
        } else if (timelineText.isNotBlank()) {
            Text(
                modifier = Modifier.padding(vertical = 16.dp),
                text = timelineText,
                color = CyreZaTheme.colors.primary,
                style = CyreZaTheme.typography.labelXXSmall,
            )
        }
        // The 1dp line takes all height left in the column through weight(1f), so it needs a
        // bounded height from the caller. When neither the dot nor the text is shown, the line
        // starts at the very top.
        if (!isWelcomeText && showLine) {
            Box(
                modifier = Modifier
                    .background(CyreZaTheme.colors.divider)
                    .width(1.dp)
                    .weight(1f)
            )
        }
    }
}
