package com.belderex.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.launch

/**
 * CompositionLocal that provides access to the current [ScrollToTopHandler].
 */
val scrollToTopHandler = compositionLocalOf<ScrollToTopHandler> {
    error("No Scroll to top handler provided")
}

@Composable
fun ScrollToTop(
    listState: LazyListState,
    screenName: String,
    onScrollStart: () -> Unit = {},
    onScrollEnd: () -> Unit = {},
    model: ScrollToTopViewModel = hiltViewModel(),
) {
    val scope = rememberCoroutineScope()
    val navBarHandler = scrollToTopHandler.current
    // Constant key: collection starts once and is not restarted when the parameters change.
    LaunchedEffect("listener") {
        // Each emission scrolls in its own coroutine, so collecting continues while an animation
        // runs.
        navBarHandler.screens.collect { scrolledToTopScreen ->
            // Only scroll up if navigation bar item the same as the current screen or
            // this screen is primary in the navigation (case when internal navigation happened).
            scope.launch {
                if (scrolledToTopScreen == screenName || (screenName == model.analytics.currentScreenName)) {
                    onScrollStart()
                    // If the scroll is cancelled, onScrollEnd is not called.
                    listState.animateScrollToItem(0)
                    onScrollEnd()
                }
            }
        }
    }
}

/** The same local under the name AppScaffold and the bottom bar use. */
val LocalScrollToTopHandler get() = scrollToTopHandler

/**
 * Tells the screen named by a re-tapped bottom tab to scroll its list to the top: [ScrollToTop]
 * collects [screens].
 */
class ScrollToTopHandler {
    private val _screens = kotlinx.coroutines.flow.MutableSharedFlow<String>(extraBufferCapacity = 1)
    val screens: kotlinx.coroutines.flow.SharedFlow<String> = _screens

    fun scrollToTop(screenName: String = "") {
        _screens.tryEmit(screenName)
    }
}

/** [ScrollToTop] under the name some screens call it by. */
@Composable
fun ScrollToTopHandler(listState: LazyListState, screenName: String) = ScrollToTop(listState, screenName)

/**
 * Asks the collapsing toolbar around a screen to scroll that screen back to the top
 * (scrollToTop(screenName)); the ticker sends it when new entries arrive.
 */
val LocalCollapsingToolbarScrollRequest = compositionLocalOf { ScrollToTopHandler() }
