/*
 * Renders a match's live ticker list and turns its scrolling into intents and analytics logs.
 * TickerScreen owns one LazyListState and shares it with IsHeaderFullyExpanded, which reports
 * whether the list sits at the top, and with ScrollStateProvider, which exposes whether a scroll
 * is running. snapshotFlow collectors on that state do three jobs: a one-shot scroll to a
 * requested event, marking entries seen at index 0, and showing the scroll-to-top button. A timer
 * sends AutoRefresh, and both floating buttons scroll through the collapsing-toolbar request using
 * the "match_live_ticker" key.
 */
package com.belderex.matchdetails.compose.ticker

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.belderex.core.base.util.DataResource
import com.belderex.feature.home.ui.model.AutoRefresh
import com.cyreza.core.universallist.ui.model.LogTickerEvents
import com.cyreza.core.universallist.ui.model.UniversalListIntent
import com.cyreza.core.universallist.ui.model.onAllTickerEntriesSeen
import com.cyreza.core.universallist.ui.model.isListAtTop
import com.belderex.matchdetails.ui.model.MatchTickerPageUiState
import com.belderex.ui.LocalCollapsingToolbarScrollRequest
import com.belderex.ui.ScrollToTop
import com.belderex.ui.buttons.ScrollToTopButton
import com.belderex.ui.collapsing_toolbar.LocalCollapseProgress
import com.belderex.ui.composition_locals.LocalKeepDataOnSave
import com.cyreza.core.match.ui.components.ticker.NewEventButton
import com.cyreza.core.match.ui.model.ticker.TickerEntryTextUiModel
import com.cyreza.core.ui.components.InfiniteTimer
import com.cyreza.core.universallist.ui.components.NewUniversalList
import kotlinx.coroutines.launch

/**
 * Returns false whenever item 0 is visible, so a list short enough to fit on one screen never
 * counts as scrolled to the bottom. Otherwise the last visible index is compared with
 * totalItemsCount - 1. For example, with 30 items and items 25..29 visible, the result is true.
 * With nothing visible, both sides of the check are null or -1, so the result is false.
 */
fun LazyListState.isLastItemVisible(): Boolean {
    val firstVisibleItem = layoutInfo.visibleItemsInfo.firstOrNull()
    if (firstVisibleItem?.index == 0) {
        return false
    }
    val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull()
    return lastVisibleItem?.index == layoutInfo.totalItemsCount - 1
}

/**
 * Pixel tolerance: an offset of 20 into item 0 still counts as near the top, but 21 does not.
 */
private fun isNearTop(state: LazyListState): Boolean {
    return state.firstVisibleItemIndex == 0 && state.firstVisibleItemScrollOffset <= 20
}

@Composable
fun IsHeaderFullyExpanded(
    listState: LazyListState,
    onIntent: (UniversalListIntent) -> Unit,
) {
    // The header counts as expanded only when the collapse progress is strictly above 0.95.
    val isExpanded = LocalCollapseProgress.current > 0.95f
    // derivedStateOf makes readers react only when the boolean flips, not on every scrolled pixel.
    // The remember has no key, so it keeps the first listState it was given.
    val isListAtTopState =
        remember {
            derivedStateOf { isNearTop(listState) }
        }

    // Restarts when either flag changes and sends a single combined value: true if the list is
    // near the top or the header is expanded.
    LaunchedEffect(isListAtTopState.value, isExpanded) {
        onIntent(isListAtTop(isListAtTopState.value || isExpanded))
    }
}

@Composable
fun ScrollStateProvider(
    listState: LazyListState,
    content: @Composable () -> Unit,
) {
    // Anything inside content sees LocalKeepDataOnSave as true while the list is scrolling and
    // false otherwise.
    CompositionLocalProvider(
        LocalKeepDataOnSave provides listState.isScrollInProgress,
    ) {
        content()
    }
}

