/*
 * Shows global banner ads in Compose: a hero banner that slides in from the top and a sticky
 * footer that slides in from the bottom. Both use GlobalAdFrame. It reads the screen's
 * GlobalAdsController from UniversalListViewModel, collects the ad flow the caller picks, works
 * out the ad height and the slide animation, and builds the ad view. The caller wraps that view in
 * its own AnimatedVisibility. The footer also publishes its height through LocalDpFlow and moves
 * with the collapsing toolbar.
 */
package com.cyreza.core.universallist.old_universal_list.global_ads

import com.cyreza.core.ui.compositionlocals.screenNameLocal
import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belderex.core.models.coredata.GlobalAdModel
import com.belderex.ui.collapsing_toolbar.LocalCollapseProgress
import com.belderex.ui.collapsing_toolbar.LocalContentOffsetPx
import com.belderex.ui.collapsing_toolbar.LocalHeaderHeightPx
import com.belderex.ui.composition_locals.LocalHorizontalPadding
import com.belderex.ui.composition_locals.LocalDpFlow
import com.cyreza.core.ui.components.selectByTheme
import com.cyreza.core.ui.util.toColorOrFallback
import com.cyreza.core.universallist.old_universal_list.UniversalListViewModel
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlin.math.roundToInt

/**
 * adToShowFlow runs with the controller as receiver, so each caller picks its own flow.
 * adComposable gets the state, the height in dp, the slide spec and the ready-built ad content.
 */
@Composable
private fun GlobalAdFrame(
    adToShowFlow: GlobalAdsController.() -> Flow<GlobalAdState>,
    adComposable: @Composable (GlobalAdState, Int, FiniteAnimationSpec<IntOffset>, adView: @Composable () -> Unit) -> Unit
) {
    val viewModel: UniversalListViewModel = hiltViewModel()

    val state = viewModel.getScreenState(screenNameLocal.current)
    val advState = state.globalAdsController
    // Starts from a default GlobalAdState until the flow emits. Collection pauses while the
    // lifecycle is below STARTED.
    val globalAd by advState.adToShowFlow().collectAsStateWithLifecycle(
        GlobalAdState()
    )

    // The height never drops to zero. Gone always gives 1, and a missing banner gives 1. Visible
    // or Hidden with a banner 50 high gives 50, so a Hidden ad keeps its space while it slides
    // out.
    val adHeight = when (globalAd.visibility) {
        GlobalAdVisibility.Gone -> 1
        GlobalAdVisibility.Visible -> globalAd.bannerAd?.height ?: 1
        GlobalAdVisibility.Hidden -> globalAd.bannerAd?.height ?: 1
    }

    // Starts as snap, so the first appearance jumps in without sliding. After the effect below has
    // run, later shows and hides slide over 200 ms.
    var shouldAnimate by remember { mutableStateOf<FiniteAnimationSpec<IntOffset>>(snap()) }

    // Keyed on the whole state, so each new emission restarts the 500 ms wait. If the state
    // changes inside that window, the switch is cancelled.
    LaunchedEffect(globalAd) {
        // switch from snap to a tween once an ad has been present for a short while
        if (globalAd.bannerAd != null) {
            delay(500)
            shouldAnimate = tween(200)
        }
    }

    // the ad view is reset whenever the booking changes or the ad leaves the screen
    var view by remember(globalAd.bookingId) { mutableStateOf<View?>(null) }
    // Clears the kept view one frame after the ad goes off screen. The next time the ad is shown,
    // GlobalAdWebView receives null.
    LaunchedEffect(globalAd.isOnScreen) {
        if (!globalAd.isOnScreen) {
            awaitFrame()
            view = null
        }
    }

    adComposable(globalAd, adHeight, shouldAnimate) {
        Box(
            Modifier
                .padding(horizontal = LocalHorizontalPadding.current)
                .background(getBackgroundColor(globalAd.bannerAd))
                .fillMaxWidth()
                .height(adHeight.dp),
            contentAlignment = Alignment.Center
        ) {
            // requiredWidth and requiredHeight keep the banner at its own size even when the
            // padded outer box is narrower. It stays centred and may overflow the outer box.
            Box(
                Modifier
                    .requiredWidth((globalAd.bannerAd?.width ?: 1).dp)
                    .requiredHeight((globalAd.bannerAd?.height ?: 1).dp),
                contentAlignment = Alignment.Center
            ) {
                // A new bookingId recreates this subtree instead of reusing the previous ad's
                // composition.
                key(globalAd.bookingId) {
                    if (globalAd.isOnScreen) {
                        // Gets the kept view plus a setter, so the View it stores can be handed
                        // back on later recompositions.
                        GlobalAdWebView(
                            globalAd,
                            view,
                            { view = it },
                            advState::onAdImpression,
                            advState::onAdClicked
                        )
                    } else {
                        // While off screen, a shimmer in the ad's background colour fills the same
                        // space.
                        GlobalAdsShimmer(getBackgroundColor(globalAd.bannerAd))
                    }
                }
            }
        }
    }
}

@Composable
internal fun BoxScope.GlobalHeroAd() {
    // Shown only when Visible with a banner. The slide offset is minus the full height, so the
    // banner enters and leaves above the top edge.
    GlobalAdFrame({ heroBannerFlow() }) { globalAd, heightDp, animation, adView ->
        AnimatedVisibility(
            globalAd.visibility is GlobalAdVisibility.Visible && globalAd.bannerAd != null,
            Modifier
                .align(Alignment.TopCenter)
                .clip(RectangleShape)
                .height(heightDp.dp)
                .fillMaxWidth(),
            enter = slideInVertically(animation) { -it },
            exit = slideOutVertically(animation) { -it }
        ) {
            adView()
        }
    }
}


@Composable
internal fun BoxScope.GlobalStickyFooterAd() {
    // The shift grows with collapse progress. For example, a 300 px header, a 100 px content
    // offset and progress 0.5 give (300 − 100) × 0.5 = 100 px, which moves the footer up by 100
    // px.
    val delta = (LocalHeaderHeightPx.current - LocalContentOffsetPx.current) * LocalCollapseProgress.current

    GlobalAdFrame({ stickyFooterFlow() }) { globalAd, heightDp, animation, adView ->
        val isVisible = globalAd.visibility is GlobalAdVisibility.Visible && globalAd.bannerAd != null

        val footerHeightDpState = LocalDpFlow.current
        // Emits the footer height when it is visible and 0.dp otherwise. This runs again only when
        // isVisible flips, not when the height changes.
        LaunchedEffect(isVisible) {
            if (isVisible) {
                footerHeightDpState.emit(heightDp.dp)
            } else {
                footerHeightDpState.emit(0.dp)
            }

        }
        AnimatedVisibility(
            isVisible,
            Modifier
                .offset { IntOffset(0, -delta.roundToInt()) }
                .align(Alignment.BottomCenter)
                .height(heightDp.dp)
                .fillMaxWidth(),
            enter = slideInVertically(animation) { it },
            exit = slideOutVertically(animation) { it }
        ) {
            adView()

        }
    }

}

/**
 * Picks the light or dark hex through selectByTheme. It returns transparent when there is no ad or
 * the hex can't be parsed.
 */
@Composable
internal fun getBackgroundColor(globalAd: GlobalAdModel?): Color {
    val colorHex = globalAd?.let { selectByTheme(it.bgColor, it.bgColorDark) }
    return colorHex?.let { it.toColorOrFallback(Color.Transparent) } ?: Color.Transparent
}
