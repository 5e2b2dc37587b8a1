/*
 * Renders match statistics as a card of rows, each showing the home value, stat name and away
 * value above two mirrored bars sized by each side's percentage. StatisticsList keeps one saved
 * flag shared by every row. The flag starts false and is set true once this pager page is current,
 * which makes every StatProgress slide its bar in. StatisticsRow picks the leader by strict
 * comparison, and StatProgress places and colours the bar and gets its slide direction from
 * directionalOffset.
 */
package com.belderex.matchdetails.compose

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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.unit.dp
import com.belderex.core.models.MatchStat
import com.belderex.core.models.MatchStats
import com.belderex.ui.basics.SquareCard
import com.belderex.ui.composition_locals.LocalPagerPosition
import com.belderex.ui.composition_locals.LocalCurrentPage
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import kotlinx.coroutines.delay

@Composable
fun StatisticsList(stats: MatchStats) {
    // Kept with rememberSaveable so it survives recreation; nothing here sets it back to false
    // once it is true.
    val hasCompletedInitialAnimation = rememberSaveable { createBooleanState() }
    // True only when the pager position provided for this page equals the pager's current page.
    val isCurrentPage = checkIfThisIsCurrentPage()

    // Starts the bar animation shortly after the page is shown for the first time.
    LaunchedEffect(isCurrentPage) {
        // Runs again each time isCurrentPage changes; once the flag is set, later page visits do
        // nothing here.
        if (!hasCompletedInitialAnimation.readFlag() && isCurrentPage) {
            // If the page stops being current within these 50 ms, the effect is cancelled and the
            // flag stays false until the next visit.
            delay(50)
            hasCompletedInitialAnimation.writeFlag(true)
        }
    }

    SquareCard(
        modifier = Modifier
            .padding(top = 16.dp),
    ) {
        Column(
            modifier = Modifier
                .padding(vertical = 8.dp),
        ) {
            // A null statistics list leaves the card with no rows; all rows read the same flag, so
            // their bars start together.
            stats
                .statistics
                ?.forEach {
                    StatisticsRow(
                        stat = it,
                        animate = hasCompletedInitialAnimation.readFlag(),
                    )
                }
        }
    }
}

private fun createBooleanState() = mutableStateOf(false)

private fun MutableState<Boolean>.readFlag() = value

private fun MutableState<Boolean>.writeFlag(flag: Boolean) {
    value = flag
}

@Composable
private fun checkIfThisIsCurrentPage() = LocalPagerPosition.current == LocalCurrentPage.current

@Composable
fun StatisticsRow(
    stat: MatchStat,
    animate: Boolean,
) {
    Column(
        modifier = Modifier
            .background(CyreZaTheme.designSystem.rowBackground)
            .padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth(),
        ) {
            Text(
                stat.homeTeamValue,
                Modifier
                    .align(Alignment.CenterStart),
                color = CyreZaTheme.designSystem.teamValueText,
                style = CyreZaTheme.typography.statText,
            )
            Text(
                stat.name,
                Modifier
                    .align(Alignment.Center),
                color = CyreZaTheme.designSystem.statNameText,
                style = CyreZaTheme.typography.statText,
            )
            Text(
                stat.awayTeamValue,
                Modifier
                    .align(Alignment.CenterEnd),
                color = CyreZaTheme.designSystem.teamValueText,
                style = CyreZaTheme.typography.statText,
            )
        }
        Box(Modifier.height(8.dp))

        Row {
            // Both bars have weight 1, so each takes half of the width left after the 10 dp gap.
            StatProgress(
                Modifier.weight(1f),
                progress = stat.homeTeamPercentage,
                isHome = true,
                isLeader = stat.homeTeamPercentage > stat.awayTeamPercentage,
                visible = animate,
            )
            Box(Modifier.width(10.dp))
            // Leader uses a strict comparison, so on a tie such as 0.5 and 0.5 neither bar gets
            // the highlight colour.
            StatProgress(
                Modifier.weight(1f),
                progress = stat.awayTeamPercentage,
                isHome = false,
                isLeader = stat.awayTeamPercentage > stat.homeTeamPercentage,
                visible = animate,
            )
        }
    }
}

@Composable
fun StatProgress(
    modifier: Modifier = Modifier,
    progress: Float,
    isHome: Boolean,
    isLeader: Boolean,
    visible: Boolean,
) {
    // The track is clipped to its bounds, so a bar sliding in from outside stays hidden until it
    // enters the track.
    Box(
        modifier
            .clip(RoundedCornerShape(2.dp))
            .clipToBounds()
            .fillMaxWidth()
            .background(CyreZaTheme.designSystem.progressBackground)
            .height(6.dp),
    ) {
        // When visible turns true, the bar slides in over 300 ms from an offset equal to the
        // content's full width, signed by directionalOffset.
        AnimatedVisibility(
            visible = visible,
            modifier = Modifier.fillMaxWidth(),
            enter = slideInHorizontally(tween(300), initialOffsetX = { it.directionalOffset(isHome) }),
        ) {
            Box(
                Modifier
                    .fillMaxSize(),
            ) {
                // Home bars sit at the end nearest the row's centre and away bars at the start, so
                // both grow outward from the middle; progress is a fraction of the track, e.g. 0.6
                // fills 60%.
                Box(
                    Modifier
                        .clip(RoundedCornerShape(2.dp))
                        .background(
                            if (isLeader) {
                                CyreZaTheme.designSystem.progressHighlight
                            } else {
                                CyreZaTheme.designSystem.progressDefault
                            },
                        ).fillMaxHeight()
                        .fillMaxWidth(progress)
                        .align(if (isHome) Alignment.CenterEnd else Alignment.CenterStart),
                )
            }
        }
    }
}

/**
 * Keeps the width positive for the home bar and negates it for the away bar; e.g. 150 px gives
 * +150, so the home bar starts right of its track, and -150, so the away bar starts left.
 */
private fun Int.directionalOffset(
    isHome: Boolean,
    offset: Int = this,
) = if (isHome) {
    offset
} else {
    -offset
}
