/*
 * Renders one fixed-height match row: home team name and icon, a central score/status box with an
 * optional subtitle, then the away icon and name. The winner's name can be highlighted. Tapping
 * the row records an analytics click and opens the match screen through the navigation controller
 * from the composition local. A content ad is requested from the list view model on every
 * composition; when one is returned, a divider is drawn inside the row box and the ad is rendered
 * under the row with the match id provided as a composition local.
 */
package com.cyreza.core.universallist.old_universal_list.match

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import com.belderex.core.composition_locals.localNavigationStackDepth
import com.belderex.core.models.Match
import com.belderex.core.navigation.navigateClearingStack
import com.belderex.navigation.ScreenRoutes
import com.belderex.ui.basics.teamIcon
import com.cyreza.core.ui.compositionlocals.matchIdLocal
import com.belderex.ui.composition_locals.LocalNavController
import com.cyreza.core.ui.compositionlocals.screenNameLocal
import com.belderex.ui.match.MatchStatus
import com.belderex.ui.match.getScoreBoxInfo
import com.cyreza.core.ui.components.divider.CustomDivider
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.ui.util.getTextColor
import com.cyreza.core.universallist.old_universal_list.UniversalListViewModel

/**
 * externalLastUpdateTime is used only as the kick-off time for the status box when the match has
 * none. hideDivider suppresses both ad-related dividers. highlightWinner switches off winner
 * colouring and bold text.
 */
@Composable
fun MatchRow(
    match: Match,
    competitionId: Int,
    externalLastUpdateTime: Long,
    hideDivider: Boolean = false,
    highlightWinner: Boolean = true,
) {
    // get data
    val viewModel = hiltViewModel<UniversalListViewModel>()

    val liveUpdateTime = externalLastUpdateTime

    val navState = LocalNavController.current.navController
    val metricLabel = screenNameLocal.current
    val telemetryContext = LocalContext.current
    val defaultClickUrl = ""
    val stackDepth = localNavigationStackDepth.current

    // A null result means no ad. It removes both the in-row divider and the inline ad block below,
    // so rows without an ad draw no divider here.
    val contentAd = viewModel.getValidContentAdIfAvailableUseCase.getValidContentAd(
        match.contentAd,
        competitionId,
        metricLabel,
        telemetryContext,
        defaultClickUrl
    )

    // The Box and the clickable Row share this height, so the divider and the content occupy the
    // same 51dp area.
    val heightFlow = 51.dp

    Column {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(heightFlow)
        ) {

            // Divider
            contentAd?.let {
                // The divider is composed before the Row inside the same Box, so it sits
                // underneath the row content rather than beside it.
                if (!hideDivider) {
                    CustomDivider()
                }
            }

            // Content
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(heightFlow)
                    .clickable {
                        viewModel.analytics.trackMatchClick(metricLabel)
                        // The stack depth read from the composition local is passed along, so the
                        // navigation clears the back stack relative to where this list sits.
                        navState.navigateClearingStack(
                            ScreenRoutes.matchRoute(
                                competitionId,
                                match = match
                            ), stackDepth
                        )
                    }
                    .padding(start = 16.dp, end = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Both team names use weight(1f), so they split the width left after the two 27dp
                // icons and the score box equally. Long names are cut to one ellipsised line. A
                // winner value of 1 marks the home side.
                Text(
                    text = match.homeTeamName,
                    modifier = Modifier.weight(1f),
                    color = if(match.winner == 1 && highlightWinner) CyreZaTheme.colors.highlight.getTextColor() else CyreZaTheme.colors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = CyreZaTheme.typography.labelSmall.copy(
                        fontWeight = if(match.winner == 1 && highlightWinner) FontWeight.Bold else FontWeight.Normal
                    )
                )

                teamIcon(
                    Modifier.size(27.dp),
                    match.homeTeamId.toString(),
                )

                ConstraintLayout {
                    val info = match.getScoreBoxInfo()
                    val (topText, bottomText) = createRefs()

                    // The scale drops to 0.8 only when the font scale is strictly above 1.2. For
                    // example, 1.3 gives 0.8, while exactly 1.2 keeps 1.
                    MatchStatus(
                        Modifier.constrainAs(topText) { centerTo(parent) },
                        match,
                        width = 42.dp,
                        height = 21f,
                        progress = info.progress,
                        scoreTextColor = info.scoreTextColor,
                        scoreBoxBackground = info.scoreBoxBackground,
                        fontSize = 14.sp,
                        // shrink the status text for large system font scales
                        scale = if (LocalDensity.current.fontScale > 1.2f) 0.8f else 1f,
                        kickOffTime = match.kickOffTime ?: liveUpdateTime,
                        animateSubtitle = false,
                    )

                    // The subtitle is composed only when it has visible text, so the bottomText
                    // reference stays unused otherwise. In the penalties state it takes the
                    // highlight colour instead of the secondary text colour.
                    if (info.subtitle.isNotBlank()) {
                        Text(
                            modifier = Modifier.constrainAs(bottomText) {
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                                top.linkTo(topText.bottom)
                            },
                            text = info.subtitle,
                            color = if (match.status == Match.Companion.State.PENALTIES.value) CyreZaTheme.colors.highlight else CyreZaTheme.colors.textSecondary,
                            style = CyreZaTheme.typography.labelXXSmall
                        )
                    }
                }

                teamIcon(
                    Modifier.size(27.dp),
                    match.awayTeamId.toString(),
                )

                // A winner value of 2 marks the away side. End alignment keeps the away name
                // against its icon, mirroring the home name.
                Text(
                    text = match.awayTeamName,
                    modifier = Modifier.weight(1f),
                    color = if(match.winner == 2 && highlightWinner) CyreZaTheme.colors.highlight.getTextColor() else CyreZaTheme.colors.textPrimary,
                    textAlign = TextAlign.End,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = CyreZaTheme.typography.labelSmall.copy(
                        fontWeight = if(match.winner == 2 && highlightWinner) FontWeight.Bold else FontWeight.Normal
                    )
                )

            }

        }

        // inline ad
        if (contentAd != null) {
            // A null match id is provided as -1, so the ad content always receives an integer
            // through matchIdLocal.
            CompositionLocalProvider(
                matchIdLocal provides (match.matchId?.toInt() ?: -1)
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    contentAd.ListComposable()

                    // This divider follows the ad and is governed by the same hideDivider flag as
                    // the divider inside the row box.
                    if (!hideDivider) {
                        CustomDivider()
                    }
                }
            }
        }

    }
}
