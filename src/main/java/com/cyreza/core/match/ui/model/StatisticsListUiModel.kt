package com.cyreza.core.match.ui.model

import androidx.compose.runtime.Composable
import com.belderex.core.universalist.UniversalListUIModel

data class StatisticsListUiModel(
    val stats: MatchStatsUiState
): UniversalListUIModel() {
    /**
     * The key is derived from stats.hashCode(), so stats with equal hashes get the same key.
     */
    override var key: String = "stats_${stats.hashCode()}"

    @Composable
    override fun ListItem(onIntent: (Any) -> Unit) {
        StatisticsList(
            stats = stats
        )
    }
}
