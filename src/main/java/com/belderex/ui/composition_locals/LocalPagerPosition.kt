/*
 * Wraps Compose's HorizontalPager so that code inside each page can read two composition locals:
 * the pager's settled current page and its own page index. CurrentPageProvider keeps its own copy
 * of the current page, refreshes it from an effect keyed on the scroll state, and provides it
 * around the whole pager. Each page composes its content only after a full-width marker box
 * reports a window position close to the origin. The page index is provided only around that
 * content, so content appears one layout pass after the page is first positioned.
 */
package com.belderex.ui.composition_locals

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Reads 0 when no HorizontalPagerWithProvider is above the caller.
 */
val LocalCurrentPage = compositionLocalOf { 0 }
val LocalPageIndex = compositionLocalOf { 0 }

@Composable
private fun CurrentPageProvider(
    pagerState: PagerState,
    content: @Composable () -> Unit
) {
    // Seeded once from the pager's page and then changed only by the effect below, so its value
    // lags the pager while a scroll is in progress.
    var currentPage by remember { mutableIntStateOf(pagerState.currentPage) }
    // Only publish the new page once scrolling has settled
    LaunchedEffect(pagerState.isScrollInProgress) {
        // The effect restarts on each change of isScrollInProgress, and only the change to false
        // copies the page; for example, a swipe from page 2 to 3 keeps 2 published until the swipe
        // settles.
        if (!pagerState.isScrollInProgress) {
            currentPage = pagerState.currentPage
        }
    }
    CompositionLocalProvider(
        LocalCurrentPage provides currentPage
    ) {
        content()
    }
}

@Composable
fun HorizontalPagerWithProvider(
    pageCount: Int,
    modifier: Modifier = Modifier,
    state: PagerState = rememberPagerState { pageCount },
    reverseLayout: Boolean = false,
    pageSpacing: Dp = 0.dp,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    key: ((index: Int) -> Any)? = null,
    enabled: Boolean = true,
    content: @Composable (page: Int) -> Unit
) {
    // The caller's modifier goes to HorizontalPager, not to this outer Box.
    Box {
        CurrentPageProvider(
            pagerState = state,
        ) {
            HorizontalPager(
                state = state,
                modifier = modifier,
                contentPadding = contentPadding,
                pageSpacing = pageSpacing,
                verticalAlignment = verticalAlignment,
                reverseLayout = reverseLayout,
                userScrollEnabled = enabled,
                key = key
            ) { page ->
                var isVisible by remember { mutableStateOf(false) }
                // The page-sized Box puts the marker at the page's left edge; with a 1080 px
                // width, x = -1080 or 1080 counts as visible, and x = 1200 does not.
                Box(modifier = Modifier.fillMaxSize()) {
                    // isVisible starts false, so a newly composed page shows nothing until the
                    // marker's first layout callback sets it and triggers recomposition.
                    if (isVisible) {
                        CompositionLocalProvider(
                            LocalPageIndex provides page,
                        ) { content(page) }
                    }
                    // A page's content is composed only while it lies within one page width of the window origin
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .onGloballyPositioned { coordinates ->
                                isVisible = coordinates.positionInWindow().x >= -coordinates.size.width &&
                                        coordinates.positionInWindow().x <= coordinates.size.width
                            }
                    )
                }
            }
        }

    }
}
