/*
 * Composes the match details screen. It asks the view model to open the match and collects its
 * page, line-up, statistics, table, ticker and widget states. The page list comes from the loaded
 * match or, before that, from the route. When the current page or the list changes, that page
 * loads through loadPage, which the refresh button and pull to refresh also use. Event flows from
 * the view model scroll to the ticker, show highlight toasts and open the widget sheet.
 */
package com.belderex.matchdetails.compose

import android.widget.Toast
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belderex.core.navigation.MatchDetailsNavModel
import com.belderex.matchdetails.view_models.MatchDetailsViewModel
import com.belderex.ui.collapsing_toolbar.CollapsingToolbar
import com.belderex.ui.composition_locals.LocalNavigationController
import kotlinx.coroutines.launch

/**
 * The match details screen as the match route opens it: a collapsing match header with the tabs
 * of the pages the match has (details, ticker, line-ups, statistics, table) above one pager. The
 * show flags of the route choose the page that opens first.
 */
@Composable
fun MatchDetailsScreen(
    matchDetailsNavModel: MatchDetailsNavModel,
    showTicker: Boolean = false,
    showLineup: Boolean = false,
    showTable: Boolean = false,
    showStats: Boolean = false,
    viewModel: MatchDetailsViewModel = hiltViewModel(),
) {
    val competitionId = matchDetailsNavModel.competitionId
    val matchId = matchDetailsNavModel.matchId
    val scope = rememberCoroutineScope()
    val navController = LocalNavigationController.current.navController

    // Keyed on both ids, so the match opens once, and again only when the route's ids change, not
    // on each recomposition.
    LaunchedEffect(competitionId, matchId) {
        viewModel.openMatchDetails(competitionId, matchId)
    }

    val pageState by viewModel.pageStateFlow.collectAsStateWithLifecycle()
    val lineupState by viewModel.lineupStateFlow.collectAsStateWithLifecycle()
    val statisticsState by viewModel.statisticsStateFlow.collectAsStateWithLifecycle()
    val tablesState by viewModel.tablesStateFlow.collectAsStateWithLifecycle()
    val tickerState by viewModel.tickerStateFlow.collectAsStateWithLifecycle()
    val addedToWidget by viewModel.matchAddedToWidgetStateFlow.collectAsStateWithLifecycle()

    // Until the match is loaded, the flags of the route's match decide which pages exist
    val match = pageState.match
    // Example: with the route's hasTicker true and the loaded match's false, the ticker tab
    // disappears once the match arrives.
    val hasTicker = match?.hasTicker ?: matchDetailsNavModel.hasTicker
    val hasLineup = match?.hasLineup ?: matchDetailsNavModel.hasLineup
    val hasStats = match?.hasStats ?: matchDetailsNavModel.hasStats
    val hasTable = match?.hasTable ?: matchDetailsNavModel.hasTable
    // Details always comes first and the rest keep a fixed order, so a match with ticker and table
    // but no line-up gives Details, Ticker, Table, with Table at index 2.
    val pages: List<Page> = remember(hasTicker, hasLineup, hasStats, hasTable) {
        buildList {
            add(Page.Details)
            if (hasTicker) add(Page.Ticker)
            if (hasLineup) add(Page.Lineup)
            if (hasStats) add(Page.Stats)
            if (hasTable) add(Page.Table)
        }
    }
    // Remembered without keys, so the requested page is chosen once; the first true flag in the
    // order ticker, line-up, stats, table wins.
    val requested = remember {
        when {
            showTicker -> Page.Ticker
            showLineup -> Page.Lineup
            showStats -> Page.Stats
            showTable -> Page.Table
            else -> Page.Details
        }
    }
    // A requested page not yet in the list gives indexOf -1, and coerceAtLeast(0) opens Details
    // instead. The count lambda reads pages, so the pager follows later list changes.
    val pagerState = rememberPagerState(initialPage = pages.indexOf(requested).coerceAtLeast(0)) { pages.size }
    // A link's match knows its pages only once loaded: the requested page opens when it is among them
    var requestedOpened by remember { mutableStateOf(requested in pages) }
    LaunchedEffect(pages) {
        // Runs whenever the page list changes; the flag limits the jump to once, so a later change
        // never pulls the user back to the requested page.
        if (!requestedOpened && requested in pages) {
            pagerState.scrollToPage(pages.indexOf(requested))
            requestedOpened = true
        }
    }

    // Loads a page's data; a manual refresh shows the spinner and is tracked with its origin
    val loadPage: (Page, Boolean, String?) -> Unit = { page, manual, origin ->
        when (page) {
            // Details reloads through refresh, not a load call; a manual refresh without an origin
            // is tracked as "refresh".
            Page.Details -> if (manual) viewModel.refresh(true, origin = origin ?: "refresh") else viewModel.refresh(false)
            // For the other pages, manual sets both the spinner and the manual flag, and origin
            // passes through as given, null included.
            Page.Ticker -> viewModel.loadMatchTicker(isRefreshing = manual, isManualRefresh = manual, origin = origin)
            Page.Lineup -> viewModel.loadLineup(isRefreshing = manual, isManualRefresh = manual, origin = origin)
            Page.Stats -> viewModel.loadStatistics(isRefreshing = manual, isManualRefresh = manual, origin = origin)
            Page.Table -> viewModel.loadTable(isRefreshing = manual, isManualRefresh = manual, origin = origin)
        }
    }

    // The page that becomes current loads its data; switching pages counts as an interaction
    LaunchedEffect(pagerState.currentPage, pages) {
        // Both a swipe and a list change that moves the current index reset the interaction time.
        viewModel.resetInteractionTime()
        // Details is skipped because openMatchDetails loads it; getOrNull covers an index beyond a
        // shortened list.
        pages.getOrNull(pagerState.currentPage)?.takeIf { it != Page.Details }?.let { loadPage(it, false, null) }
    }

    // A tap on a highlight of the details page opens the ticker at that event
    LaunchedEffect(pages) {
        // Restarted when pages change, so the ticker index comes from the current list; with no
        // ticker page the event is dropped.
        viewModel.tickerScrollEvents.collect {
            val tickerIndex = pages.indexOf(Page.Ticker)
            if (tickerIndex != -1) pagerState.animateScrollToPage(tickerIndex)
        }
    }

    // A new goal or card that arrives while the user leaves the screen alone is announced
    val context = LocalContext.current
    // Starts once and collects as long as the screen is composed. Example: minute 67, text Goal,
    // score 2 to 1 shows as "67' Goal (2:1)".
    LaunchedEffect(Unit) {
        viewModel.highlightToastEvents.collect { highlight ->
            Toast.makeText(
                context,
                "${highlight.minute}' ${highlight.eventText} (${highlight.homeTeamGoals}:${highlight.awayTeamGoals})",
                Toast.LENGTH_LONG,
            ).show()
        }
    }

    // An added match opens the confirmation sheet that offers to pin the widget
    LaunchedEffect(Unit) {
        viewModel.widgetAddedEventsFlow.collect { added ->
            if (added) navController.navigate("confirm_pin_to_widget")
        }
    }

    val screenWidth = LocalConfiguration.current.screenWidthDp
    // Built once from the first values; the effect below updates its layout when the tab
    // visibility, penalties or screen width change, instead of building it again.
    val headerDetails = remember {
        CollapsingHeaderDetails(pages.size > 1, pageState.penalties != null, screenWidth)
    }
    LaunchedEffect(pages.size, pageState.penalties, screenWidth) {
        headerDetails.updateLayout(pages.size > 1, pageState.penalties != null, screenWidth)
    }

    // Read once from the view model; dismissing both hides it here and stores the dismissal
    // through the view model.
    var showWidgetTooltip by remember { mutableStateOf(viewModel.shouldShowAddMatchToWidgetTooltip()) }

    // Falls back to Details when the pager index lies outside the list, so the spinner below
    // always has a source.
    val currentPage = pages.getOrNull(pagerState.currentPage) ?: Page.Details
    val isRefreshing = when (currentPage) {
        Page.Details -> pageState.isRefreshing
        Page.Ticker -> tickerState.isRefreshing
        Page.Lineup -> lineupState.isRefreshing
        Page.Stats -> statisticsState.isRefreshing
        Page.Table -> tablesState.isRefreshing
    }

    CollapsingToolbar(
        headerHeight = headerDetails.expandedHeight,
        contentOffset = headerDetails.collapsedHeight,
        header = {
            CollapsingLayoutHeader(
                collapsingHeaderDetails = headerDetails,
                hasPenalties = pageState.penalties != null,
                match = match,
                pagerState = pagerState,
                pages = pages,
                onRefresh = { index -> pages.getOrNull(index)?.let { loadPage(it, true, "refresh_btn") } },
                isRefreshing = isRefreshing,
                showTabs = pages.size > 1,
                onAddMatchToFavourites = {
                    if (addedToWidget) {
                        // Works as a toggle: an added match is removed, and adding happens only
                        // when canAddMatchToWidget allows it, else the tap does nothing.
                        viewModel.removeMatchFromWidget()
                    } else if (viewModel.canAddMatchToWidget()) {
                        viewModel.addMatchToWidget()
                    }
                },
                isFavorite = addedToWidget,
                onTabSelected = { index -> scope.launch { pagerState.animateScrollToPage(index) } },
                model = viewModel,
                isLoading = match == null,
                onTooltipDismissed = {
                    showWidgetTooltip = false
                    viewModel.dismissAddMatchToWidgetTooltip()
                },
                showTooltip = showWidgetTooltip,
            )
        },
        content = {
            MatchDetailsPager(
                pagerState = pagerState,
                pages = pages,
                competitionId = competitionId,
                matchId = matchId,
                bottomPadding = 0,
                tablesScreenUiState = tablesState,
                lineupUiState = lineupState,
                statisticsUiState = statisticsState,
                matchTickerUiState = tickerState,
                detailsViewModel = viewModel,
                refreshAction = { manual, origin -> loadPage(currentPage, manual, origin) },
            )
        },
    )
}