@Composable
fun TickerScreen(
    state: MatchTickerPageUiState,
    onIntent: (UniversalListIntent) -> Unit,
) {
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    val collapsingToolbarState = LocalCollapsingToolbarScrollRequest.current

    // Uses the same key string as every scrollToTop call below.
    ScrollToTop(listState, "match_live_ticker")

    // Bottom padding of the scroll-to-top button, taken once from the first state
    val buttonBottomPadding by remember {
        // For example, a bottomPadding of 0.dp gives 40.dp, while 56.dp gives 80.dp.
        mutableStateOf(if (state.bottomPadding == 0.dp) 40.dp else state.bottomPadding + 24.dp)
    }

    // -1 means no scroll is pending. While the value is anything else and items exist, the list is
    // drawn with alpha 0.
    var scrollTargetId by remember { mutableStateOf(-1) }

    // The id is copied into local state so the scroll logic can reset it to -1 after use without
    // touching the incoming state.
    LaunchedEffect(state.scrollToTickerMatchEventId) {
        scrollTargetId = state.scrollToTickerMatchEventId
    }

    // Local copy of the unseen count so the screen can clear it to 0 right away, before a new
    // state arrives.
    var newEventsCount by remember { mutableStateOf(0) }

    LaunchedEffect(state.unSeenEntries) {
        newEventsCount = state.unSeenEntries
    }

    val density = LocalDensity.current
    // Restarts when the items or the target change. snapshotFlow emits each time the number of
    // visible items changes, so the scroll only runs once a layout exists.
    LaunchedEffect(state.listItems, scrollTargetId) {
        snapshotFlow {
            listState.layoutInfo.visibleItemsInfo.size
        }.collect {
            if (scrollTargetId != -1 && state.listItems.isNotEmpty()) {
                // Matches only TickerEntryTextUiModel rows whose matchEventId equals the target,
                // and takes the first such row.
                val targetIndex =
                    state.listItems.indexOfFirst { item ->
                        item is TickerEntryTextUiModel && item.tickerEntryTextUiState.matchEventId == scrollTargetId
                    }
                if (targetIndex != -1) {
                    // Passes 16.dp, converted to pixels, as the scroll offset. At a density of 2.5
                    // this is 40 px.
                    listState.animateScrollToItem(
                        targetIndex,
                        with(density) { 16.dp.roundToPx() },
                    )
                }
                // The target is cleared even when no row matches, so the list becomes visible
                // again. Because scrollTargetId is a key, this also restarts this effect.
                scrollTargetId = -1
            }
        }
    }

    // Sends AutoRefresh each time state.refreshTime seconds have elapsed.
    InfiniteTimer(intervalSeconds = state.refreshTime, onReachingTime = { onIntent(AutoRefresh) })

    // The constant key keeps this collector alive for the whole composition. Each time the first
    // visible index becomes 0, all entries are marked seen.
    LaunchedEffect("firstVisibleIndex") {
        snapshotFlow { listState.firstVisibleItemIndex }
            .collect { index ->
                if (index == 0) {
                    onIntent(onAllTickerEntriesSeen)
                }
            }
    }

    Box(
        modifier =
            Modifier
                .fillMaxSize(),
    ) {
        // Set to false while the automatic jump to the top runs, which hides the new-events button
        // during that time.
        var canShowNewEvents by remember { mutableStateOf(true) }

        ScrollStateProvider(listState = listState) {
            IsHeaderFullyExpanded(listState, onIntent)

            // Runs on every new item list. The count is zeroed before canShowNewEvents is set back
            // to true, so the button does not reappear with a stale count.
            LaunchedEffect(state.listItems) {
                if (state.isTempGoalOrListAtTop) {
                    canShowNewEvents = false
                    onIntent(onAllTickerEntriesSeen)
                    collapsingToolbarState.scrollToTop("match_live_ticker")
                    newEventsCount = 0
                    canShowNewEvents = true
                }
            }

            // The effect is keyed on the flag, so it logs and scrolls once each time
            // scrollTickerToTop changes to true.
            LaunchedEffect(state.scrollTickerToTop) {
                if (state.scrollTickerToTop) {
                    onIntent(LogTickerEvents("refresh_btn_clicked"))
                    collapsingToolbarState.scrollToTop("match_live_ticker")
                }
            }

            NewUniversalList(
                modifier =
                    Modifier
                        .alpha(if (scrollTargetId != -1 && state.listItems.isNotEmpty()) 0f else 1f),
                isRefreshing = state.isLoading || state.isRefreshing,
                isLoading = state.resource is DataResource.Loading,
                hasError = state.resource is DataResource.Error,
                onIntent = { intent -> onIntent(intent) },
                listItems = state.listItems,
                listState = listState,
                contentPadding = PaddingValues(top = 16.dp, bottom = 16.dp + state.bottomPadding),
                screenName = state.screenName,
            )
        }

        // Maps an item index to its measured height in pixels. It is never cleared, and it is a
        // plain map, so writing to it does not trigger recomposition.
        val itemHeights = remember { mutableMapOf<Int, Int>() }
        var showScrollToTop by remember { mutableStateOf(false) }
        val screenHeight = LocalContext.current.resources.displayMetrics.heightPixels

        // Estimates the scrolled height from the remembered sizes of the visible items
        LaunchedEffect("onVisibleItemsChange") {
            snapshotFlow { listState.layoutInfo.visibleItemsInfo }
                .collect { visibleItems ->
                    val firstVisibleIndex = listState.firstVisibleItemIndex
                    // Below index 100, the heights of all items above the first visible one are
                    // summed, and unmeasured items count as 0. For example, with a screen height
                    // of 2000 the threshold is 500; three items of 200 above the first visible one
                    // give 600, so the button shows. From index 100 onward the button shows
                    // without summing.
                    if (firstVisibleIndex < 100) {
                        visibleItems.forEach { item ->
                            itemHeights[item.index] = item.size
                        }
                        var scrolledHeight = 0
                        for (index in 0 until firstVisibleIndex) {
                            scrolledHeight += itemHeights[index] ?: 0
                        }
                        showScrollToTop = scrolledHeight > screenHeight * 0.25f
                    } else {
                        showScrollToTop = true
                    }
                }
        }

        // The button slides in from the right by its own width and leaves on a soft spring with
        // stiffness 50.
        AnimatedVisibility(
            visible = showScrollToTop,
            modifier = Modifier.align(alignment = Alignment.BottomEnd),
            enter = slideIn { IntOffset(it.width, 0) } + fadeIn(),
            exit = slideOut(spring(stiffness = 50f)) { IntOffset(it.width, 0) } + fadeOut(),
        ) {
            ScrollToTopButton(
                bottomPadding = buttonBottomPadding,
            ) {
                // The scroll is launched in the remembered scope, so the log intent below is sent
                // right away rather than after the scroll.
                coroutineScope.launch {
                    collapsingToolbarState.scrollToTop("match_live_ticker")
                }
                onIntent(LogTickerEvents("scroll_to_top_btn_clicked"))
            }
        }

        // The button needs a positive count and must not be hidden by the automatic top jump or by
        // isTempGoalOrListAtTop.
        AnimatedVisibility(
            visible = newEventsCount > 0 && canShowNewEvents && !state.isTempGoalOrListAtTop,
            modifier = Modifier.align(alignment = Alignment.TopCenter),
            enter = slideIn { IntOffset(0, -it.height / 2) } + fadeIn(),
            exit = slideOut { IntOffset(0, -it.height / 2) } + fadeOut(),
        ) {
            // Logs once each time the button enters composition, that is, on each appearance.
            LaunchedEffect(Unit) {
                onIntent(LogTickerEvents("new_events_btn_shown"))
            }

            NewEventButton(
                count = newEventsCount,
                onClickScrollToTop = {
                    coroutineScope.launch {
                        // Entries are marked seen and the count is cleared in the same coroutine,
                        // after the scrollToTop call returns.
                        collapsingToolbarState.scrollToTop("match_live_ticker")
                        onIntent(onAllTickerEntriesSeen)
                        newEventsCount = 0
                    }

                    onIntent(LogTickerEvents("new_events_btn_clicked"))
                },
            )
        }
    }

    // Recomputed on layout changes but changes only when the boolean flips, so the effect below
    // logs once per arrival at the bottom.
    val isScrolledToBottom by remember { derivedStateOf { listState.isLastItemVisible() } }

    LaunchedEffect(isScrolledToBottom) {
        if (isScrolledToBottom) {
            onIntent(LogTickerEvents("scrolled_to_bottom"))
        }
    }
}
