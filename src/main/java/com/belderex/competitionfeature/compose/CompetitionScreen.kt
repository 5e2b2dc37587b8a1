/*
 * Builds the competition screen: an app bar with page-specific actions, a tab row, and a
 * horizontal pager whose pages come from CompetitionScreenState.pages. The Matches page reads its
 * data from RoundsViewModel flows collected inside the pager. Table, Scorers, News and Highlights
 * render sub-states carried in the passed-in competitionState. A single onRefresh lambda sends a
 * refresh to whichever view model owns the current page, and it is handed both to each page's
 * intent handler and to the app-bar refresh button. With an empty page list no pager state is
 * created, so the tabs, the pager content and the page actions are all skipped.
 */
package com.belderex.competitionfeature.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belderex.competitionfeature.model.CompetitionPage
import com.belderex.competitionfeature.model.CompetitionScreenState
import com.belderex.competitionfeature.model.MatchesScreenUIState
import com.belderex.competitionfeature.view_models.CompetitionScreenViewModel
import com.belderex.competitionfeature.view_models.RoundsViewModel
import com.cyreza.core.universallist.ui.model.OnShowingHeroBanner
import com.cyreza.core.universallist.ui.model.OnShowingStickyFooter
import com.cyreza.core.universallist.ui.model.onTableExpanded
import com.belderex.ui.PagerAnalytics
import com.belderex.ui.appbar.TableExpandAction
import com.belderex.ui.appbar.CyreZaAppBar
import com.belderex.ui.basics.CyreZaTab
import com.belderex.ui.basics.CyreZaTabRow
import com.belderex.ui.composition_locals.LocalNavigationController
import com.belderex.ui.composition_locals.LocalTooltipPosition
import com.belderex.ui.composition_locals.PagerWithPosition
import com.belderex.ui.pager.getPageVisibility
import com.belderex.ui.pager.isPageActive
import com.cyreza.core.ui.components.divider.CustomDivider
import com.cyreza.core.ui.util.shadowLevelOne
import com.cyreza.core.universallist.old_universal_list.RefreshAction
import com.cyreza.core.universallist.old_universal_list.global_ads.GlobalAdsWrapper
import com.cyreza.core.universallist.old_universal_list.global_ads.trackGlobalAdIntent
import kotlinx.coroutines.launch

