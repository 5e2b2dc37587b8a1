/*
 * Renders the match statistics list from a MatchStatisticsPageUiState and passes every list intent
 * unchanged to onIntent. A timer driven by refreshTime also sends AutoRefresh through the same
 * callback. When the list has no data, an illustrated empty state picked by theme is shown.
 */
package com.belderex.matchdetails.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.belderex.core.base.util.DataResource
import com.belderex.feature.home.ui.model.AutoRefresh
import com.cyreza.core.universallist.ui.model.UniversalListIntent
import com.belderex.matchdetails.ui.model.MatchStatisticsPageUiState
import com.belderex.ui.R
import com.cyreza.core.ui.components.EmptyState
import com.cyreza.core.ui.components.InfiniteTimer
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.universallist.ui.components.NewUniversalList

@Composable
fun StatisticsPage(
    stats: MatchStatisticsPageUiState,
    onIntent: (UniversalListIntent) -> Unit,
) {
    // Kept across recompositions, so the scroll position survives state updates.
    val listState = rememberLazyListState()
    val loading = stats.isLoading || stats.isRefreshing

    InfiniteTimer(
        intervalSeconds = stats.refreshTime,
        onReachingTime = { triggerRefresh(onIntent) },
    )

    // The refresh indicator shows for either isLoading or isRefreshing, but isLoading is true only
    // for a Loading resource. The error flag needs both matchStatus -1 and an Error resource, so
    // an Error with any other status does not set it. Bottom padding is 16 dp plus the state's
    // bottomPadding.
    NewUniversalList(
        isRefreshing = loading,
        isLoading = stats.resource is DataResource.Loading,
        hasError = stats.matchStatus == -1 && stats.resource is DataResource.Error,
        onIntent = { intent -> dispatchIntent(onIntent, intent) },
        listItems = stats.listItems,
        contentPadding = PaddingValues(bottom = 16.dp + stats.bottomPadding),
        screenName = stats.screenName,
        noDataContent = { StatsEmptyState() },
        listState = listState,
    )
}

private fun triggerRefresh(onIntent: (UniversalListIntent) -> Unit) {
    onIntent(AutoRefresh)
}

private fun dispatchIntent(onIntent: (UniversalListIntent) -> Unit, intent: UniversalListIntent) {
    onIntent(intent)
}

@Composable
private fun StatsEmptyState() {
    EmptyState(
        modifier = Modifier.fillMaxWidth(),
        title = stringResource(R.string.p),
        subtitle = stringResource(R.string.o),
        imageRes = if (!CyreZaTheme.colors.isDark) {
            // Light themes use w or y and dark themes use x or z, taking the first of each pair in
            // high contrast.
            if (CyreZaTheme.colors.isHighContrast) R.drawable.w else R.drawable.y
        } else {
            if (CyreZaTheme.colors.isHighContrast) R.drawable.x else R.drawable.z
        },
        imageSize = 178.dp,
    )
}
