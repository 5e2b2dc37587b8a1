/*
 * Draws one goal entry in a match ticker as a card with a coloured row, the scoring team's logo, a
 * tinted pattern, the score and a goal title, followed by a divider or a spacer. TickerEntryGoal
 * first resolves a home colour and an away colour, and every coloured part of the row reads them
 * through getHomeColor and getAwayColor. The row's layout direction is flipped so the logo sits on
 * the side of the team that scored. For temporary entries, the card also reports through onIntent
 * whether it is showing, following the lifecycle. When WithinBounds runs its content, the card
 * gives a double haptic pulse.
 */
package com.cyreza.core.match.ui.components.ticker

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.belderex.core.R
import com.cyreza.core.universallist.ui.model.TickerTempGoalCreativeShowing
import com.belderex.ui.basics.ComposeLifecycle
import com.belderex.ui.basics.teamIcon
import com.belderex.ui.composition_locals.LocalHapticEnabled
import com.cyreza.core.match.ui.model.ticker.TickerEntryGoalUiState
import com.cyreza.core.ui.components.card.SquareCard
import com.cyreza.core.ui.components.divider.Divider
import com.cyreza.core.ui.components.WithinBounds
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.ui.util.ensureContrastRatio
import com.cyreza.core.ui.util.getMinimumAlpha
import com.cyreza.core.ui.util.toColor
import com.cyreza.core.ui.util.toColorOrFallback

import kotlinx.coroutines.delay

import java.util.Locale

/**
 * Renders the goal card from uiState and sends TickerTempGoalCreativeShowing intents to onIntent,
 * but only when uiState.isTemp is set.
 */