/**
 * initialRound defaults to -1 and is passed unchanged into MatchesScreenUIState. Both view models
 * default to instances obtained through hiltViewModel().
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CompetitionScreen(
    competitionState: CompetitionScreenState,
    competitionName: String,
    competitionId: Int,
    initialRound: Int = -1,
    initialRoundText: String = "",
    competitionViewModel: CompetitionScreenViewModel = hiltViewModel(),
    roundsViewModel: RoundsViewModel = hiltViewModel(),
) {
    // This scope is tied to the composition and is cancelled when the screen leaves it. It
    // launches the tab-click page animation and the tooltip position updates.
    val scope = rememberCoroutineScope()
    val pages = competitionState.pages
    // rememberPagerState is called only when there are pages, so pagerState stays null otherwise
    // and every later use is null-checked. pageCount is a lambda that reads pages.size.
    // initialPage is used only when the state is first created, so later changes to
    // competitionState.initialPage do not move the pager.
    val pagerState = if (pages.isNotEmpty()) rememberPagerState(
        initialPage = competitionState.initialPage,
        pageCount = { pages.size }
    ) else null

    pagerState?.let {
        // Reports page selections to the view model through onPageChanged, passing the
        // CompetitionPage found at the pager's current index in the same pages list.
        PagerAnalytics(
            pagerState = it,
            pages = pages,
            onPageSelected = {
                competitionViewModel.onPageChanged(pages[it.currentPage])
            }
        )
    }

    val navController = LocalNavigationController.current.navController

    // Kept as a State and read as premiumStatus.value below, where it is a key of the Matches list
    // remember. A change in premium status therefore rebuilds the mapped match items.
    val premiumStatus = competitionViewModel.premiumStatus.collectAsStateWithLifecycle()

    // Matches are refreshed by the rounds view model, every other page by the screen view model
    val onRefresh: (Boolean, String?) -> Unit = { showLoading, screenName ->
        val page = pages[pagerState?.currentPage ?: 0]
        if (page is CompetitionPage.Matches) {
            // A null screenName is replaced with "refresh" only in this branch; the other branches
            // forward the null unchanged. The Boolean is passed through as showLoading, and the
            // app-bar button passes true.
            roundsViewModel.refresh(showLoading, screenName ?: "refresh")
        } else if (page is CompetitionPage.Table) {
            // Table, Scorers, News and Highlights all call the same method, with the page object
            // as the only thing that differs. A page of any type outside these five is ignored
            // here.
            competitionViewModel.onRefresh(page, showLoading, screenName)
        } else if (page is CompetitionPage.Scorers) {
            competitionViewModel.onRefresh(page, showLoading, screenName)
        } else if (page is CompetitionPage.News) {
            competitionViewModel.onRefresh(page, showLoading, screenName)
        } else if (page is CompetitionPage.Highlights) {
            competitionViewModel.onRefresh(page, showLoading, screenName)
        }
    }

    // Stays false until the rounds flow emits. It drives the refresh button together with
    // refreshInProgress and is also passed to MatchesScreen.
    val roundLoading by roundsViewModel.loadingFlow.collectAsStateWithLifecycle(initialValue = false)

    // True when any of the four non-Matches sub-states is busy. News and highlights expose
    // isLoading, while scorers and table expose isRefreshing. For example, if only the table is
    // refreshing the result is true; Matches loading is tracked separately in roundLoading.
    val refreshInProgress = listOf(
        competitionState.newsScreenState.isLoading,
        competitionState.highlightsScreenState.isLoading,
        competitionState.scorersScreenState.isRefreshing,
        competitionState.tableScreenState.isRefreshing
    ).any { it }

    // Collected with lifecycle awareness. GlobalAdsWrapper uses this state and hands each page the
    // bottomPadding it receives in its content lambda.
    val adsState by competitionViewModel._globalAdsState.collectAsStateWithLifecycle()

    Scaffold(
        topBar = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // While the state's name is blank, for example "" or "  ", the title falls back to
                // the competitionName argument.
                CyreZaAppBar(
                    navController = navController,
                    title = competitionState.competitionName.ifBlank { competitionName },
                    actions = {
                        if (pagerState != null) {
                            // indexOfFirst returns -1 when there is no Matches page, and that
                            // hides the rounds picker. The picker is otherwise shown only while
                            // isPageActive holds for that index, with its alpha taken from
                            // getPageVisibility for the same index.
                            val matchesIndex = pages.indexOfFirst { it is CompetitionPage.Matches }
                            if (matchesIndex != -1 && isPageActive(pagerState, matchesIndex)) {
                                Box(Modifier.alpha(getPageVisibility(pagerState, matchesIndex))) {
                                    val tooltipPositions = LocalTooltipPosition.current
                                    RoundsPickerAction(
                                        modifier = Modifier.onGloballyPositioned { coordinates ->
                                            scope.launch {
                                                // Stores the picker's layout coordinates under the
                                                // key "rounds" in the tooltip-position local. This
                                                // runs in a coroutine launched in the screen's scope
                                                // on each global positioning pass.
                                                tooltipPositions.updatePosition("rounds", coordinates)
                                            }
                                        },
                                        onClick = { competitionViewModel.openRoundsPicker("rounds_calendar") },
                                    )
                                }
                            }

                            val tableIndex = pages.indexOfFirst { it is CompetitionPage.Table }
                            // showTableExpand starts as false each time this block enters
                            // composition. It becomes true only after the effect runs with a view
                            // mode whose isHidden is false, so the expand action can first appear
                            // on a later recomposition. The effect restarts whenever tableViewMode
                            // changes.
                            var showTableExpand by remember { mutableStateOf(false) }
                            LaunchedEffect(competitionState.tableScreenState.tableViewMode) {
                                showTableExpand =
                                    !competitionState.tableScreenState.tableViewMode.isHidden
                            }
                            // The expand action needs three things: a view mode that is not
                            // hidden, a Table page in pages, and that page active in the pager.
                            // Its state argument is tableViewMode.isExpanded, and a click sends
                            // onTableExpanded through handleIntent.
                            if (showTableExpand && tableIndex != -1 && isPageActive(pagerState, tableIndex)) {
                                TableExpandAction(
                                    Modifier.alpha(getPageVisibility(pagerState, tableIndex)),
                                    competitionState.tableScreenState.tableViewMode.isExpanded,
                                    onClick = { competitionViewModel.handleIntent(onTableExpanded) },
                                )
                            }

                            // Shown only when the remote-config flag is set, and only inside the
                            // pagerState null check, so an empty page list never shows it. Its
                            // refreshing value combines both loading sources so that it also
                            // covers the Matches page.
                            if (competitionViewModel.remoteConfigHelper.isRefreshBtnCompetition) {
                                RefreshAction(
                                    refreshing = refreshInProgress || roundLoading,
                                    onClick = { onRefresh(true, null) }
                                )
                            }
                        }
                    },
                    showBackButton = true,
                )
                pagerState?.let { pager ->
                    CustomDivider()
                    // selectedTabIndex follows the pager's currentPage, so the highlighted tab
                    // tracks both swipes and taps. Each tab label is the string resource held in
                    // the page's position field.
                    CyreZaTabRow(
                        modifier = Modifier.shadowLevelOne(),
                        selectedTabIndex = pager.currentPage,
                        elevation = 0.dp,
                        state = pager
                    ) { _ ->
                        pages.forEachIndexed { index, page ->
                            CyreZaTab(
                                selected = index == pager.currentPage,
                                onClick = {
                                    scope.launch {
                                        // A tab tap animates the pager rather than setting the
                                        // selection directly. The selected tab then updates
                                        // through currentPage.
                                        pager.animateScrollToPage(index)
                                    }
                                },
                                text = stringResource(page.position),
                            )
                        }
                    }
                }
            }
        },
        content = { scaffoldPadding ->
            GlobalAdsWrapper(
                globalAdsState = adsState,
                onIntent = competitionViewModel.globalAdsRepository::trackGlobalAdIntent,
                onHeroAdVisible = { competitionViewModel.handleIntent(OnShowingHeroBanner) },
                onStickyFooterVisible = { competitionViewModel.handleIntent(OnShowingStickyFooter) }
            ) { bottomPadding ->
                if (pagerState != null) {
                    // Fills the scaffold body, inset by the scaffold padding so that content sits
                    // below the app bar and tab row. pageCount is pages.size, the same count the
                    // pager state uses.
                    PagerWithPosition(
                        pageCount = pages.size,
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(scaffoldPadding),
                        pagerState = pagerState,
                        pageSpacing = 8.dp,
                    ) { index ->
                        Box(Modifier.fillMaxSize()) {
                            val page = pages[index]
                            if (page is CompetitionPage.Matches) {
                                // The rounds flows are collected only inside the Matches page
                                // composable, so their collection lasts as long as the pager keeps
                                // that page composed.
                                val roundsAndMatches by roundsViewModel.roundsAndMatches.collectAsStateWithLifecycle()
                                val roundTitle by roundsViewModel.secondaryTitleFlow.collectAsStateWithLifecycle()
                                // Recomputed only when the rounds data or the premium status
                                // changes; a null roundsAndMatches or a null data yields an empty
                                // list. The matches are flattened with the competition id, true
                                // and "competition_matches", then mapped to UI models under the
                                // same screen id.
                                val listItems = remember(roundsAndMatches?.data, premiumStatus.value) {
                                    roundsAndMatches?.data?.let { data ->
                                        roundsViewModel.mapper.mapToUiModels(
                                            roundsViewModel.flattenMatches.flattenMatches(
                                                data.items,
                                                competitionId,
                                                true,
                                                "competition_matches"
                                            ),
                                            screenId = "competition_matches",
                                        )
                                    } ?: emptyList()
                                }
                                val refreshTime by roundsViewModel.refreshTime.collectAsStateWithLifecycle()
                                // These positional arguments must follow the order of
                                // MatchesScreenUIState's constructor. Intents are tagged
                                // "competition_matches" and carry onRefresh, which picks its
                                // target from the pager's current page at the moment it is called.
                                MatchesScreen(
                                    MatchesScreenUIState(
                                        competitionId,
                                        initialRound,
                                        true,
                                        "competition_matches",
                                        listItems,
                                        roundsAndMatches,
                                        roundTitle,
                                        roundLoading,
                                        refreshTime,
                                        bottomPadding,
                                    ),
                                    { intent ->
                                        competitionViewModel.handleIntent(intent, "competition_matches", onRefresh)
                                    }
                                )
                            } else if (page is CompetitionPage.Table) {
                                // Each non-Matches page receives a copy of its sub-state with
                                // bottomPadding replaced by the wrapper's value. The table takes
                                // its screen name from its own state rather than from a literal.
                                TablesScreen(
                                    competitionState.tableScreenState.copy(bottomPadding = bottomPadding),
                                    { intent ->
                                        competitionViewModel.handleIntent(
                                            intent,
                                            competitionState.tableScreenState.screenName,
                                            onRefresh
                                        )
                                    }
                                )
                            } else if (page is CompetitionPage.Scorers) {
                                ScorersScreen(
                                    competitionState.scorersScreenState.copy(bottomPadding = bottomPadding),
                                    { intent ->
                                        competitionViewModel.handleIntent(intent, "competition_scorers", onRefresh)
                                    }
                                )
                            } else if (page is CompetitionPage.News) {
                                // News and Highlights share one composable. They differ only in
                                // the sub-state, the screen id and the page object passed to
                                // onLoadNextPage.
                                CompetitionNewsHighlightsScreen(
                                    competitionState.newsScreenState.copy(bottomPadding = bottomPadding),
                                    "competition_news",
                                    { competitionViewModel.onLoadNextPage(page) },
                                    { intent ->
                                        competitionViewModel.handleIntent(intent, "competition_news", onRefresh)
                                    }
                                )
                            } else if (page is CompetitionPage.Highlights) {
                                CompetitionNewsHighlightsScreen(
                                    competitionState.highlightsScreenState.copy(bottomPadding = bottomPadding),
                                    "competition_highlights",
                                    { competitionViewModel.onLoadNextPage(page) },
                                    { intent ->
                                        competitionViewModel.handleIntent(intent, "competition_highlights", onRefresh)
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
    )
}
