package com.belderex.feature.home.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.navigation.NavController
import com.belderex.core.helpers.RemoteConfigHelper
import com.belderex.core.universalist.FirstVisibleItemChanged
import com.belderex.feature.home.ui.model.OnShowAllAssociationsCollapsed
import com.cyreza.core.universallist.ui.model.OnShowingHeroBanner
import com.cyreza.core.universallist.ui.model.OnShowingStickyFooter
import com.belderex.feature.home.ui.model.RefreshBtn
import com.belderex.feature.home.ui.components.CarouselAndDatePagerScrollWrapper
import com.belderex.feature.home.ui.components.GoToTodayButton
import com.belderex.feature.home.ui.model.GoToTodayBtn
import com.belderex.feature.home.ui.model.HomeScreenCollapseBehavior
import com.belderex.feature.home.ui.model.HomeScreenUIState
import com.belderex.feature.home.ui.model.LiveToggled
import com.belderex.feature.home.ui.model.getHomeScreenCollapseBehavior
import com.belderex.ui.LocalScrollToTopHandler
import com.belderex.ui.ScrollToTop
import com.belderex.ui.appbar.LiveToggleAction
import com.belderex.ui.appbar.CyreZaAppBar
import com.belderex.ui.pager.getPageVisibility
import com.cyreza.core.association.ui.model.AssociationCardUIModel
import com.cyreza.core.universallist.old_universal_list.RefreshAction
import com.cyreza.core.universallist.old_universal_list.global_ads.GlobalAdIntent
import com.cyreza.core.universallist.old_universal_list.global_ads.GlobalAdsState
import com.cyreza.core.universallist.old_universal_list.global_ads.GlobalAdsWrapper
import com.cyreza.core.universallist.ui.components.NewUniversalList
import com.cyreza.core.universallist.ui.model.EmptyStateType
import com.cyreza.core.universallist.ui.model.HomeEmptyStateModel
import com.cyreza.core.universallist.ui.model.UniversalListIntent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The main visual content of the Home screen.
 *
 * Responsibilities:
 * - Draws the top AppBar (Live toggle and optional refresh action)
 * - Hosts a [HorizontalPager] to switch between day pages
 * - Displays each day’s list via [NewUniversalList]
 * - Provides a floating “jump to today” action
 * - Reacts to collapse behavior of the header while the day lists scroll
 *
 * Interactions are handled via [onIntent].
 *
 * @param state          The current UI state for the Home screen (selected date, list data, toggles).
 * @param globalAdsState State of the global hero ad and sticky footer ad.
 * @param remoteConfigHelper Decides whether the refresh action is shown.
 * @param pagerState     State of the day pager.
 * @param onGlobalAdIntent Handler for ads-related intents (uses [globalAdsState]).
 * @param onIntent       Main intent dispatcher (e.g. [LiveToggled], [GoToTodayBtn] and more).
 * @param navController  Navigation controller for in-app navigation.
 * @param coroutineScope Scope used by the live toggle and “jump to today” actions.
 */

