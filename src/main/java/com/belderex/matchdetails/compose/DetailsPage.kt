/*
 * Shows a match's details as a pull-to-refresh list fed by MatchDetailsViewModel. Loading events
 * from that view model are copied into the shared UniversalListViewModel's "match_details" state.
 * The items and resource LiveData drive the list, and scroll-to-event emissions jump the lazy list
 * to the matching highlight row.
 */
package com.belderex.matchdetails.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belderex.matchdetails.view_models.MatchDetailsViewModel
import com.belderex.ui.collapsing_toolbar.localToolbarPadding
import com.cyreza.core.universallist.old_universal_list.UniversalList
import com.cyreza.core.universallist.old_universal_list.UniversalListViewModel
import com.cyreza.core.ui.components.PullToRefresh
import kotlinx.coroutines.launch

@Composable
fun DetailsPage(
    matchId: Int,
    id: Long,
    state: LazyListState = rememberLazyListState(),
    model: UniversalListViewModel = hiltViewModel()
) {
    val matchDetailsViewModel = hiltViewModel<MatchDetailsViewModel>()
    // The key joins matchId and id, so the collector restarts when either changes.
    LaunchedEffect("details_$matchId" + "_$id") {
        launch {
            matchDetailsViewModel.getLoadingEvents().collect {
                // This key must equal the listId given to UniversalList below, or the list never
                // sees the loading flag.
                model.getState("match_details").getLoading().set(it)
            }
        }
    }
    SideEffect {
    }
    val resourceState = matchDetailsViewModel.getResource().observeAsState()
    val matchesData = matchDetailsViewModel.getItems()
    // Seeding with the current LiveData value avoids an empty first frame when items are already
    // loaded.
    val matchesState = matchesData.observeAsState(matchesData.value ?: emptyList())
    val refreshing = matchDetailsViewModel.getRefreshing().collectAsStateWithLifecycle(false)

    // The constant key starts this collector once. Each emission reads matchesState.value afresh,
    // so it searches the latest items.
    LaunchedEffect("scrollToEvent") {
        matchDetailsViewModel.getScrollToEvent().collect { detail ->
            val index = matchesState.value.indexOfFirst {
                it is MatchHighlightsItemListItem &&
                        it.highlight == detail
            }

            // indexOfFirst gives -1 when no highlight row equals the event, for example before
            // items arrive, and then nothing scrolls.
            if (index != -1) state.scrollToItem(index)
        }
    }
    
    PullToRefresh(
        isRefreshing = refreshing.value,
        onRefresh = { matchDetailsViewModel.refresh(true) },
    ) {
        UniversalList(
            modifier = Modifier.fillMaxWidth(),
            data = matchesState.value,
            scrollState = state,
            onItemClicked = { },
            userScrollEnabled = true,
            reverseLayout = false,
            resource = resourceState.value,
            innerPadding = localToolbarPadding().current,
            onRetry = { matchDetailsViewModel.refresh(it) },
            listId = "match_details"
        )
    }
}
