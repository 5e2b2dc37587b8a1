/*
 * Draws a match header that shrinks and grows with a progress value, placing the home and away
 * logos and names on either side of a centered spacer, with the score box and optional status
 * lines between them. A match status info object derived from the match decides the score colors,
 * the background, whether the minute or a date shows, and the texts above and below the score.
 * Logos and names open the team detail route only when the team has a guid. Each name records its
 * window position after layout and then shifts itself so it is not cut off at the screen edge.
 */
package com.belderex.matchdetails.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.composed
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavController
import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel
import com.belderex.core.composition_locals.localNavigationStackDepth
import com.belderex.core.models.Match
import com.belderex.core.navigation.navigateClearingStack
import com.belderex.navigation.ScreenRoutes
import com.belderex.ui.basics.TeamLogo
import com.belderex.ui.composition_locals.localNavigationController
import com.belderex.ui.interpolate
import com.belderex.ui.interpolateFloat
import com.belderex.ui.match.MatchStatus
import com.belderex.ui.match.matchStatusInfo
import com.belderex.ui.progressFactor
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.ui.util.themeAdjusted
import com.valentinilk.shimmer.unclippedBoundsInWindow
import kotlin.math.abs
import kotlin.math.roundToInt

@Composable
fun MatchDetailsHeader(
    modifier: Modifier = Modifier,
    collapsingHeaderDetails: CollapsingHeaderDetails,
    controller: NavController = localNavigationController.current.navController,
    progress: Float,
    match: UniversalDomainModel.Match? = null,
) {
    // Null whenever match is null, so every later use falls back to theme colors, a transparent
    // background or hidden extra lines.
    val info = match?.matchStatusInfo()

    // The second endpoint depends on the configured size: an imageSize of 80 gives 80 / 80 * 32 =
    // 32.
    val imageSize = interpolate(
        progress,
        collapsingHeaderDetails.imageSize,
        ((80 / collapsingHeaderDetails.imageSize).toFloat() * 32).roundToInt(),
    ).dp

    val scoreWidth = interpolate(progress, 136, 100).dp

    val minHeight = 56.dp

    // Height is the larger of 56 dp and 56 dp × progress + imageSize. At progress 1 it is 56 +
    // imageSize; at progress 0 it is imageSize, but never below 56 dp.
    ConstraintLayout(
        modifier = modifier
            .height(max(minHeight, minHeight * progress + imageSize))
            .fillMaxWidth(),
    ) {
        val density = LocalDensity.current
        val screenWidth = LocalContext.current.resources.displayMetrics.widthPixels
        with(density) { screenWidth.toDp() }
        // Read here so the click lambdas below can pass the current navigation stack depth to
        // navigateClearingStack.
        val stackDepth = localNavigationStackDepth.current

        // There are eight references. topInfo and bottomInfo are attached only when their texts
        // exist, and score is always attached.
        val (homeLogo, homeName, awayLogo, awayName, score, topInfo, bottomInfo, center) = createRefs()

        // Invisible center block that both team logos are aligned against
        Box(
            Modifier
                .width(scoreWidth)
                .constrainAs(center) {
                    // Linking both sides to the parent centers the box, so the home logo ends at
                    // its start and the away logo begins at its end, and the two sit symmetrically
                    // around a gap that is scoreWidth wide.
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
        )

        // An empty string is passed to TeamLogo when there is no match or no id.
        val homeTeamId = (match?.homeTeamId ?: "").toString()
        // This is false when match is null or the guid is empty, so the logo then gets no click
        // handling.
        val homeLogoClickable = !match?.homeTeamGuid.isNullOrEmpty()
        TeamLogo(
            Modifier
                .composed {
                    // The clickable is added conditionally, and the else branch returns the
                    // receiver, which adds nothing to the chain.
                    if (homeLogoClickable) {
                        clickable {
                            controller.navigateClearingStack(
                                ScreenRoutes.createTeamDetailRoute(
                                    match?.homeTeamName ?: "",
                                    match?.homeTeamGuid ?: "",
                                ),
                                stackDepth,
                            )
                        }
                    } else {
                        this
                    }
                }
                .constrainAs(homeLogo) {
                    top.linkTo(parent.top)
                    // The bottom margin is interpolated between 28 and 0 dp, which leaves space
                    // under the logo for the name.
                    bottom.linkTo(parent.bottom, margin = interpolate(progress, 28, 0).dp)
                    end.linkTo(center.start)
                }
                .size(imageSize),
            homeTeamId,
            true,
        )

        // Left edge of the home team name in the window, used to keep it on screen
        var homeNameLeft by remember { mutableStateOf(0) }
        val homeTeamName = match?.homeTeamName ?: ""
        val homeNameClickable = !match?.homeTeamGuid.isNullOrEmpty()
        val homeNameModifier = Modifier
            .constrainAs(homeName) {
                top.linkTo(homeLogo.bottom)
                bottom.linkTo(parent.bottom)
                centerHorizontallyTo(homeLogo)
            }
            .onGloballyPositioned {
                // This runs after placement. The offset below reads the new value in its lambda,
                // so the correction happens at placement rather than through a full recomposition
                // of the Text.
                homeNameLeft = it.unclippedBoundsInWindow().left.roundToInt()
            }
            .scale(progressFactor(progress, 1.7f))
            .offset { IntOffset(if (homeNameLeft < 0) abs(homeNameLeft) else 0, 0) }
            .composed {
                if (homeNameClickable) {
                    clickable {
                        controller.navigateClearingStack(
                            ScreenRoutes.createTeamDetailRoute(
                                match?.homeTeamName ?: "",
                                match?.homeTeamGuid ?: "",
                            ),
                            stackDepth,
                        )
                    }
                } else {
                    this
                }
            }
        val homeNameStyle = CyreZaTheme.typography.titleSmall
        // Winner 1 marks the home side and winner 2 the away side. The winner's name takes the
        // adjusted primary color.
        val homeNameColor = if (match?.winner == 1) {
            CyreZaTheme.colors.primary.themeAdjusted()
        } else {
            CyreZaTheme.colors.textPrimary
        }
        Text(
            homeTeamName,
            homeNameModifier,
            homeNameColor.copy(alpha = minOf(1f, maxOf(0f, progressFactor(progress, 0.9f)))),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = homeNameStyle,
        )

        // This branch is only entered when info is non-null, and info is non-null only when match
        // is non-null, so the `!!` uses inside cannot throw.
        if (!info?.aboveScoreText.isNullOrBlank() || info?.showMinute == true) {
            AnimatedVisibility(
                visible = progress >= 0.5f,
                enter = fadeIn(),
                exit = fadeOut(),
                modifier = Modifier.constrainAs(topInfo) {
                    // The line sits 4 dp above the score and is centered on it. It fades out once
                    // progress drops below 0.5.
                    bottom.linkTo(score.top, margin = 4.dp)
                    start.linkTo(score.start)
                    end.linkTo(score.end)
                },
            ) {
                if (info!!.showMinute) {
                    MatchMinute(match!!.periodTime, match.status, 0, match.overtimeSeconds)
                } else {
                    Text(
                        info.aboveScoreText,
                        color = if (match!!.status == Match.Companion.State.PENALTIES.value) {
                            CyreZaTheme.colors.highlight
                        } else {
                            CyreZaTheme.colors.textSecondary
                        },
                    )
                }
            }
        }

        val scoreModifier = Modifier.constrainAs(score) {
            // Linking top and bottom to the home logo centers the score vertically on the logo row
            // as it resizes.
            top.linkTo(homeLogo.top)
            bottom.linkTo(homeLogo.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
        // A match that ended after penalties never shows details. Otherwise details show at
        // progress 0.5 or below, or at any progress when info does not animate the subtitle. For
        // example, progress 0.8 with that flag set gives false.
        val showDetails = if (match == null || match.status != Match.Companion.State.ENDED_AFTER_PENALTIES.value) {
            progress <= 0.5f || !(info != null && info.animateSubtitleInLargeScoreBox)
        } else {
            false
        }
        MatchStatus(
            modifier = scoreModifier,
            newMatch = match,
            width = if (info != null && info.showDate) scoreWidth else interpolate(progress, 80, 56).dp,
            height = interpolate(progress, 46, 32).toFloat(),
            progress = progress,
            scoreTextColor = info?.scoreTextColor ?: CyreZaTheme.colors.textPrimary,
            scoreBoxBackground = info?.scoreBoxBackground ?: Color.Transparent,
            fontSize = interpolate(progress, 26, 18).sp,
            scale = interpolateFloat(progress, 1.0f, 0.8f),
            showDate = showDetails,
            showMinute = info?.showMinute == true,
        )

        // This mirrors the top line: the text is placed 4 dp under the score and hidden below
        // progress 0.5. The `?: ""` fallback never applies, because the block only runs for
        // non-blank text.
        if (!info?.belowScoreText.isNullOrBlank()) {
            AnimatedVisibility(
                visible = progress >= 0.5f,
                enter = fadeIn(),
                exit = fadeOut(),
                modifier = Modifier.constrainAs(bottomInfo) {
                    top.linkTo(score.bottom, margin = 4.dp)
                    start.linkTo(score.start)
                    end.linkTo(score.end)
                },
            ) {
                Text(
                    info?.belowScoreText ?: "",
                    color = CyreZaTheme.colors.textSecondary,
                )
            }
        }

        val awayTeamId = (match?.awayTeamId ?: "").toString()
        val awayLogoModifier = Modifier
            .constrainAs(awayLogo) {
                top.linkTo(parent.top)
                // This uses the same margin as the home logo, so both logos stay on one row.
                bottom.linkTo(parent.bottom, margin = interpolate(progress, 28, 0).dp)
                start.linkTo(center.end)
            }
            .size(imageSize)
        // As with the home side, a null match or an empty away guid leaves the logo without a
        // click handler.
        val awayLogoClickable = !match?.awayTeamGuid.isNullOrEmpty()
        TeamLogo(
            awayLogoModifier.composed {
                if (awayLogoClickable) {
                    clickable {
                        controller.navigateClearingStack(
                            ScreenRoutes.createTeamDetailRoute(
                                match?.awayTeamName ?: "",
                                match?.awayTeamGuid ?: "",
                            ),
                            stackDepth,
                        )
                    }
                } else {
                    this
                }
            },
            awayTeamId,
            true,
        )

        // Space between the right edge of the away team name and the screen edge; negative when cut off
        var awayNameOverflow by remember { mutableStateOf(0) }
        val awayTeamName = match?.awayTeamName ?: ""
        val awayNamePositioned = Modifier
            .constrainAs(awayName) {
                bottom.linkTo(parent.bottom)
                top.linkTo(awayLogo.bottom)
                centerHorizontallyTo(awayLogo)
            }
            .onGloballyPositioned {
                // This is the distance from the name's right edge to the screen's right edge, in
                // pixels. With a screen width of 1080 and a right edge of 1100 it is −20.
                awayNameOverflow = screenWidth - it.unclippedBoundsInWindow().right.roundToInt()
            }
            .padding(horizontal = 1.dp)
            .scale(progressFactor(progress, 1.7f))
            .offset { IntOffset(if (awayNameOverflow < 0) awayNameOverflow else 0, 0) }
        val awayNameClickable = !match?.awayTeamGuid.isNullOrEmpty()
        val awayNameModifier = awayNamePositioned.composed {
            if (awayNameClickable) {
                clickable {
                    controller.navigateClearingStack(
                        ScreenRoutes.createTeamDetailRoute(
                            match?.awayTeamName ?: "",
                            match?.awayTeamGuid ?: "",
                        ),
                        stackDepth,
                    )
                }
            } else {
                this
            }
        }
        val awayNameStyle = CyreZaTheme.typography.titleSmall
        // The away name is highlighted only for winner 2. A draw or a missing winner leaves both
        // names in textPrimary.
        val awayNameColor = if (match?.winner == 2) {
            CyreZaTheme.colors.primary.themeAdjusted()
        } else {
            CyreZaTheme.colors.textPrimary
        }
        Text(
            awayTeamName,
            awayNameModifier,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = awayNameStyle.copy(
                color = awayNameColor.copy(alpha = minOf(1f, maxOf(0f, progressFactor(progress, 0.9f)))),
            ),
        )
    }
}
