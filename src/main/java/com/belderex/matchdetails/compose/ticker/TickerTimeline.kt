/*
 * Draws a 64dp-wide timeline column for a ticker entry, with an accent dot, a text label or
 * nothing at the top. Under that, a 1dp divider line fills the rest of the column's height unless
 * the entry is highlighted or showLine is false.
 */
package com.belderex.matchdetails.compose.ticker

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
import androidx.compose.ui.unit.sp

import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
fun TickerTimeline(
    modifier: Modifier = Modifier,
    timelineText: String = "",
    isHighlighted: Boolean = false,
    showLine: Boolean = true
) {
    Column(
        modifier = modifier.width(64.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // Highlighting takes priority over the text, so a highlighted entry shows only the dot
        // even when timelineText is set.
        if (isHighlighted) {
            // The paddings stack: 16dp on every side plus 8dp more on top places the 6dp dot 24dp
            // down inside a 38dp-wide box.
            Box(
                modifier = Modifier
                    .padding(16.dp)
                    .padding(top = 8.dp)
                    .size(6.dp)
                    .background(
                        color = CyreZaTheme.colors.accent,
                        shape = CircleShape
                    )
            )
        } else if (timelineText.isNotBlank()) {
            Text(
                text = timelineText,
                modifier = Modifier
                    .padding(
                        vertical = 16.dp
                    ),
                color = CyreZaTheme.colors.accent,
                style = CyreZaTheme.typography.label.copy(
                    lineHeight = 20.sp
                )
            )
        }

        // weight(1f) stretches the line over whatever height the Column has left after the dot or
        // label.
        if (!isHighlighted && showLine)
            Box(
                modifier = Modifier
                    .background(CyreZaTheme.colors.divider)
                    .width(1.dp)
                    .weight(1f)
            )
    }
}
