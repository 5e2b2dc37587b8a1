/*
 * Drives page visibility and analytics for a pager. A drag-start listener records whether the next
 * page change came from a swipe. Lifecycle start and stop switch the dragging flag. A flow of
 * settled pages hides and tracks the newly selected page and shows the others.
 */
package com.belderex.ui

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import com.belderex.ui.basics.ComposeLifecycle
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

@Composable
fun PagerAnalytics(
    pagerState: PagerState,
    pages: List<NewPage>,
    onPageSelected: () -> Unit = {}
) {
    // How the next page change was caused; switches to "swipe_tab" once a drag starts
    var onPageChangeTrigger = remember { "select_tab" }

    LaunchedEffect(key1 = "isDragged") {
        // The constant key starts this collector only once. It only sets the trigger, and the
        // page-change collector resets it after each report.
        pagerState.interactionSource.interactions.collect { interaction ->
            if (interaction is DragInteraction.Start) {
                onPageChangeTrigger = "swipe_tab"
            }
        }
    }

    var dragging by remember { mutableStateOf(false) }

    // Runs on lifecycle stop: clearing the flag stops later changes from tracking any page.
    fun resetPages() {
        dragging = false
        pages.forEach { it.onShow() }
    }

    // Runs on lifecycle start and calls trackPage with its default argument.
    val onStart: () -> Unit = {
        dragging = true
        pages[pagerState.currentPage].let {
            it.onHide()
            it.trackPage()
        }
    }

    ComposeLifecycle(onStart = onStart, onStop = { resetPages() })

    LaunchedEffect(pagerState) {
        // Only values read while isScrollInProgress is false get through, and drop(1) skips the first one, so the
        // page shown at start is not reported as a change.
        snapshotFlow { pagerState.currentPage to pagerState.isScrollInProgress }
            .filter { (_, scrolling) -> scrolling.not() }
            .map { (currentPage, _) -> currentPage }
            .distinctUntilChanged()
            .drop(1)
            .collect { currentPage ->
                onPageSelected()

                // Example: settling on page 2 of three while dragging hides and tracks page 2 and
                // shows pages 0 and 1. Without dragging, all three are shown.
                pages.forEachIndexed { index, page ->
                    if (index == currentPage && dragging) {
                        page.onHide()
                        page.trackPage(onPageChangeTrigger)
                    } else {
                        page.onShow()
                    }
                }
                onPageChangeTrigger = "select_tab"
            }
    }

    // When the list changes, the page contents are composed again instead of being reused.
    key(pages) {
        pages.forEach { it.Content() }
    }
}
