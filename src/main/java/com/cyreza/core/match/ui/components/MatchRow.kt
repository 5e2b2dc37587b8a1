package com.cyreza.core.match.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belderex.core.base.util.TodayUtils
import com.belderex.ui.basics.teamIcon
import com.cyreza.core.match.ui.model.MatchRowUIState
import com.cyreza.core.match.ui.model.MatchStatusDisplayMode
import com.cyreza.core.match.ui.model.MatchTeam
import com.cyreza.core.ui.components.divider.CustomDivider
import com.cyreza.core.ui.compositionlocals.competitionIdLocal
import com.cyreza.core.ui.compositionlocals.matchIdLocal
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.ui.util.getTextColor

/**
 * Draws a fixed 51dp match row and, only when state.contentAdCard is non-null, an ad card plus
 * closing divider emitted after the Box as siblings, so the caller's layout places them under the
 * row. The centre block is chosen by statusUiState.displayMode: kick-off time, an emoji, or
 * MatchRowStatus.
 */
@Composable
fun MatchRow(
    state: MatchRowUIState,
    onClick: () -> Unit = ::doNothing,
) {
    // Box stacks its children, so the divider sits at the row's top edge and the Row is drawn over
    // the same area.
    Box(
        modifier = Modifier.fillMaxWidth().height(51.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // Divider drawn on top of the row only when an ad card follows it
        if (state.contentAdCard != null) {
            CustomDivider()
        }

        // clickable comes before padding, so the full width, including the 16dp side padding,
        // responds to taps.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(51.dp)
                    .clickable(onClick = onClick)
                    .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both team names take weight 1f, so they split equally whatever width the icons,
            // spacers and centre block leave. The layout mirrors around the centre: name, icon,
            // status, icon, name.
            MatchRowTeamName(team = state.homeTeam, showWinner = state.showWinner)
            Spacer(Modifier.width(8.dp))
            teamIcon(modifier = Modifier.size(27.dp), teamId = state.homeTeam.id.toString())
            Spacer(Modifier.width(8.dp))
            val statusUiState = state.statusUiState
            when (statusUiState.displayMode) {
                MatchStatusDisplayMode.Time -> {
                    // Every space in the formatted kick-off becomes a line break, so a value with
                    // one space shows as two lines in the time block.
                    MatchTimeBlock(text = TodayUtils.formatDate(state.match.kickOff).replace(" ", "\n"))
                }
                // The fixed 42dp width keeps the centre column's width independent of the emoji's
                // own size.
                MatchStatusDisplayMode.Emoji ->
                    Text(
                        text = statusUiState.emoji,
                        modifier =
                            Modifier
                                .width(42.dp),
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center,
                    )
                MatchStatusDisplayMode.Status ->
                    MatchRowStatus(uiState = statusUiState)
            }
            Spacer(Modifier.width(8.dp))
            teamIcon(modifier = Modifier.size(27.dp), teamId = state.awayTeam.id.toString())
            Spacer(Modifier.width(8.dp))
            MatchRowTeamName(team = state.awayTeam, showWinner = state.showWinner)
        }
    }
    // Copied into a local val so the null check below smart-casts it to non-null for the ListItem
    // call.
    val contentAdCard = state.contentAdCard
    if (contentAdCard != null) {
        // The ad card reads the competition id and the match id (converted with toInt) from these
        // composition locals instead of taking them as parameters.
        CompositionLocalProvider(
            competitionIdLocal provides state.match.competitionId,
            matchIdLocal provides state.match.matchId.toInt(),
        ) {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart,
            ) {
                // onIntent is an empty lambda, so any intent the card sends is ignored here.
                contentAdCard.ListItem(onIntent = {})
            }
            CustomDivider()
        }
    }
}

/**
 * Winner styling needs both team.isWinner and showWinner: then the text is bold in a colour
 * derived from primary, otherwise normal weight in onSurface. The RowScope receiver provides
 * weight; text is one line, ellipsized, and aligned start or end by isAlignedStart.
 */
@Composable
private fun RowScope.MatchRowTeamName(
    team: MatchTeam,
    showWinner: Boolean = false,
) {
    val alignStart = team.isAlignedStart
    Text(
        text = team.name,
        modifier =
            Modifier
                .weight(1f),
        color =
            if (team.isWinner && showWinner)
                CyreZaTheme.colors.primary.getTextColor()
            else
                CyreZaTheme.colors.onSurface,
        textAlign = if (alignStart) TextAlign.Start else TextAlign.End,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style =
            CyreZaTheme.typography.paragraphSmall.copy(
                fontWeight = if (team.isWinner && showWinner) FontWeight.Bold else FontWeight.Normal,
            ),
    )
}

/**
 * Default onClick: the row keeps its clickable modifier, so taps are accepted but have no effect.
 */
private fun doNothing() {
}
