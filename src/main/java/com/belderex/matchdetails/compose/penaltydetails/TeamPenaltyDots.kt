/*
 * Draws one team's penalty shots as a row of five dots, plus an overflow dot behind a thin
 * divider. Three flags derived from the list size, isExpanded, shotCount and lastIsGoal decide
 * whether that dot shows, whether the row takes the last five or last six shots, and which slot
 * animates. TeamPenaltyDotsMeasurePolicy lays out the five dots.
 */
package com.belderex.matchdetails.compose.penaltydetails

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.dp
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
fun TeamPenaltyDots(
    modifier: Modifier = Modifier,
    penaltyData: List<PenaltyShotData>,
    lastIsGoal: Boolean,
    isExpanded: Boolean,
    shotCount: Int,
) {
    // The overflow dot shows once there are more than five shots; when expanded, and both the list
    // size and shotCount are five or more, it also shows at exactly five.
    val showOverflowData = when {
        isExpanded -> {
            when {
                penaltyData.size < 5 || shotCount < 5 -> penaltyData.size > 5
                else -> true
            }
        }

        else -> {
            penaltyData.size > 5
        }
    }
    val shortenData = when {
        lastIsGoal -> true
        isExpanded && showOverflowData -> penaltyData.size == shotCount
        else -> false
    }
    // Only indices 0 to 4 are drawn, so when six are taken the newest is left to the overflow dot:
    // eight shots put shots 3 to 7 in the row and shot 8 in the overflow dot.
    val penaltyShots = when {
        shortenData -> penaltyData.takeLast(5)
        else -> penaltyData.takeLast(6)
    }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Layout(
            modifier = Modifier.weight(1f, fill = false),
            measurePolicy = remember { TeamPenaltyDotsMeasurePolicy },
            content = {
            for (i in 0 until 5) {
                val penaltyShot = penaltyShots.getOrNull(i)
                val overflowCount = when {
                    // Gives the 1-based shot number of slot i: with eight shots and shortenData,
                    // the row holds shots 4 to 8, so slot 0 reads 8 - 5 + 1 = 4.
                    showOverflowData -> "${penaltyData.size - penaltyShots.size + (i + 1)}"
                    else -> ""
                }
                PenaltyDot(
                    isGoal = penaltyShot?.isGoal,
                    animate = when {
                        // Only the first empty slot after the shown shots can animate, for example
                        // slot 3 when three shots exist.
                        penaltyShots.size == i -> lastIsGoal
                        else -> false
                    },
                    label = overflowCount,
                )
            }
        })
        AnimatedVisibility(
            visible = showOverflowData,
            enter = expandHorizontally() + scaleIn(),
            exit = shrinkHorizontally() + scaleOut(),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(
                    modifier = Modifier
                        .padding(horizontal = 6.dp)
                        .background(
                            color = CyreZaTheme.colors.divider,
                        )
                        .width(1.dp)
                        .height(12.dp),
                )
                PenaltyDot(
                    modifier = Modifier.padding(2.dp).size(16.dp),
                    isGoal = when {
                        // With shortenData the newest shot is already in the row, so this dot is
                        // an empty next slot numbered size + 1, for example 9 after eight shots.
                        shortenData -> null
                        else -> penaltyData.lastOrNull()?.isGoal
                    },
                    animate = lastIsGoal,
                    label = "${penaltyData.size + if (shortenData) 1 else 0}",
                )
            }
        }
    }
}
