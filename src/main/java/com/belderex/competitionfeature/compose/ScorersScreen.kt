/*
 * Renders the scorers list from a ScorersScreenUiState and passes list intents up to the caller.
 * It also sends AutoRefresh on every tick of a timer set by refreshTime. One lazy list state is
 * shared by the scroll-to-top helper and the list.
 */
package com.belderex.competitionfeature.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.unit.dp
import com.belderex.competitionfeature.model.ScorersScreenUiState
import com.belderex.core.base.util.DataResource
import com.belderex.feature.home.ui.model.AutoRefresh
import com.cyreza.core.universallist.ui.model.UniversalListIntent
import com.belderex.ui.ScrollToTop
import com.cyreza.core.ui.components.InfiniteTimer
import com.cyreza.core.universallist.ui.components.NewUniversalList

@Composable
fun ScorersScreen(
    uiState: ScorersScreenUiState,
    onIntent: (UniversalListIntent) -> Unit
) {
    val scorersLazyStates = rememberLazyListState()

    // Wrapping this in key on screenName makes ScrollToTop start over whenever the screen name
    // changes.
    key(uiState.screenName) {
        ScrollToTop(scorersLazyStates, uiState.screenName)
    }

    InfiniteTimer(uiState.refreshTime) {
        onIntent(
            AutoRefresh
        )
    }

    // The refresh indicator shows when either flag is set, while isLoading below comes from the
    // resource being Loading.
    val isLoading = uiState.isLoading || uiState.isRefreshing

    NewUniversalList(
        isRefreshing = isLoading,
        isLoading = uiState.resource is DataResource.Loading,
        hasError = uiState.resource is DataResource.Error,
        onIntent = onIntent,
        listItems = uiState.listItems,
        listState = scorersLazyStates,
        contentPadding = PaddingValues(top = 16.dp, bottom = 16.dp + uiState.bottomPadding),
        screenName = uiState.screenName
    )
}
