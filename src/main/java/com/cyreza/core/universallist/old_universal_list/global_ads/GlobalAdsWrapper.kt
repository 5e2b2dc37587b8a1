/*
 * Wraps list content in an optional hero ad that slides in from the top and a sticky footer ad
 * that slides in from the bottom, keeping the content in one movable slot in both layouts. When
 * either ad state is an Ad, the ad heights are turned into pixels and passed to NestedScroll,
 * whose header value decides whether the hero is shown. The footer counts as shown exactly when
 * the hero does not. Both facts go out through the visibility and sticky-height callbacks. A
 * private layout with a fake top bar, a content area and a fake bottom bar is also defined here.
 */
package com.cyreza.core.universallist.old_universal_list.global_ads

import androidx.compose.animation.core.animateIntAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.movableContentWithReceiverOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.belderex.ui.composition_locals.LocalHorizontalPadding
import com.cyreza.core.ui.components.NestedScroll
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import kotlinx.coroutines.delay

@Composable
fun GlobalAdsWrapper(
    globalAdsState: GlobalAdsState,
    onIntent: (GlobalAdIntent) -> Unit = {},
    onStickyHeightChanged: (height: Int) -> Unit = {},
    onHeroAdVisible: () -> Unit = {},
    onStickyFooterVisible: () -> Unit = {},
    content: @Composable BoxScope.(footerHeightPadding: Dp) -> Unit,
) {
    // Keeps the content's state when switching between the layouts with and without ads
    val movableContent = remember { movableContentWithReceiverOf(content) }

    // Display ads only if needed
    if (globalAdsState.heroAdState !is GlobalAdUiState.Ad && globalAdsState.stickyFooterAdState !is GlobalAdUiState.Ad) {
        // With no Ad in either slot, the content gets a footer padding of 0.dp and no NestedScroll
        // coupling.
        Box(
            modifier = Modifier,
        ) {
            movableContent(0.dp)
        }
    } else {
        Box(
            modifier = Modifier,
        ) {
            val density = LocalDensity.current

            // Heights are kept in pixels for the offsets and NestedScroll, and a missing ad counts
            // as 0 so it adds nothing to range or bottomOffset; a 100 dp hero at density 2 gives
            // 200 px.
            val heroAdHeight = if (globalAdsState.heroAdState is GlobalAdUiState.Ad) {
                with(density) { globalAdsState.heroAdState.height.dp.roundToPx() }
            } else {
                0
            }
            val stickyFooterAdHeight =
                if (globalAdsState.stickyFooterAdState is GlobalAdUiState.Ad) {
                    with(density) { globalAdsState.stickyFooterAdState.height.dp.roundToPx() }
                } else {
                    0
                }

            // Both flags are seeded only when this branch first composes, and they start true only
            // if a hero ad is present at that moment. So the hero starts shown and the footer
            // starts hidden.
            val heroAdDisplayingFirstTime =
                remember { mutableStateOf(globalAdsState.heroAdState is GlobalAdUiState.Ad) }
            val heroAdDisplayed =
                remember { mutableStateOf(globalAdsState.heroAdState is GlobalAdUiState.Ad) }
            // The footer is the inverse of the hero flag, so only one of the two counts as
            // displayed at a time.
            val displayStickyFooterAd = remember { derivedStateOf { !heroAdDisplayed.value } }

            // Keyed on the flag, so onHeroAdVisible fires on first composition if the hero starts
            // visible, and again on each later switch back to visible.
            LaunchedEffect(heroAdDisplayed.value) {
                if (heroAdDisplayed.value) {
                    onHeroAdVisible()
                }
            }

            LaunchedEffect(displayStickyFooterAd.value) {
                if (displayStickyFooterAd.value) {
                    onStickyFooterVisible()
                }
            }

            // Runs once each time this branch enters composition; until heroKeepAroundMillis
            // passes, the hero stays displayed whatever the header value is.
            LaunchedEffect(Unit) {
                delay(globalAdsState.heroKeepAroundMillis.toLong())
                heroAdDisplayingFirstTime.value = false
            }

            // Reports the footer's pixel height while it is shown and 0 while it is hidden, for
            // example 120 for a 60 dp footer at density 2. It is re-sent only when visibility
            // flips, not when the height alone changes.
            LaunchedEffect(displayStickyFooterAd.value) {
                onStickyHeightChanged(if (displayStickyFooterAd.value) stickyFooterAdHeight else 0)
            }

            // This overlay is drawn above the scrolling content via zIndex 10 and fills the
            // wrapper so the footer can align to its bottom.
            Box(
                modifier = Modifier
                    .zIndex(10f)
                    .fillMaxSize(),
            ) {
                // Hero ad
                if (globalAdsState.heroAdState is GlobalAdUiState.Ad) {
                    // The offset animates to 0 when shown and to minus the hero's own height when
                    // hidden, sliding it fully above the top edge; a 200 px hero animates to -200.
                    val animatedHeroAdMargin = animateIntAsState(
                        targetValue = if (heroAdDisplayed.value) 0 else -heroAdHeight,
                        label = "",
                    )
                    Box(
                        modifier = Modifier
                            .offset { IntOffset(x = 0, y = animatedHeroAdMargin.value) }
                            .fillMaxWidth()
                            .height(globalAdsState.heroAdState.height.dp)
                            .padding(horizontal = LocalHorizontalPadding.current),
                    ) {
                        GlobalAdView(
                            state = globalAdsState.heroAdState,
                            visible = heroAdDisplayed.value,
                            onGlobalAdIntent = onIntent,
                        )
                    }
                }
                // Sticky footer ad
                if (globalAdsState.stickyFooterAdState is GlobalAdUiState.Ad) {
                    // A hidden footer is pushed down by its own height, past the bottom edge, and
                    // slides back to 0 when shown.
                    val animatedStickyFooterAdMargin = animateIntAsState(
                        targetValue = if (displayStickyFooterAd.value) 0 else stickyFooterAdHeight,
                        label = "",
                    )
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .offset { IntOffset(x = 0, y = animatedStickyFooterAdMargin.value) }
                            .fillMaxWidth()
                            .height(globalAdsState.stickyFooterAdState.height.dp)
                            .padding(horizontal = LocalHorizontalPadding.current),
                    ) {
                        GlobalAdView(
                            state = globalAdsState.stickyFooterAdState,
                            visible = displayStickyFooterAd.value,
                            onGlobalAdIntent = onIntent,
                        )
                    }
                }
            }

            // range spans the hero height and bottomOffset sums both ad heights in pixels; a 200
            // px hero and a 120 px footer give 0..200 and 320.
            NestedScroll(
                range = 0..heroAdHeight,
                bottomOffset = heroAdHeight + stickyFooterAdHeight,
                header = {
                    LaunchedEffect(it, heroAdDisplayingFirstTime.value) {
                        // The hero stays displayed while the header value is above 0, during the
                        // initial keep-around period, or when the footer slot is NoAd. Otherwise
                        // it hides and the footer takes over, which also fires the footer
                        // callbacks above.
                        heroAdDisplayed.value = it > 0 || heroAdDisplayingFirstTime.value || globalAdsState.stickyFooterAdState is GlobalAdUiState.NoAd
                    }
                },
                content = movableContent,
            )
        }
    }
}

