/*
 * Renders a paged list of news or highlights from the screen state, and links the scroll position
 * to paging and to scroll-to-top. One lazy list state is shared by the scroll-to-top effect,
 * ScrollToTop, the load-more trigger and the list itself. When the visible items near the end of
 * the list, the code calls loadNextPage. List interactions are passed straight to onIntent.
 */
package com.belderex.competitionfeature.compose

import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.unit.dp
import com.belderex.competitionfeature.model.CompetitionNewsScreenState
import com.belderex.core.base.util.DataResource
import com.cyreza.core.universallist.ui.model.UniversalListIntent
import com.belderex.ui.ScrollToTop
import com.belderex.ui.emptystates.CompetitionHighlightsEmptyState
import com.cyreza.core.news.ui.components.NewsEmptyState
import com.cyreza.core.universallist.ui.components.NewUniversalList
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

@Composable
fun CompetitionNewsHighlightsScreen(
    state: CompetitionNewsScreenState,
    screenName: String,
    loadNextPage: () -> Unit,
    onIntent: (UniversalListIntent) -> Unit
) {
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    // The effect is keyed on the flag, so it jumps to the first item each time scrollToTop becomes
    // true; a flag that stays true does not scroll again.
    LaunchedEffect(state.scrollToTop) {
        if (state.scrollToTop) {
            coroutineScope.launch { listState.scrollToItem(0) }
        }
    }

    ScrollToTop(
        listState,
        screenName
    )

    // True once the last visible item is within the last 4 items of the list
    val shouldLoadMore = remember {
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            // If no items are visible, lastVisible falls back to 0.
            val lastVisible = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            val prefetchThreshold = 4
            // An empty list never triggers loading. With 20 items the condition is 16 > 16 until
            // the last visible index reaches 16, where 17 > 16 holds.
            layoutInfo.totalItemsCount > 0 &&
                lastVisible + 1 > layoutInfo.totalItemsCount - prefetchThreshold
        }
    }

    LaunchedEffect(Unit) {
        // Together, distinctUntilChanged and filter call loadNextPage once per false-to-true
        // change, not on every layout pass near the end.
        snapshotFlow { shouldLoadMore.value }
            .distinctUntilChanged()
            .filter { it }
            .collect { loadNextPage() }
    }

    // The list counts as loading while the resource is still Initial, not only while isLoading is
    // set.
    NewUniversalList(
        Modifier,
        state.isLoading,
        state.isLoading || state.resource is DataResource.Initial,
        state.resource is DataResource.Error,
        {
            onIntent.invoke(it)
        },
        state.universalListItems,
        listState,
        PaddingValues(
            top = 16.dp,
            bottom = 16.dp + state.bottomPadding
        ),
        noDataContent = {
            if (screenName == "competition_highlights") {
                // Only this exact screen name gets the highlights empty state; any other name gets
                // the news one.
                CompetitionHighlightsEmptyState()
            } else {
                NewsEmptyState()
            }
        },
        screenName = screenName,
    )
}
