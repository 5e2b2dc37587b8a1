/*
 * Shows a cup group as a two-page screen with one tab for the group's matches and one for its
 * table. The tab row in the top bar and the HorizontalPager share one PagerState, so tapping a tab
 * animates the pager and swiping moves the selected tab. The Table page builds its own competition
 * view model, selects the cup competition and loads its tables, scrolled to this group. The app
 * bar's refresh action tracks and triggers refresh on the matches view model, whichever page is
 * showing.
 */
package com.belderex.homefeature.cup

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.belderex.competitionfeature.compose.TablesScreen
import com.belderex.competitionfeature.model.CompetitionPage
import com.belderex.competitionfeature.view_models.CompetitionScreenViewModel
import com.belderex.homefeature.cup.CupGroupPage.Matches
import com.belderex.homefeature.cup.CupGroupPage.Table
import com.belderex.homefeature.viewmodels.CupMatchesViewModel
import com.belderex.ui.PagerAnalytics
import com.belderex.ui.appbar.CyreZaAppBar
import com.belderex.ui.basics.CyreZaTab
import com.belderex.ui.basics.CyreZaTabRow
import com.belderex.ui.composition_locals.LocalInitialScrollIndex
import com.belderex.ui.composition_locals.LocalNavigationController
import com.cyreza.core.universallist.old_universal_list.RefreshAction

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun CupGroupScreen(title: String, groupId: Int, startWithTable: Boolean = false, model: CupMatchesViewModel = hiltViewModel()) {
    val scope = rememberCoroutineScope()
    val navigationController = LocalNavigationController.current.navController
    // The initial page is an index into pages, so startWithTable = true gives page 1, which is
    // Table. The page count is read from the same list.
    val pagerState = rememberPagerState(if (startWithTable) 1 else 0) { pages.size }
    Scaffold(
        topBar = {
            Column {
            CyreZaAppBar(
                navController = navigationController,
                title = title,
                actions = {
                    val isRefreshing by model.isRefreshingFlow.collectAsStateWithLifecycle(false)
                    pages.firstOrNull { it is Table }
                    pages[pagerState.currentPage]
                    RefreshAction(refreshing = isRefreshing) {
                        // Only the matches view model is refreshed here, with manualRefresh =
                        // true. The Table page reloads only through its own intents below.
                        requestRefresh(pagerState, model)
                    }
                },
                showBackButton = true,
            )

                // The selected tab and the pager both read pagerState.currentPage, so they cannot
                // drift apart.
                CyreZaTabRow(
                    selectedTabIndex = pagerState.currentPage,
                    state = pagerState,
                    tabs = { _ ->
                        pages.forEachIndexed { index, page ->
                            CyreZaTab(selected = index == pagerState.currentPage,
                                onClick = {
                                    scrollToPage(scope, pagerState, index)
                                },
                                text = stringResource(page.position))
                        }
                    }
                )
            }
        }
    ) {
        PagerAnalytics(pagerState = pagerState, pages = pages) {}
        Box(modifier = Modifier.padding(it)) {
            HorizontalPager(state = pagerState) { index ->
                when (pages[index]) {
                    Matches -> CupGroupMatchesScreen(groupId)
                    Table -> {
                        // This view model is obtained only when the Table page is composed,
                        // separate from the matches model passed in.
                        val tables: CompetitionScreenViewModel = hiltViewModel()
                        val tablesState by tables.screenStateFlow.collectAsStateWithLifecycle()
                        // With the Unit key, this runs each time the Table page enters
                        // composition. It selects the cup competition before requesting table
                        // data, so the load targets that competition.
                        LaunchedEffect(Unit) {
                            tables.selectCompetition(tables.remoteConfigHelper.cupAppCompetitionId.toInt())
                            tables.onRefresh(CompetitionPage.Table(), false, null)
                        }
                        // The cup's tables, opened at this group's table (table headers count from 1, as groups do).
                        CompositionLocalProvider(LocalInitialScrollIndex provides groupId) {
                            // Intents from the tables screen go to handleIntent under the
                            // "cup_group_standings" label. When it asks for a reload, the Table
                            // page is refreshed with the given refresh flag and message.
                            TablesScreen(tablesState.tableScreenState) { intent ->
                                tables.handleIntent(intent, "cup_group_standings") { refresh, message ->
                                    tables.onRefresh(CompetitionPage.Table(), refresh, message)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * The order here fixes page indices: 0 is Matches and 1 is Table. startWithTable and the tab
 * indices depend on it. Each tab's text is the string resource held in its page's position.
 */
private val pages =
    listOf(Matches, Table)


@OptIn(ExperimentalFoundationApi::class)
private fun requestRefresh(pagerState: PagerState, model: CupMatchesViewModel) {
    val currentPage = pages[pagerState.currentPage]
    model.refresh(manualRefresh = true)
}

@OptIn(ExperimentalFoundationApi::class)
private fun scrollToPage(
    scope: CoroutineScope,
    pagerState: PagerState,
    page: Int
) {
    // animateScrollToPage suspends, so it runs in the composition's coroutine scope. Leaving
    // composition cancels that scope and stops an animation still in progress.
    scope.launch {
        pagerState.animateScrollToPage(page)
    }
}
