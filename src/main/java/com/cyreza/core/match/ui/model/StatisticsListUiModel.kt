/*
 * Shows a MatchStatsUiState as a universal list entry through StatisticsList. The onIntent
 * callback is not passed on.
 */
package com.cyreza.core.match.ui.model

import com.cyreza.core.universallist.ui.model.UniversalListIntent
import androidx.compose.runtime.Composable
import com.cyreza.core.universallist.ui.model.UniversalListUIModel

data class StatisticsListUiModel(
    val stats: MatchStatsUiState
): UniversalListUIModel() {
    /**
     * Equal stats give equal keys. Because the key is declared in the body, it is left out of the
     * generated equals and hashCode.
     */
    override var key: String = "stats_${stats.hashCode()}"

    @Composable
    override fun ListItem(onIntent: (UniversalListIntent) -> Unit) {
        StatisticsList(
            stats = stats
        )
    }
}