@Composable
fun HomeScreenContent(
    state: HomeScreenUIState,
    globalAdsState: GlobalAdsState,
    remoteConfigHelper: RemoteConfigHelper,
    pagerState: PagerState,
    onGlobalAdIntent: (GlobalAdIntent) -> Unit,
    onIntent: (UniversalListIntent) -> Unit,
    navController: NavController,
    coroutineScope: CoroutineScope
) {
    val density = LocalDensity.current
    val scrollToTopHandler = LocalScrollToTopHandler.current
    val headerScope = rememberCoroutineScope()
    var collapseBehavior by remember { mutableStateOf<HomeScreenCollapseBehavior>(HomeScreenCollapseBehavior.Default) }
    var hasLoadedPage by remember { mutableStateOf(false) }
    // Pixel value reported by the global ads wrapper, lifts the “jump to today” button
    var bottomPaddingPx by remember { mutableIntStateOf(0) }
    // Animates changes in the ad padding so the button glides instead of jumping.
    val bottomNavTopPadding by animateDpAsState(
        targetValue = with(density) { bottomPaddingPx.toDp() },
        label = "bottomNavTopPadding"
    )

    val listState = rememberLazyListState()

    // Keeps the header column above sibling content when they overlap.
    Column(modifier = Modifier.zIndex(2f)) {
        val nestedScrollDispatcher = remember { NestedScrollDispatcher() }
        // Remembered so the buttons and ScrollToTop all get the same lambda. It runs on
        // headerScope, which belongs to this composition, not on the coroutineScope parameter.
        val expand = remember { { headerScope.expandHeader(nestedScrollDispatcher) } }

        // Top app bar with actions: live toggle and optional refresh
        CyreZaAppBar(
            navController = navController,
            modifier = Modifier.zIndex(2f),
            actions = {
                LiveToggleAction(
                    enabled = state.isLiveOn,
                    fraction = getPageVisibility(pagerState, state.todayPageIndex),
                ) {
                    // reset to Today and scroll the list to the top
                    coroutineScope.launch {
                        // Switches to today's page first, so the scroll to top that follows acts
                        // on today's list.
                        pagerState.scrollToPage(state.todayPageIndex)
                        // Reads isLiveOn before LiveToggled is sent, so the list scrolls to top
                        // only when live is being turned on.
                        if (!state.isLiveOn) scrollToTopHandler.scrollToTop("home")
                        onIntent(LiveToggled)
                    }
                    // Runs at once, without waiting for the launched page change.
                    expand()
                }

                if (remoteConfigHelper.isRefreshBtnHome) {
                    RefreshAction(
                        refreshing = state.isRefreshing,
                        onClick = { onIntent(RefreshBtn) },
                    )
                }
            },
            elevation = 0.dp
        )
        CarouselAndDatePagerScrollWrapper(
            Modifier.weight(1f),
            state,
            pagerState,
            collapseBehavior,
            hasLoadedPage,
            nestedScrollDispatcher,
            onIntent,
            listState
        ) {
            GlobalAdsWrapper(
                globalAdsState,
                onGlobalAdIntent,
                { bottomPaddingPx = it },
                { onIntent(OnShowingHeroBanner) },
                { onIntent(OnShowingStickyFooter) }
            ) { bottomPadding ->

                // — “Jump to today” button —
                this@Column.AnimatedVisibility(
                    visible = state.isGoToTodayButtonVisible,
                    modifier = Modifier
                        .zIndex(2f)
                        .align(Alignment.BottomCenter)
                        .padding(bottom = bottomNavTopPadding),
                    enter = fadeIn() + slideInVertically { it },
                    exit = fadeOut() + slideOutVertically { it }
                ) {
                    GoToTodayButton {
                        coroutineScope.launch {
                            // The intent is sent before the pager moves to today and the list
                            // scrolls to the top.
                            onIntent(GoToTodayBtn)
                            pagerState.scrollToPage(state.todayPageIndex)
                            scrollToTopHandler.scrollToTop("home")
                        }
                        expand()
                    }
                }

                // — The pager with one NewUniversalList per day —
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .zIndex(1f)
                        .fillMaxSize(),
                    pageSpacing = 8.dp
                ) { page ->
                    val items = state.daysData.getOrNull(page)?.items ?: emptyList()

                    // Each page has its own list state, so every day keeps its own scroll
                    // position.
                    val pageListState = rememberLazyListState()
                    val firstVisibleIndex by remember { derivedStateOf { pageListState.firstVisibleItemIndex } }
                    var isScrollingUp by remember { mutableStateOf(false) }
                    // Starts at -1 so the first index collected (0 or more) is never counted as
                    // scrolling up.
                    var previousIndex by remember { mutableIntStateOf(-1) }

                    // Track whether the list is being scrolled back towards its start
                    LaunchedEffect(pageListState) {
                        // The index collection runs on the main thread, like the effect that
                        // reads the direction.
                        withContext(Dispatchers.Main) {
                            snapshotFlow { pageListState.firstVisibleItemIndex }
                                .distinctUntilChanged()
                                .collect { index ->
                                    isScrollingUp = index < previousIndex
                                    previousIndex = index
                                }
                        }
                    }

                    // Keyed on the derived index, so it re-runs only when the first visible item
                    // actually changes, not on every scroll offset.
                    LaunchedEffect(firstVisibleIndex) {
                        // Reports only when the first visible index did not move backwards, so
                        // scrolling back up does not send FirstVisibleItemChanged. An index past
                        // the end of items is sent as a null item.
                        if (!isScrollingUp) {
                            onIntent(FirstVisibleItemChanged(items.getOrNull(firstVisibleIndex), items.toMutableList()))
                        }
                    }

                    // Bring the last association card into view before collapsing the associations
                    LaunchedEffect(state.showAllAssociationsCollapsed) {
                        if (state.showAllAssociationsCollapsed) {
                            val lastAssociationIndex = items.indexOfLast { it is AssociationCardUIModel }
                            // Scrolls only when the last association card is not already laid out
                            // on screen, which avoids a needless animation.
                            if (lastAssociationIndex >= 0 && pageListState.layoutInfo.visibleItemsInfo.none { it.index == lastAssociationIndex }) {
                                pageListState.animateScrollToItem(lastAssociationIndex)
                            }
                            // animateScrollToItem suspends until the scroll ends, so this intent
                            // is sent after the card is in view.
                            onIntent(OnShowAllAssociationsCollapsed)
                        }
                    }

                    val context = LocalContext.current
                    // Keyed on items, so it restarts when the page's items change and keeps the
                    // pager state, list state, context and density it captured at that time.
                    LaunchedEffect(items) {
                        getHomeScreenCollapseBehavior(
                            pagerState,
                            pageListState,
                            items,
                            page,
                            context,
                            density
                        ) { behavior, loaded ->
                            collapseBehavior = behavior
                            // These values are shared by all pages and passed to
                            // CarouselAndDatePagerScrollWrapper.
                            hasLoadedPage = loaded
                        }
                    }

                    // Registers this page's list under "home". It also provides the header expand
                    // and a scroll of the outer list to item 0.
                    ScrollToTop(
                        pageListState,
                        "home",
                        expand,
                        { headerScope.launch { listState.animateScrollToItem(0) } }
                    )

                    NewUniversalList(
                        isRefreshing = state.isRefreshing,
                        onIntent = onIntent,
                        listItems = items,
                        listState = pageListState,
                        contentPadding = PaddingValues(bottom = bottomPadding),
                        verticalArrangement = if (items.any { it is HomeEmptyStateModel && it.emptyStateType == EmptyStateType.NO_MATCHES_NO_NEWS }) {
                            Arrangement.Center
                        } else {
                            Arrangement.Top
                        },
                        screenName = "home"
                    )
                }
            }
        }
    }
}

// Dispatches an animated 500px scroll through the nested scroll chain so a collapsed header expands again
private fun CoroutineScope.expandHeader(dispatcher: NestedScrollDispatcher) {
    launch {
        // Must start equal to the animation's start value, or the first frame would dispatch an
        // extra jump.
        var previousValue = 0f
        // Animates from 0 to 500 and dispatches only the change since the last frame, so the
        // deltas add up to exactly 500px. For example, frames at 120, 310 and 500 dispatch 120,
        // 190 and 190. A positive y offset is sent as user input pre-scroll, which is how a
        // collapsed header is pulled back open.
        animate(0f, 500f) { value, _ ->
            dispatcher.dispatchPreScroll(
                Offset(0f, value - previousValue),
                NestedScrollSource.UserInput
            )
            previousValue = value
        }
    }
}
