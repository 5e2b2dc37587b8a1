/*
 * Shows cup standings and top scorers as two swipeable pages under a shared app bar and tab row,
 * and loads both for the configured cup competition. One pager state drives the tabs, the pager
 * and the refresh action, so all three always point at the same page index. Data comes from the
 * view model's screen state flow. Each page sends its intents back to the view model, whose
 * callback re-runs the refresh for that page.
 */
package com.belderex.homefeature.cup

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belderex.competitionfeature.compose.ScorersScreen
import com.belderex.competitionfeature.compose.TablesScreen
import com.belderex.competitionfeature.model.CompetitionPage
import com.belderex.competitionfeature.view_models.CompetitionScreenViewModel
import com.belderex.core.R
import com.belderex.ui.PagerAnalytics
import com.belderex.ui.appbar.CyreZaAppBar
import com.belderex.ui.basics.CyreZaTab
import com.belderex.ui.basics.CyreZaTabRow
import com.belderex.ui.composition_locals.getLocalNavigationController
import com.cyreza.core.universallist.old_universal_list.RefreshAction
import kotlinx.coroutines.launch

/**
 * List order fixes the tab order and the pager indices. Groups is a single object while Scorers is
 * an instance, so the pager below matches them differently.
 */
private val pages = listOf(CupTablesPage.Groups, CupTablesPage.Scorers())


@Composable
fun CupTablesScreen(
    hasTable: Boolean = false,
    isScorersFirst: Boolean = false,
    hasNews: Boolean = false,
    model: CompetitionScreenViewModel = hiltViewModel(),

    ) {

    // Tab clicks need this scope because animateScrollToPage suspends. The scope is cancelled when
    // the screen leaves composition.
    val scope = rememberCoroutineScope()
    val navController = getLocalNavigationController().current.navController
    // Collection follows the lifecycle, so the state stops updating while the screen is not at
    // least started.
    val screenState by model.screenStateFlow.collectAsStateWithLifecycle()

    // Only the first value of isScorersFirst is kept, so later changes to the argument never move
    // the pager.
    val pagerInitialPageValue = remember {
        isScorersFirst
    }
    // The scorers page is the second entry of pages
    val pagerState = rememberPagerState(
        initialPage = if (pagerInitialPageValue) 1 else 0,
        pageCount = { pages.size }
    )
    // Keyed on Unit, this runs once when the screen enters composition. It selects the competition
    // before both pages are refreshed, so both are requested up front rather than when their tab
    // is first opened.
    LaunchedEffect(Unit) {
        model.selectCompetition(model.remoteConfigHelper.cupAppCompetitionId.toInt())
        model.onRefresh(CompetitionPage.Table(), false, null)
        model.onRefresh(CompetitionPage.Scorers(), false, null)
    }
    val groupsPage = pages.firstOrNull { it is CupTablesPage.Groups }


    "pagerState: $pagerState"
    "pagerState: ${pagerState.currentPage}"
    "pagerState: ${pagerState.targetPage}"
    "pagerState: ${pagerState.currentPageOffsetFraction}"
    Scaffold(
        topBar = {
            Column {
                CyreZaAppBar(
                    navController = navController,
                    title = stringResource(R.string.cup_tables_title),
                    actions = { RefreshAction { pages[pagerState.currentPage] } }

                )


                // The highlighted tab is derived from the pager rather than stored separately, so
                // swipes and tab clicks stay in sync.
                CyreZaTabRow(
                    selectedTabIndex = pagerState.currentPage,
                    state = pagerState,
                    tabs = {
                        pages.forEachIndexed { index, page ->
                            CyreZaTab(
                                selected = index == pagerState.currentPage,
                                onClick = {
                                    scope.launch {
                                        pagerState.animateScrollToPage(index)
                                    }
                                },
                                text = stringResource(page.position)
                            )
                        }
                    }
                )
            }
        },
        content = { paddingValues ->
            PagerAnalytics(pagerState, pages) {
            }
            Box(modifier = Modifier.padding(paddingValues)) {
                HorizontalPager(state = pagerState) { index ->
                    val CurrentPage = pages[index]
                    // Groups is compared by equality because it is an object. Scorers is matched
                    // by type.
                    when (CurrentPage) {
                        CupTablesPage.Groups -> {
                            // Intents are tagged with the groups standings label, and the callback
                            // refreshes the table page with the refresh flag and message it
                            // receives.
                            TablesScreen(screenState.tableScreenState) { intent ->
                                model.handleIntent(intent, "cup_all_groups_standings") { refresh, message ->
                                    model.onRefresh(CompetitionPage.Table(), refresh, message)
                                }
                            }
                        }
                        is CupTablesPage.Scorers -> {
                            // Follows the same pattern as the table page, but uses the scorers tag
                            // and refreshes the scorers page.
                            ScorersScreen(
                                uiState = screenState.scorersScreenState
                            ) { intent ->
                                model.handleIntent(intent, "cup_all_groups_scorers") { refresh, message ->
                                    model.onRefresh(CompetitionPage.Scorers(), refresh, message)
                                }
                            }
                        }
                    }
                }
            }
        })

}
