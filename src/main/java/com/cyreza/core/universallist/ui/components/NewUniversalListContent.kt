package com.cyreza.core.universallist.ui.components

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cyreza.core.universallist.ui.model.UniversalListIntent
import com.cyreza.core.universallist.ui.model.UniversalListUIModel

/**
 * [NewUniversalList] for a screen page: testTagId tags the list and names the screen for the
 * items below; bottomPadding is the extra space after the last item.
 */
@Composable
fun NewUniversalListContent(
    refreshing: Boolean,
    loading: Boolean = false,
    error: Boolean = false,
    onIntent: (UniversalListIntent) -> Unit,
    items: List<UniversalListUIModel>,
    listState: LazyListState,
    bottomPadding: Dp = 0.dp,
    header: @Composable (() -> Unit)? = null,
    emptyState: @Composable (() -> Unit)? = null,
    testTagId: String = "",
) {
    NewUniversalList(
        modifier = Modifier.testTag(testTagId),
        isRefreshing = refreshing,
        isLoading = loading,
        hasError = error,
        onIntent = onIntent,
        listItems = items,
        listState = listState,
        headerOffset = bottomPadding,
        noDataContent = emptyState,
        header = header,
        screenName = testTagId,
    )
}
