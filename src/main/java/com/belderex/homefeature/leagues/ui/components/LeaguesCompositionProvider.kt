/*
 * Exposes the screen name and a swipe-enabled flag to content. The flag is false while
 * lazyListState reports a scroll in progress, and it is read again on each recomposition as that
 * state changes.
 */
package com.belderex.homefeature.leagues.ui.components

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.belderex.ui.basics.LocalSwipeEnabled
import com.cyreza.core.ui.compositionlocals.screenNameLocal

@Composable
fun LeaguesCompositionProvider(
    screenName: String,
    lazyListState: LazyListState,
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(
        screenNameLocal provides screenName,
        LocalSwipeEnabled provides !lazyListState.isScrollInProgress,
        content = { content() },
    )
}
