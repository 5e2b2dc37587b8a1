/*
 * Draws one ticker entry as a card holding a row, with a timeline strip on the left and a content
 * column on the right. The content column shows an optional title, optional rich body text and an
 * optional divider. Whether the title and text are blank decides which pieces appear, the spacing
 * between them and the bottom margin. The row takes its minimum intrinsic height, so the timeline,
 * filling the row's height, stretches to match the content column.
 */
package com.belderex.matchdetails.compose.ticker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belderex.ui.basics.RichText
import com.belderex.ui.basics.SquareCard
import com.cyreza.core.ui.components.Divider
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.ui.theme.designsystem.CyreZaTypography

@Composable
fun TickerEntryText(
    modifier: Modifier,
    title: String,
    text: String,
    showDivider: Boolean,
    timelineText: String,
    isLive: Boolean,
    isHighlighted: Boolean = true,
    isCompact: Boolean,
) {
    SquareCard(modifier = modifier) {
        Row(modifier = Modifier
            // bottom margin only when not compact, no divider follows and there is text
            .padding(
                bottom = when {
                    // Compact mode wins over the other cases, so a compact entry with text and no
                    // divider still gets no bottom margin.
                    isCompact -> 0.dp
                    !showDivider && text.isNotBlank() -> 16.dp
                    else -> 0.dp
                }
            )
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top) {

            // The last argument is true whenever a divider or non-blank text is present; a
            // title-only entry without a divider passes false.
            TickerTimeline(
                Modifier.fillMaxHeight(),
                timelineText,
                isLive,
                (showDivider || text.isNotBlank()),
            )

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val gap = 16.dp
                // Top padding is 16 - 4 = 12.dp for a highlighted entry with a title, and 16 - 2 =
                // 14.dp otherwise; the bottom always gets the full 16.dp gap.
                Column(
                    modifier = Modifier
                        .padding(
                            top = gap - if (isHighlighted && title.isNotBlank()) 4.dp else 2.dp,
                            end = 16.dp,
                            bottom = gap,
                        )
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    if (title.isNotBlank()) {
                        val textStyle = when {
                            isHighlighted -> CyreZaTheme.typography.highlightedTitle
                            else -> CyreZaTheme.typography.title
                        }
                        Text(title, style = textStyle)
                    }
                    // The 8.dp spacer appears only when both title and text are shown, so a lone
                    // title or lone text has no extra gap.
                    if (title.isNotBlank() && text.isNotBlank()) {
                        Box(Modifier.height(8.dp))
                    }
                    if (text.isNotBlank()) {
                        RichText(
                            text,
                            fontSize = 15.sp,
                            style = CyreZaTheme.typography.body,
                            typography = CyreZaTypography(),
                            selectable = false
                        )
                    }
                }

                // The divider sits below the padded text column, so it comes after the 16.dp
                // bottom gap.
                if (showDivider) {
                    Divider(modifier = Modifier.padding(end = 16.dp, bottom = 8.dp))
                }
            }
        }
    }
}
