/*
 * Draws a goal entry in a match ticker as a card: a header row holds a darkened team-logo strip
 * and a tinted background image, with the score, a headline and the uppercased team name over it.
 * Below the header comes either a timeline row with a divider or a fixed 16 dp gap. The header
 * row's layout direction is forced from isLtr, so the side of the logo strip flips, while the text
 * block uses the direction captured from the surrounding composition. A centred overlay plays a
 * double haptic when forced goals are on, and for temporary goals keeps a TickerViewModel flag in
 * step with the entry's appear, pause and dispose callbacks.
 */
package com.belderex.matchdetails.compose.ticker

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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belderex.core.R as CoreR
import com.belderex.matchdetails.R
import com.belderex.matchdetails.view_models.TickerViewModel
import com.belderex.ui.basics.AppearAwareComponent
import com.belderex.ui.basics.AsyncImage
import com.belderex.ui.basics.SquareCard
import com.belderex.ui.basics.WithinBounds
import com.belderex.ui.composition_locals.LocalForcedGoals
import com.cyreza.core.ui.components.Divider
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.ui.util.overlayAlpha
import java.util.Locale
import kotlinx.coroutines.delay

@Composable
fun TickerEntryGoal(
    modifier: Modifier,
    backgroundColor: Color,
    textColor: Color,
    logoTint: Color?,
    isLtr: Boolean,
    teamId: Int,
    homeScore: Int,
    awayScore: Int,
    teamName: String,
    showTimeline: Boolean,
    showTopSpacing: Boolean,
    isTempGoal: Boolean
) {
    // Read before the provider below overrides it, so it holds the surrounding direction, Ltr or
    // Rtl, and the text block can restore it later.
    val isRtlLayout = LocalLayoutDirection.current
    SquareCard(modifier = modifier) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            CompositionLocalProvider(
                LocalLayoutDirection provides (if (isLtr) LayoutDirection.Ltr else LayoutDirection.Rtl),
            ) {
                // Top padding comes before background, so the optional 16 dp gap stays unpainted.
                // IntrinsicSize.Min together with the 120 dp minimum gives the row a definite
                // height, which lets the fillMaxHeight logo strip stretch to match the text
                // column.
                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = if (showTopSpacing) 16.dp else 0.dp)
                        .defaultMinSize(minHeight = 120.dp)
                        .height(IntrinsicSize.Min)
                        .background(color = backgroundColor),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // An 80 dp strip with a 56% black overlay sits on top of backgroundColor, and
                    // the 48 dp logo is centred inside it.
                    Box(
                        modifier = Modifier
                            .width(80.dp)
                            .fillMaxHeight()
                            .background(color = Color.Black.copy(alpha = 0.56f)),
                        contentAlignment = Alignment.TopStart
                    ) {
                        TickerEntryGoalTeamLogo(
                            Modifier
                                .align(Alignment.Center)
                                .size(48.dp),
                            teamId
                        )
                    }
                    CompositionLocalProvider(LocalLayoutDirection provides isRtlLayout) {
                        Box(
                            contentAlignment = Alignment.TopStart,
                        ) {
                            // With a logoTint the image is drawn fully opaque in that colour.
                            // Without one it is tinted with textColor at the alpha returned by
                            // overlayAlpha(textColor, backgroundColor). It is decorative, so it
                            // has no content description.
                            Image(
                                modifier = Modifier
                                    .alpha(if (logoTint != null) 1f else overlayAlpha(textColor, backgroundColor))
                                    .fillMaxSize(),
                                painter = painterResource(
                                    id = R.drawable.ticker_goal_background
                                ),
                                contentDescription = null,
                                contentScale = ContentScale.Crop,
                                colorFilter = ColorFilter.tint(color = logoTint ?: textColor)
                            )
                            Column(
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.Start,
                                modifier = Modifier
                                    .align(Alignment.CenterStart)
                                    .fillMaxHeight()
                                    .fillMaxWidth()
                                    .padding(start = 32.dp)
                            ) {
                                // The home score is always on the left whatever the direction,
                                // e.g. homeScore 2 and awayScore 1 give "2 : 1".
                                Text(
                                    text = "$homeScore : $awayScore",
                                    color = textColor,
                                    style = CyreZaTheme.typography.headline1
                                )
                                // The headline string, a line break, then the team name uppercased
                                // with the device's default locale plus "!", e.g. "Ajax" becomes
                                // "AJAX!". Case mapping can differ per locale, such as in Turkish
                                // for "i".
                                Text(
                                    text = "${stringResource(id = CoreR.string.ticker_goal_headline)}\n${teamName.uppercase(
                                        Locale.getDefault()
                                    )}!",
                                    color = textColor,
                                    style = CyreZaTheme.typography.headline2
                                )
                            }
                        }
                    }


                }
            }
            // When false, a 16 dp box takes the place of the timeline row, so the card still ends
            // with spacing.
            if (showTimeline) {
                // IntrinsicSize.Min lets the fillMaxHeight timeline match the height of the padded
                // divider beside it.
                Row(
                    modifier = Modifier
                        .padding(vertical = 15.dp)
                        .fillMaxWidth()
                        .height(IntrinsicSize.Min),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    TickerTimeline(
                        modifier = Modifier
                            .fillMaxHeight()
                    )
                    Divider(
                        modifier = Modifier
                            .padding(top = 8.dp, bottom = 8.dp, end = 16.dp)
                    )
                }
            } else {
                Box(modifier = Modifier.height(16.dp))
            }
        }
        // This is drawn after the Column, so it lies over the card's centre. Its lambda parameter
        // is ignored.
        WithinBounds(
            Modifier.align(Alignment.Center),
            1.dp
        ) { _ ->
            val forceGoals = LocalForcedGoals.current
            val haptics = LocalHapticFeedback.current
            // Keyed on Unit, so it runs once when the overlay enters composition and keeps the
            // forceGoals value read at that moment. Later changes do not replay the two long
            // presses spaced 100 ms apart.
            LaunchedEffect(Unit) {
                if (forceGoals) {
                    haptics.performHapticFeedback(HapticFeedbackType.LongPress)
                    delay(100)
                    haptics.performHapticFeedback(HapticFeedbackType.LongPress)
                }
            }
            if (isTempGoal) {
                val viewModel = hiltViewModel<TickerViewModel>()
                // This is a plain local Boolean, not Compose state. The callbacks and the
                // collector below share this one captured variable, and assigning it causes no
                // recomposition.
                var isPressed = remember { false }
                // Appearing turns the view model's force-temp-goals flag on. Pausing or disposing
                // turns it off and clears isPressed, so a hidden entry does not leave the flag
                // set.
                AppearAwareComponent(
                    onResume = {
                        viewModel.setForceTempGoals(true)
                        isPressed = true
                    },
                    onPause = {
                        viewModel.setForceTempGoals(false)
                        isPressed = false
                    },
                    onDispose = {
                        viewModel.setForceTempGoals(false)
                        isPressed = false
                    }
                )

                // The collector runs for as long as this branch stays composed. Whenever the flow
                // emits false while the entry is marked pressed, it sets the flag back to true, so
                // the flag stays on while the entry is resumed.
                LaunchedEffect(Unit) {
                    viewModel.tempGoalFlow.collect {
                        if (!it && isPressed) {
                            viewModel.setForceTempGoals(true)
                        }
                    }
                }
            }
        }

    }
}

/**
 * Shows the team logo by passing teamId as a string to AsyncImage, together with a fixed true
 * argument. The 48 dp size comes from the caller's modifier.
 */
@Composable
fun TickerEntryGoalTeamLogo(modifier: Modifier, teamId: Int) {
    AsyncImage(
        modifier,
        teamId.toString(),
        true
    )
}
