/*
 * Hosts the match details screen: it gets MatchDetailsViewModel through Hilt, collects its page
 * state with lifecycle awareness and renders the items in a universal list. A long-running effect
 * listens to highlightEvents and scrolls the shared list state to the matching highlight item.
 * List intents are routed to viewModel.handleIntent.
 */
package com.belderex.matchdetails.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.cyreza.core.universallist.ui.model.UniversalListIntent
import com.belderex.matchdetails.ui.model.MatchDetailsPageUiState
import com.belderex.matchdetails.view_models.MatchDetailsViewModel
import com.cyreza.core.match.ui.model.MatchHighlightsItemUiModel
import com.cyreza.core.universallist.ui.components.NewUniversalListContent

@Composable
fun MatchDetailsPage(
    state: LazyListState = rememberLazyListState()
) {
    val viewModel: MatchDetailsViewModel = hiltViewModel()
    // Reading pageState.value inside the collector below gives the items current at the moment
    // each event arrives.
    val pageState: State<MatchDetailsPageUiState> = viewModel.pageStateFlow.collectAsStateWithLifecycle()
    // Scrolls the list to the highlight item matching each emitted highlight event
    LaunchedEffect("scrollToEvent") {
        // The constant key starts this effect once, and recomposition does not restart it.
        viewModel.highlightEvents.collect { event ->
            val position = pageState.value.items.indexOfFirst {
                it is MatchHighlightsItemUiModel && it.highlight == event
            }

            // indexOfFirst returns -1 when no item matches, for example before items load, and the
            // event is then dropped.
            if (position != -1) {
                // This call suspends until the scroll ends, so the next event is handled only
                // after that.
                state.animateScrollToItem(position)
            }
        }
    }

    NewUniversalListContent(
        refreshing = pageState.value.isRefreshing,
        error = pageState.value.isError,
        onIntent = remember(viewModel) { { intent: UniversalListIntent -> viewModel.handleIntent(intent) } },
        items = pageState.value.items,
        listState = state,
        testTagId = "match_details",
    )
}
