/*
 * Watches one home list page and reports how far the header above it should collapse. The
 * current-page flow, kept only when it equals pageIndex, is combined with the list's scroll offset
 * and scrolling flag. On each emission the result is recomputed from listState and listItems and
 * passed to onBehaviorChanged together with the scrolling flag. Since combine keeps the last page
 * value, list changes keep triggering after the page was once current. Collection suspends until
 * the caller's coroutine is cancelled.
 */
package com.belderex.feature.home.ui.model

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.cyreza.core.universallist.ui.model.UniversalListUIModel
import com.cyreza.core.news.ui.model.NewsCategoryHeaderUIModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter

suspend fun getHomeScreenCollapseBehavior(
    pagerState: PagerState,
    listState: LazyListState,
    listItems: List<UniversalListUIModel>,
    pageIndex: Int,
    context: Context,
    density: Density,
    onBehaviorChanged: (HomeScreenCollapseBehavior, Boolean) -> Unit
) {
    with(density) {
        // The screen height in pixels turns the header's pixel offset into a fraction of the
        // screen.
        val screenHeightPx = context.resources.configuration.screenHeightDp.dp.toPx()

        // Flow für pagerState.currentPage
        val pageFlow = snapshotFlow { pagerState.currentPage }

        // Flow für Scroll-Offset des ersten sichtbaren Items und Scroll-Status
        val listFlow = snapshotFlow {
            listState.firstVisibleItemScrollOffset to listState.isScrollInProgress
        }

        combine(
            pageFlow.filter { it == pageIndex },
            listFlow
        ) { _, listPair ->
            listPair
        }.collect { (_, isScrollInProgress) ->
            val firstVisibleIndex = listState.firstVisibleItemIndex
            // This is -1 when the list has no news header, so the check below fails and the header
            // collapses.
            val newsStartIndex = listItems.indexOfFirst {
                it is NewsCategoryHeaderUIModel
            }

            val rankingItemsVisible = newsStartIndex >= firstVisibleIndex
            val shouldCollapse = if (!rankingItemsVisible) {
                true
            } else {
                val firstVisibleItem = listState.layoutInfo
                    .visibleItemsInfo
                    .firstOrNull { it.index == newsStartIndex }

                // Example: a header 300 px from the top on a 2000 px screen gives 0.15, which
                // collapses; a header still below the viewport is not in visibleItemsInfo and does
                // not.
                firstVisibleItem != null && firstVisibleItem.offset / screenHeightPx < 0.2f
            }

            val behavior = when {
                shouldCollapse -> HomeScreenCollapseBehavior.HideCarouselAndPager
                !shouldCollapse -> HomeScreenCollapseBehavior.HideCarousel
                else -> HomeScreenCollapseBehavior.Default
            }

            onBehaviorChanged(behavior, isScrollInProgress)
        }
    }
}

/**
 * How far the favourites carousel and the date pager above the home list collapse while scrolling.
 */
enum class HomeScreenCollapseBehavior {
    Default,
    HideCarousel,
    HideCarouselAndPager
}
