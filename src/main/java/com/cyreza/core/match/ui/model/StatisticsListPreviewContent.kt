/*
 * Renders StatisticsList from stats, which must be assigned before invoke or the lateinit read
 * throws.
 */
package com.cyreza.core.match.ui.model

import androidx.compose.runtime.Composable

internal class StatisticsListPreviewContent {
    lateinit var stats: MatchStatsUiState

    @Composable
    operator fun invoke() {
        with(stats) {
            StatisticsList(
                stats = this
            )
        }
    }
}
