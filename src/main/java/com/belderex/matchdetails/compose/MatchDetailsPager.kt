/*
 * Shows a match's detail pages in a horizontal pager and picks one page composable for each entry
 * in pages. Every page except Details gets its own UI state. Each such page sends user intents to
 * MatchDetailsViewModel.handleIntent, together with its own string and the shared refreshAction.
 * The Table page also gets bottomPadding through LocalBottomPadding.
 */
package com.belderex.matchdetails.compose

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.unit.dp

import com.belderex.competitionfeature.compose.TablesScreen
import com.belderex.competitionfeature.model.TablesScreenUiState
import com.belderex.matchdetails.compose.ticker.TickerScreen
import com.belderex.matchdetails.ui.model.LineupPageUiState
import com.belderex.matchdetails.ui.model.MatchStatisticsPageUiState
import com.belderex.matchdetails.ui.model.MatchTickerPageUiState
import com.belderex.matchdetails.view_models.MatchDetailsViewModel
import com.belderex.ui.composition_locals.HorizontalPager
import com.belderex.ui.composition_locals.LocalBottomPadding

/**
 * The pages list sets both the number of pages and their order, so listing the same Page value
 * twice shows that page twice.
 */
@Composable
fun MatchDetailsPager(
    pagerState: PagerState,
    pages: List<Page>,
    competitionId: Int,
    matchId: Long,
    bottomPadding: Int,
    tablesScreenUiState: TablesScreenUiState,
    lineupUiState: LineupPageUiState,
    statisticsUiState: MatchStatisticsPageUiState,
    matchTickerUiState: MatchTickerPageUiState,
    detailsViewModel: MatchDetailsViewModel,
    refreshAction: (Boolean, String?) -> Unit
) {
    // The pager count comes from pages.size, so every index it passes to the content lambda is a
    // valid index into pages.
    HorizontalPager(
        count = pages.size, state = pagerState, itemSpacing = 8.dp
    ) {
        when (pages[it]) {
            Page.Details -> {
                // The Details page takes no UI state and no intent handler here.
                MatchDetailsPage()
            }

            Page.Lineup -> {
                // Each page passes a different string as the second argument to handleIntent, so
                // the view model can tell which page sent the intent.
                LineUpPage(
                    lineupUiState
                ) { intent ->
                    detailsViewModel.handleIntent(intent, "match_lineup", refreshAction)
                }
            }

            Page.Table -> {
                // The table screen reads the bottom padding from a composition local
                CompositionLocalProvider(LocalBottomPadding provides bottomPadding) {
                    TablesScreen(
                        tablesScreenUiState
                    ) { intent ->
                        detailsViewModel.handleIntent(intent, "match_standings", refreshAction)
                    }
                }
            }

            Page.Ticker -> {
                TickerScreen(
                    matchTickerUiState
                ) { intent ->
                    detailsViewModel.handleIntent(intent, "match_live_ticker", refreshAction)
                }
            }

            Page.Stats -> {
                StatisticsPage(
                    statisticsUiState
                ) { intent ->
                    detailsViewModel.handleIntent(intent, "match_stats", refreshAction)
                }
            }
        }
    }
}
