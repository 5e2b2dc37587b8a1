/*
 * Renders the lineup tab as a universal list driven by a LineupPageUiState, while a timer sends
 * AutoRefresh through onIntent at the state's refresh interval. List intents pass unchanged to the
 * same onIntent callback, so the caller owns all handling. The error flag is derived from the
 * resource type rather than read from a field. When there are no items, a padded empty state is
 * shown, and its action sends OpenNotificationCategories.
 */
package com.belderex.matchdetails.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.belderex.core.base.util.DataResource
import com.belderex.feature.home.ui.model.AutoRefresh
import com.cyreza.core.universallist.ui.model.OpenNotificationCategories
import com.cyreza.core.universallist.ui.model.UniversalListIntent
import com.belderex.matchdetails.ui.model.LineupPageUiState
import com.belderex.ui.R
import com.cyreza.core.ui.components.EmptyState
import com.cyreza.core.ui.components.InfiniteTimer
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.universallist.ui.components.NewUniversalListContent

@Composable
fun LineUpPage(
    lineup: LineupPageUiState,
    onIntent: (UniversalListIntent) -> Unit,
) {
    // Scroll position is held here with remember, so it survives recomposition of this page.
    val lazyListState = rememberLazyListState()

    InfiniteTimer(
        intervalSeconds = lineup.refreshTime,
        onReachingTime = remember(onIntent) { { onIntent(AutoRefresh) } }
    )

    NewUniversalListContent(
        refreshing = lineup.isRefreshing,
        loading = lineup.isLoading,
        error = (lineup.resource is DataResource.Error),
        onIntent = remember(onIntent) { { intent: UniversalListIntent -> onIntent(intent) } },
        items = lineup.listItems,
        listState = lazyListState,
        emptyState = {
            LineupEmptyState(
                onAction = remember(onIntent) { { onIntent(OpenNotificationCategories()) } }
            )
        },
        testTagId = "match_lineup",
    )
}

@Composable
private fun LineupEmptyState(
    onAction: () -> Unit,
) {
    EmptyState(
        modifier = Modifier.padding(horizontal = 16.dp),
        title = stringResource(R.string.i),
        subtitle = stringResource(R.string.h),
        imageRes = if (CyreZaTheme.config.isDarkTheme) {
            if (CyreZaTheme.config.isTablet) R.drawable.l else R.drawable.n
        } else {
            if (CyreZaTheme.config.isTablet) R.drawable.k else R.drawable.m
        },
        actionLabel = stringResource(R.string.q),
        onAction = onAction
    )
}