@Composable
fun TickerEntryGoal(
    modifier: Modifier,
    uiState: TickerEntryGoalUiState,
    onIntent: (TickerTempGoalCreativeShowing) -> Unit,
) {
    val defaultHomeColor = CyreZaTheme.colors.background
    // Keyed on primaryColor, so the colour is resolved again only when that string changes; the
    // theme background is used when it cannot be turned into a colour.
    val homeColor = remember(uiState.primaryColor) { mutableStateOf(uiState.primaryColor.toColorOrFallback(defaultHomeColor)) }
    val defaultAwayColor = CyreZaTheme.colors.surface
    // Keyed on the home colour value as well as secondaryColor, so a new home colour also
    // recomputes this one. The away colour falls back to the theme surface and is then passed
    // through ensureContrastRatio against the home colour, because it is drawn as text and pattern
    // on top of the home background.
    val awayColor = remember(uiState.secondaryColor, getHomeColor(homeColor)) { mutableStateOf(uiState.secondaryColor.toColorOrFallback(defaultAwayColor).ensureContrastRatio(getHomeColor(homeColor))) }
    // Direction of the surrounding layout, restored for the text part of the row
    val layoutDirection = LocalLayoutDirection.current
    SquareCard(modifier = modifier) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A home event lays the row out left to right, which puts the logo box on the left;
            // any other event uses right to left, which moves the logo box to the right edge.
            CompositionLocalProvider(
                LocalLayoutDirection provides if (uiState.isHomeEvent) {
                    LayoutDirection.Ltr
                } else {
                    LayoutDirection.Rtl
                }
            ) {
                // IntrinsicSize.Min gives the row a definite height, at least 120dp, so the
                // fillMaxHeight children below have a height to fill.
                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = if (uiState.hasTopPadding) 16.dp else 0.dp)
                        .defaultMinSize(minHeight = 120.dp)
                        .height(IntrinsicSize.Min)
                        .background(color = getHomeColor(homeColor)),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // An 80dp strip darkened by black at 56% alpha, over the home colour, behind
                    // the centred 48dp logo.
                    Box(
                        modifier = Modifier
                            .width(80.dp)
                            .fillMaxHeight()
                            .background(color = Color.Black.copy(alpha = 0.56f)),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        TickerEntryGoalTeamLogo(
                            Modifier
                                .align(Alignment.Center)
                                .size(48.dp),
                            uiState.teamId,
                        )
                    }
                    // Puts back the outer direction so the pattern and the text keep their normal
                    // reading direction, whichever side the logo was placed on.
                    CompositionLocalProvider(
                        LocalLayoutDirection provides layoutDirection,
                    ) {
                        Box(
                            contentAlignment = Alignment.TopStart,
                        ) {
                            // With an explicit patternColor the pattern is fully opaque in that
                            // colour. Otherwise it is tinted with the away colour, at the alpha
                            // getMinimumAlpha derives from the away and home colours.
                            Image(
                                modifier = Modifier
                                    .alpha(if (uiState.patternColor != null) 1f else getMinimumAlpha(getAwayColor(awayColor), getHomeColor(
                                        homeColor
                                    )))
                                    .fillMaxSize(),
                                colorFilter = ColorFilter.tint(uiState.patternColor?.let {
                                    it.toColor()
                                } ?: getAwayColor(awayColor)),
                                painter = painterResource(R.drawable.ticker_goal_background),
                                contentDescription = null,
                                contentScale = ContentScale.Crop,
                            )
                            Column(
                                modifier = Modifier
                                    .align(Alignment.CenterStart)
                                    .fillMaxHeight()
                                    .fillMaxWidth()
                                    .padding(start = 32.dp),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.Start,
                            ) {
                                // Shows both scores split by a colon, for example team1Score 2 and
                                // team2Score 1 give "2 : 1".
                                Text(
                                    modifier = Modifier,
                                    text = "${uiState.team1Score} : ${uiState.team2Score}",
                                    style = CyreZaTheme.typography.titleMedium,
                                    color = getAwayColor(awayColor),
                                )
                                // The localised goal title, then a line break, then the team name
                                // in upper case for the default locale with an exclamation mark,
                                // for example a name of "Lions" becomes "LIONS!".
                                Text(
                                    modifier = Modifier,
                                    text = "${stringResource(R.string.ticker_goal_title)}\n${uiState.teamName.uppercase(Locale.getDefault())}!",
                                    style = CyreZaTheme.typography.bodySmall,
                                    color = getAwayColor(awayColor),
                                )
                            }
                        }
                    }
                }
            }
            // With a divider, a timeline column and a divider line take the space below the row;
            // without one, a 16dp box keeps a fixed gap instead.
            if (uiState.showDivider) {
                Row(
                    modifier = Modifier
                        .padding(vertical = 15.dp)
                        .fillMaxWidth()
                        .height(IntrinsicSize.Min),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // fillMaxHeight takes the height that IntrinsicSize.Min sets on this row.
                    TickerTimeline(modifier = Modifier.fillMaxHeight())
                    Divider(
                        modifier = Modifier.padding(start = 0.dp, end = 16.dp, top = 8.dp, bottom = 8.dp),
                    )
                }
            } else {
                Box(
                    modifier = Modifier.height(16.dp)
                )
            }
        }
        // Sits centred over the whole card with a 1dp argument; the haptic and visibility logic
        // inside runs only while WithinBounds composes this content.
        WithinBounds(Modifier.align(Alignment.Center), 1.dp) { leaveContent ->
            val hapticEnabled = LocalHapticEnabled.current
            val hapticFeedback = LocalHapticFeedback.current
            // Keyed on Unit, so the pulse runs once each time this content enters composition: two
            // long-press haptics 100ms apart, and nothing at all when haptics are turned off.
            LaunchedEffect(Unit) {
                if (hapticEnabled) {
                    hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                    delay(100)
                    hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                }
            }

            // Only temporary goal entries report whether they are showing.
            if (uiState.isTemp) {
                var visible = remember { false }
                // Reports showing as true on resume and as false on pause and on dispose, so the
                // last intent sent matches the lifecycle state.
                ComposeLifecycle(
                    onResume = { onIntent(TickerTempGoalCreativeShowing(true)); visible = true },
                    onPause = { onIntent(TickerTempGoalCreativeShowing(false)); visible = false },
                    onDispose = { onIntent(TickerTempGoalCreativeShowing(false)); visible = false },
                )
                // Keyed on Unit, so this check runs once on entering composition, and only when
                // ticker items do not pop in.
                LaunchedEffect(Unit) {
                    if (!uiState.tickerItemsPopIn) {
                        if (visible) {
                            onIntent(TickerTempGoalCreativeShowing(true))
                        }
                    }
                }
            }
        }
    }
}

private fun getHomeColor(state: MutableState<Color>): Color = state.value

/**
 * Same read as getHomeColor, used for the away colour state.
 */
private fun getAwayColor(state: MutableState<Color>): Color = state.value

/**
 * Shows the team icon for teamId, passing the numeric id as a string because teamIcon takes one.
 */
@Composable
fun TickerEntryGoalTeamLogo(modifier: Modifier, teamId: Int) {
    teamIcon(
        modifier = modifier,
        teamId = teamId.toString(),
    )
}
