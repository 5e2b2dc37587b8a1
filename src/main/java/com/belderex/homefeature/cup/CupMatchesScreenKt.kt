/*
 * Shows a refreshable list of cup matches with an app bar, pull-to-refresh and a floating button
 * that jumps back to the current match. State comes from CupMatchesViewModel flows: list items,
 * refresh flag, alpha and refresh events. The scroll target is derived from the list items, and
 * the side effects below keep ad offsets, the first automatic scroll, timed refreshes and the
 * button's visibility in step with one LazyListState. The first effect calls loadCupMatches. The
 * automatic scroll waits until the list holds more than two items and the model reports
 * headerPending, and resetHeader is called only after that scroll.
 */
package com.belderex.homefeature.cup

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belderex.core.R
import com.belderex.homefeature.viewmodels.CupMatchesViewModel
import com.belderex.ui.ScrollToTopHandler
import com.belderex.ui.appbar.CyreZaAppBar
import com.belderex.ui.basics.ComposeLifecycle
import com.belderex.ui.buttons.ScrollToTopButton
import com.belderex.ui.composition_locals.LocalNavController
import com.cyreza.core.ui.components.InfiniteTimer
import com.cyreza.core.ui.components.PullToRefresh
import com.cyreza.core.universallist.old_universal_list.RefreshAction
import com.cyreza.core.universallist.old_universal_list.UniversalList
import com.cyreza.core.universallist.old_universal_list.global_ads.GlobalAdVisibility
import com.cyreza.core.universallist.old_universal_list.TimeHeaderTitleListItem
import com.cyreza.core.universallist.old_universal_list.UniversalListViewModel
import com.cyreza.core.universallist.old_universal_list.match.MatchesCardListItem
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@Composable
fun CupMatchesScreen(model: CupMatchesViewModel = hiltViewModel()) {
    // State Values
    val navController = LocalNavController.current.navController
    // One list state is shared by the list, the scroll helper, the visible-items watcher and
    // ScrollToTopHandler, so all of them see the same position.
    val listState = rememberLazyListState()
    val alpha by model.alphaFlow.collectAsStateWithLifecycle()
    val coroutineScope = rememberCoroutineScope()
    val refreshing = model.isRefreshingFlow.collectAsStateWithLifecycle(initialValue = false)
    val matches = model.universalListItems.collectAsStateWithLifecycle()
    val sourceResource = model.matchesStateFlow.collectAsStateWithLifecycle()
    val itemListviewModel: UniversalListViewModel = hiltViewModel()
    // The key "cup_all_matches" is repeated for the list, the analytics impression and
    // ScrollToTopHandler.
    val universalListState = itemListviewModel.getScreenState("cup_all_matches")

    // Start Layout
    val slideTransitionIn: EnterTransition = remember {
        // Enters from a full width to the right; the exit below leaves the same way on a soft
        // spring.
        slideIn(initialOffset = { IntOffset(it.width, 0) }) + fadeIn()
    }
    val slideTransitionOut: ExitTransition = remember {
        slideOut(
            animationSpec = spring(stiffness = 50f),
            targetOffset = { IntOffset(it.width, 0) }
        ) + fadeOut()
    }

    val isCurrentMatchAbove = remember { mutableStateOf(false) }
    val isCurrentMatchBelow = remember { mutableStateOf(false) }
    val currentImage = remember { mutableStateOf(R.drawable.ic_scroll_up) }
    val showButton = remember { mutableStateOf(false) }
    // Wrapping the check in derivedStateOf means the effect keyed on its value restarts only when
    // the boolean flips.
    val canScrollToMatch = remember {
        derivedStateOf {
            listState.layoutInfo.totalItemsCount > 2 && model.headerPending
        }
    }

    val density = LocalDensity.current
    // Holds the negated hero banner height in pixels, or 0 with no banner, and is passed as the
    // scroll offset; a 50 dp banner at density 2 gives -100.
    val itemsHeaderOffset = remember { mutableStateOf(0) }
    val stickyFooterHeight = remember { mutableStateOf(0.dp) }

    // Start Business-Logic and custom side effects

    LaunchedEffect(Unit) {
        model.loadCupMatches()
    }

    LaunchedEffect("heroBannerHeight") {
        universalListState.globalAdsController.heroBannerFlow()
            .map { Pair(it.visibility == GlobalAdVisibility.Visible, it.bannerAd?.height) }
            .collect { (isVisible, height) ->
                itemsHeaderOffset.value =
                    if (isVisible && height != null) -with(density) { height.dp.roundToPx() } else 0
            }
    }

    // Footer updates are skipped while a refresh is running, so the last height is kept. A visible
    // 50 dp banner gives 74 dp, and otherwise the height is 40 dp.
    LaunchedEffect("stickyFooterHeight") {
        universalListState.globalAdsController.stickyFooterFlow()
            .map { Pair(it.visibility == GlobalAdVisibility.Visible, it.bannerAd?.height) }
            .collect { (isVisible, height) ->
                if (!refreshing.value) {
                    stickyFooterHeight.value =
                        if (isVisible && height != null) height.dp + 24.dp else 40.dp
                }
            }
    }

    val currentMatchIndex = remember {
        derivedStateOf {
            // The target is the first match card flagged scrollTo; with none the result is -1, and
            // every scroll and button check treats that as no target.
            val currentMatchIndex =
                matches.value.indexOfFirst { it is MatchesCardListItem && it.scrollTo }

            val halfColumns = universalListState.columnCount / 2

            if (currentMatchIndex != -1) {
                // Only items before the match are searched, so this finds the time header of the
                // match's own group.
                val headerIndex = matches.value.take(currentMatchIndex).indexOfLast {
                    it is TimeHeaderTitleListItem
                }
                // This lands half a row of columns past the header. With three columns and a
                // header at 4 it gives 6; with one column it gives 5.
                val columnIndex = headerIndex + halfColumns + 1
                if (columnIndex > -1) columnIndex else currentMatchIndex
            } else {
                -1
            }
        }
    }

    // Does nothing when there is no target. Both branches pass the banner offset so the match is
    // not hidden behind the banner.
    suspend fun scrollToCurrentMatch(animated: Boolean) {
        if (currentMatchIndex.value != -1) {
            if (animated) {
                listState.animateScrollToItem(currentMatchIndex.value, itemsHeaderOffset.value)
            } else {
                listState.scrollToItem(currentMatchIndex.value, itemsHeaderOffset.value)
            }
        }
    }

    // Remembered so the button gets the same lambda on every recomposition. The launch runs in the
    // composition's scope, so it is cancelled when the screen leaves.
    val onClickScrollButton: () -> Unit = remember {
        {
            coroutineScope.launch {
                scrollToCurrentMatch(true)
            }
        }
    }

    // Always scroll to current match
    LaunchedEffect(canScrollToMatch.value) {
        if (canScrollToMatch.value) {
            // The instant scroll suspends until it is done, and only then is resetHeader called.
            scrollToCurrentMatch(false)
            model.resetHeader()
        }
    }

    LaunchedEffect("scrollToMatch") {
        // Each refresh event says whether the jump back to the match should be animated.
        model.refreshEventsFlow.collect { animated ->
            scrollToCurrentMatch(animated)
        }
    }

    // A page impression is logged on every resume, with the previous origin and the cup
    // competition id.
    ComposeLifecycle(onResume = {
        val analytics = model.analytics
        analytics.logPageImpression(
            "cup_all_matches",
            analytics.previousOrigin,
            competitionId = model.cupCompetitionId
        )
    })

    // The interval comes from refreshTime. Each tick passes false, while the app bar and
    // pull-to-refresh pass true.
    InfiniteTimer(model.refreshTime.collectAsStateWithLifecycle().value) {
        model.refresh(false)
    }

    LaunchedEffect("onVisibleItemsChange") {
        // Emits whenever the set of visible items changes, so the button state is recomputed on
        // each scroll.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo }.collect {
            val firstVisibleIndex = listState.firstVisibleItemIndex
            // Show the button once the current match is scrolled well out of view
            showButton.value = if (currentMatchIndex.value != -1) {
                // The window is asymmetric. With a target of 20 the button is hidden while the
                // first visible index is 7 to 27, and shown at 28 or more or at 6 or less.
                firstVisibleIndex > currentMatchIndex.value + 7 ||
                    currentMatchIndex.value - 13 > firstVisibleIndex
            } else {
                false
            }
            // Both flags are false when the button is hidden, so the icon keeps its last value
            // while the exit animation plays.
            isCurrentMatchAbove.value = showButton.value && firstVisibleIndex > currentMatchIndex.value
            isCurrentMatchBelow.value = showButton.value && firstVisibleIndex < currentMatchIndex.value
            if (isCurrentMatchAbove.value) {
                currentImage.value = R.drawable.ic_scroll_up
            }
            if (isCurrentMatchBelow.value) {
                currentImage.value = R.drawable.ic_scroll_down
            }
        }
    }

    // Gets the same list state and screen key as the list.
    ScrollToTopHandler(listState, "cup_all_matches")

    // Main Layout
    Scaffold(
        topBar = {
            CyreZaAppBar(
                navController = navController,
                title = stringResource(R.string.all_matches),
                actions = {
                    RefreshAction(refreshing.value, onClick = { model.refresh(true) })
                }
            )
        }
    ) { it ->
        Box(
            modifier = Modifier
                .padding(it)
        ) {
            // Pull-to-refresh and the app bar action both call refresh(true), and so does the
            // list's retry.
            PullToRefresh(
                refreshing = refreshing.value,
                onRefresh = { model.refresh(true) },
                content = {
                    UniversalList(
                        modifier = Modifier.alpha(alpha),
                        list = matches.value,
                        state = listState,
                        screenName = "cup_all_matches",
                        resource = sourceResource.value,
                        onRetry = { model.refresh(true) }
                    )

                    AnimatedVisibility(
                        visible = showButton.value,
                        modifier = Modifier.align(Alignment.BottomCenter),
                        enter = slideTransitionIn,
                        exit = slideTransitionOut,
                    ) {
                        // The bottom padding follows the sticky footer height, so the button sits
                        // above the footer banner.
                        ScrollToTopButton(
                            bottomPadding = stickyFooterHeight.value,
                            iconRes = currentImage.value,
                            onClickScrollToTop = onClickScrollButton
                        )
                    }
                }
            )

        }
    }
}