/**
 * Lays out a fixed frame from top to bottom. First comes a 72 dp shadowed top bar with a logo
 * picked by the theme's dark flag. Then a content area takes all remaining height through weight.
 * Last is a 72 dp bottom bar of evenly spaced outlined circles.
 */
@Composable
private fun FakeContent(content: @Composable (placeholder: @Composable () -> Unit) -> Unit) {
    Column(
        modifier = Modifier
            .background(CyreZaTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Fake top bar
        Box(
            modifier = Modifier
                .zIndex(10f)
                .fillMaxWidth()
                .height(72.dp)
                .shadow(10.dp)
                .background(CyreZaTheme.colors.surface),
        ) {
            Image(
                painter = painterResource(
                    id = when (CyreZaTheme.colors.isDark) {
                        true -> com.belderex.core.R.drawable.top_bar_logo_dark
                        else -> com.belderex.core.R.drawable.top_bar_logo_light
                    },
                ),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 16.dp)
                    .height(23.dp),
            )
        }

        // Content
        Box(
            modifier = Modifier.weight(1f),
        ) {
            // The placeholder handed to content renders nothing.
            content {}
        }

        // Fake bottom bar
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(72.dp)
                .shadow(10.dp)
                .background(CyreZaTheme.colors.surface),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Four 10 dp circle outlines in the primary colour fill the fake bottom bar.
            for (i in 1..4) {
                Box(
                    modifier = Modifier
                        .size(10.dp)
                        .border(
                            width = 2.dp,
                            color = CyreZaTheme.colors.primary,
                            shape = CircleShape,
                        ),
                )
            }
        }
    }
}
