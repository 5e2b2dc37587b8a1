/*
 * Draws a rounded, bordered bar with each team's penalty shots as dots on the left and right and
 * the score in the middle. From the two shot lists it works out which side holds the most recent
 * shot, then passes that result to both dot rows as their highlight and expansion flags. The bar's
 * height follows the surrounding collapse progress.
 */
package com.belderex.matchdetails.compose.penaltydetails

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.belderex.ui.collapsing_toolbar.LocalCollapseProgress
import com.belderex.ui.composition_locals.LocalPadding
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
fun PenaltyRowContent(
    modifier: Modifier = Modifier,
    teamsPenaltyData: Pair<List<PenaltyShotData>, List<PenaltyShotData>>,
    penaltiesScore: String,
    showLastShot: Boolean,
    scoreColor: Color,
    scoreVisible: Boolean
) {
    // A progress of 0.5 or lower counts as collapsed, so 0.3 gives the 36.dp bar and 0.8 gives the
    // 56.dp bar.
    val collapsed = LocalCollapseProgress.current <= 0.5f
    // This is recalculated only when teamsPenaltyData (compared by equality) or showLastShot changes.
    val isAwayShotLast by remember(teamsPenaltyData, showLastShot) {
        derivedStateOf {
            getLastShotOutcome(teamsPenaltyData, showLastShot)
        }
    }
    // True only when getLastShotOutcome found a flagged last shot, so both dot rows expand
    // together, and neither expands once the shootout counts as decided.
    val isDone by remember(isAwayShotLast) {
        derivedStateOf {
            isAwayShotLast != null
        }
    }
    // Modifier order matters: the outer paddings inset the card from the screen edges before the
    // background and border are drawn, and the padding after the border keeps the dots inside the
    // rounded outline.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = LocalPadding.current)
            .padding(horizontal = 16.dp)
            .background(
                color = CyreZaTheme.colors.surface,
                shape = RoundedCornerShape(16.dp)
            )
            .border(
                shape = RoundedCornerShape(16.dp),
                width = 1.dp,
                color = CyreZaTheme.colors.outline
            )
            .padding(horizontal = 16.dp)
            .height(
                if (collapsed) 36.dp else 56.dp
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start
        ) {
            // This side gets the second list's size as shotCount, and its lastIsGoal is set only
            // when the second list holds the last shot.
            TeamPenaltyDots(
                penaltyData = teamsPenaltyData.first,
                lastIsGoal = !teamsPenaltyData.isShootoutDecided() && isAwayShotLast == true,
                isExpanded = isDone,
                shotCount = teamsPenaltyData.second.size
            )
        }
        // Fixed 8.dp gaps separate the score column from the two weighted dot rows, which share
        // the remaining width equally.
        Box(modifier = Modifier.size(8.dp))
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            Text(
                text = penaltiesScore,
                color = scoreColor,
                style = CyreZaTheme.typography.body
            )
            // The (AET) caption below the score animates in and out as scoreVisible changes.
            AnimatedVisibility(visible = scoreVisible) {
                Text(
                    text = "(AET)",
                    textAlign = TextAlign.Center,
                    fontSize = CyreZaTheme.typography.caption.fontSize,
                    color = CyreZaTheme.colors.textSecondary
                )
            }
        }
        Box(modifier = Modifier.size(8.dp))
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.End
        ) {
            // This mirrors the first side: its lastIsGoal is set only when the first list holds
            // the last shot, and its shotCount is the first list's size.
            TeamPenaltyDots(
                penaltyData = teamsPenaltyData.second,
                lastIsGoal = !teamsPenaltyData.isShootoutDecided() && isAwayShotLast == false,
                isExpanded = isDone,
                shotCount = teamsPenaltyData.first.size
            )
        }
    }
}

// false when the first list holds the last shot, true when the second does, null otherwise
private fun getLastShotOutcome(
    teamsPenaltyData: Pair<List<PenaltyShotData>, List<PenaltyShotData>>,
    showLastShot: Boolean
): Boolean? {
    // Order matters: a decided shootout, a hidden last shot or two empty lists return null before
    // any search. The first list is searched before the second, so if both hold an entry flagged
    // wasLastEvent, the result is false.
    return when {
        teamsPenaltyData.isShootoutDecided() -> null
        !showLastShot -> null
        teamsPenaltyData.first.isEmpty() && teamsPenaltyData.second.isEmpty() -> null
        teamsPenaltyData.first.firstOrNull { it.wasLastEvent } != null -> false
        teamsPenaltyData.second.firstOrNull { it.wasLastEvent } != null -> true
        else -> null
    }
}
