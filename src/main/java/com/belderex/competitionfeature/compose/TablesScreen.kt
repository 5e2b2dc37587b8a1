/*
 * Shows the competition tables list and can open it already scrolled to a table header picked
 * through LocalInitialScrollIndex. The list stays fully transparent until that scroll finishes.
 * Each change in the list's width is sent as an intent built by onTableSizeChanges. As on the
 * scorers screen, a timer sends AutoRefresh, and the list state is shared with ScrollToTop.
 */
package com.belderex.competitionfeature.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.layout.onSizeChanged
import com.belderex.competitionfeature.model.TablesScreenUiState
import com.belderex.core.base.util.DataResource
import com.belderex.feature.home.ui.model.AutoRefresh
import com.cyreza.core.universallist.ui.model.UniversalListIntent
import com.belderex.core.universalist.onTableSizeChanges
import com.belderex.ui.ScrollToTop
import com.belderex.ui.composition_locals.LocalInitialScrollIndex
import com.cyreza.core.competition.ui.model.TableHeaderUiModel
import com.cyreza.core.ui.components.InfiniteTimer
import com.cyreza.core.universallist.ui.components.NewUniversalList
import kotlinx.coroutines.android.awaitFrame

@Composable
fun TablesScreen(
    tablesScreenUiState: TablesScreenUiState,
    onIntent: (UniversalListIntent) -> Unit
) {
    val tableLazyStates = rememberLazyListState()
    val initialScrollIndex = LocalInitialScrollIndex.current
    // The list stays hidden until it has scrolled to the requested table header.
    val isVisible = remember { mutableStateOf(initialScrollIndex == -1) }
    LaunchedEffect(tablesScreenUiState.listItems) {
        // The effect runs again each time listItems changes, but isVisible is never set back to
        // false, so the initial scroll happens at most once.
        if (initialScrollIndex != -1 && !isVisible.value && tablesScreenUiState.listItems.isNotEmpty()) {
            // initialScrollIndex counts table headers starting from 1. With headers at list
            // positions 0, 5 and 12, a value of 2 gives list index 5, and a value of 0 or 4 gives
            // null.
            val index =
                tablesScreenUiState.listItems.mapIndexed { index, item -> index.takeIf { item is TableHeaderUiModel } }
                    .filterNotNull()
                    .getOrNull(initialScrollIndex - 1)
            // If the requested header does not exist, the list is shown without scrolling.
            if (index == null) {
                isVisible.value = true
            } else {
                awaitFrame()
                tableLazyStates.scrollToItem(index)
                isVisible.value = true
            }
        }

    }
    val density = LocalDensity.current
    InfiniteTimer(tablesScreenUiState.refreshTime) {
        onIntent(
            AutoRefresh
        )
    }

    ScrollToTop(tableLazyStates, tablesScreenUiState.screenName)

    NewUniversalList(
        isRefreshing = tablesScreenUiState.isLoading || tablesScreenUiState.isRefreshing,
        isLoading = tablesScreenUiState.resource is DataResource.Loading,
        hasError = tablesScreenUiState.resource is DataResource.Error,
        onIntent = onIntent,
        listItems = tablesScreenUiState.listItems,
        listState = tableLazyStates,
        contentPadding = PaddingValues(top = 8.dp, bottom = 16.dp + tablesScreenUiState.bottomPadding),
        screenName = tablesScreenUiState.screenName,
        modifier = Modifier
            .alpha(if (isVisible.value) 1f else 0f)
            .onSizeChanged { intSize ->
                val width = with(density) { intSize.width.toDp() }
                onIntent(onTableSizeChanges(width))
            }
    )
}
