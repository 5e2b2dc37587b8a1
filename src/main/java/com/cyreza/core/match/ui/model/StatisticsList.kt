/*
 * Draws a card of match statistics: each stat gets a row with the home value, the stat name and
 * the away value, above two opposing progress bars. StatisticsList holds one saved visibility
 * flag. It flips that flag once its pager page becomes current. The flag passes through every
 * StatisticsRow to each StatProgress, whose bars then slide into their tracks. Home bars sit at
 * the end of their track and away bars at the start, so the two meet around the gap between them.
 */
package com.cyreza.core.match.ui.model

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.unit.dp
import com.belderex.ui.composition_locals.LocalCurrentPage
import com.belderex.ui.composition_locals.LocalPagerPosition
import com.cyreza.core.ui.components.card.SquareCard
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import kotlinx.coroutines.delay

/**
 * Draws a 6dp rounded track. Once visible, a bar fills progress as a fraction of the track's
 * width, so 0.65 fills 65%.
 */
@Composable
fun StatProgress(
    modifier: Modifier = Modifier,
    progress: Float,
    isHome: Boolean,
    isHighlighted: Boolean,
    isVisible: Boolean
) {
    // Clipping the track keeps a bar that is still sliding in from being drawn outside it.
    Box(
        modifier = modifier
            .clip(shape = RoundedCornerShape(2.dp))
            .clipToBounds()
            .fillMaxWidth()
            .background(CyreZaTheme.colors.progressTrack)
            .height(height = 6.dp)
    ) {
        // Each bar starts one full width outside the track and slides in over 300 ms. While
        // isVisible is false, only the empty track shows.
        AnimatedVisibility(
            visible = isVisible,
            modifier = Modifier.fillMaxWidth(),
            enter = slideInHorizontally(
                animationSpec = tween(durationMillis = 300),
                // Home bars slide in from the opposite side than away bars
                initialOffsetX = { if (isHome) it else -it }
            )
        ) {
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                // A highlighted bar uses the primary colour and any other bar uses the plain
                // progress colour.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(2.dp))
                        .background(
                            color = if (isHighlighted) CyreZaTheme.colors.primary
                            else CyreZaTheme.colors.progress
                        )
                        .fillMaxHeight()
                        .fillMaxWidth(fraction = progress)
                        .align(if (isHome) Alignment.CenterEnd else Alignment.CenterStart)
                )
            }
        }
    }
}

@Composable
fun StatisticsList(
    stats: MatchStatsUiState
) {
    // rememberSaveable keeps the flag across recreation, and nothing sets it back to false, so the
    // bars animate only the first time.
    var isVisible by rememberSaveable { mutableStateOf(false) }

    val currentPage = checkIfThisIsCurrentPage()

    // Reveal the bars once this page becomes the current pager page
    LaunchedEffect(currentPage) {
        if (!isVisible && currentPage) {
            delay(50)
            isVisible = true
        }
    }

    SquareCard(
        modifier = Modifier.padding(top = 16.dp),
    ) {
        Column(
            modifier = Modifier.padding(vertical = 8.dp)
        ) {
            // A null statistics list gives an empty card that holds only the column padding.
            stats.statistics?.forEach { stat ->
                StatisticsRow(
                    stat = stat,
                    isVisible = isVisible
                )
            }
        }
    }
}

/**
 * Compares two composition-local values and is true only when they are equal.
 */
@Composable
private fun checkIfThisIsCurrentPage(): Boolean {
    return LocalPagerPosition.current == LocalCurrentPage.current
}

@Composable
fun StatisticsRow(
    stat: MatchStatUiState,
    isVisible: Boolean
) {
    Column(
        modifier = Modifier
            .background(CyreZaTheme.colors.surfaceVariant)
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        // The three labels overlap in one Box, aligned to start, centre and end, so a long name
        // can run into the values.
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                modifier = Modifier.align(Alignment.CenterStart),
                text = stat.homeTeamValue,
                color = CyreZaTheme.colors.textPrimary,
                style = CyreZaTheme.typography.labelXSmall
            )
            Text(
                modifier = Modifier.align(Alignment.Center),
                text = stat.name,
                color = CyreZaTheme.colors.textSecondary,
                style = CyreZaTheme.typography.labelXSmall
            )
            Text(
                modifier = Modifier.align(Alignment.CenterEnd),
                text = stat.awayTeamValue,
                color = CyreZaTheme.colors.textPrimary,
                style = CyreZaTheme.typography.labelXSmall
            )
        }
        Box(modifier = Modifier.height(8.dp))
        // Equal weights give each bar half of the row's width after the 10dp gap.
        Row {
            // Only a strictly larger share is highlighted: 0.6 against 0.4 highlights home only,
            // while 0.5 against 0.5 highlights neither.
            StatProgress(
                modifier = Modifier.weight(1f),
                progress = stat.homeTeamPercentage,
                isHome = true,
                isHighlighted = stat.homeTeamPercentage > stat.awayTeamPercentage,
                isVisible = isVisible
            )
            Box(modifier = Modifier.width(10.dp))
            StatProgress(
                modifier = Modifier.weight(1f),
                progress = stat.awayTeamPercentage,
                isHome = false,
                isHighlighted = stat.awayTeamPercentage > stat.homeTeamPercentage,
                isVisible = isVisible
            )
        }
    }
}
