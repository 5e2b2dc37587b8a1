/*
 * Renders one ticker entry inside a square card, with a fixed-width timeline column on the left
 * and the entry content on the right: an optional title, optional rich text and an optional
 * divider. Every choice comes from TickerEntryTextUiState, and a blank title or blank text is
 * skipped rather than drawn empty. The row measures at its intrinsic minimum height, so the
 * timeline's vertical line stretches to exactly the height of the content column.
 */
package com.cyreza.core.match.ui.components.ticker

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
import com.cyreza.core.match.ui.model.ticker.TickerEntryTextUiState
import com.cyreza.core.ui.components.card.SquareCard
import com.cyreza.core.ui.components.divider.Divider
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.ui.theme.designsystem.multiWeightFamily

@Composable
fun TickerEntryText(
    modifier: Modifier,
    uiState: TickerEntryTextUiState,
) {
    SquareCard(modifier) {
        Row(
            modifier = Modifier
                .padding(bottom = when {
                    uiState.noPadding -> 0.dp
                    !uiState.showDivider && uiState.text.isNotBlank() -> 16.dp
                    else -> 0.dp
                })
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            TickerTimeline(
                modifier = Modifier.fillMaxHeight(),
                isWelcomeText = uiState.isWelcomeText,
                showLine = uiState.showDivider || uiState.text.isNotBlank(),
                timelineText = uiState.timelineText,
            )
            Column {
                Column(
                    modifier = Modifier
                        .padding(
                            top = if (uiState.largeTitle && uiState.title.isNotBlank()) {
                                12.dp
                            } else {
                                14.dp
                            },
                            end = 16.dp,
                            bottom = 16.dp,
                        )
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    if (uiState.title.isNotBlank()) {
                        Text(
                            text = uiState.title,
                            style = CyreZaTheme.typography.labelSmall,
                        )
                    }

                    // The 8dp gap appears only when both the title and the text render, so a lone
                    // title or lone text has no stray space.
                    if (uiState.title.isNotBlank() && uiState.text.isNotBlank()) {
                        Box(Modifier.height(8.dp))
                    }

                    if (uiState.text.isNotBlank()) {
                        RichText(
                            text = uiState.text,
                            fontSize = 15f.sp,
                            fontFamily = multiWeightFamily,
                            textStyle = CyreZaTheme.typography.paragraphSmall,
                        )
                    }
                }
                // The divider's 8dp bottom padding is the entry's bottom spacing whenever the row
                // itself gets 0dp.
                if (uiState.showDivider) {
                    Divider(
                        modifier = Modifier.padding(
                            end = 16.dp,
                            bottom = 8.dp,
                        )
                    )
                }
            }
        }
    }
}
