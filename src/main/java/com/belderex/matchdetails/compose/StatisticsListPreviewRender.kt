/*
 * Holds a MatchStats for rendering StatisticsList; stats must be set before render, or !! throws.
 */
package com.belderex.matchdetails.compose

import androidx.compose.runtime.Composable
import com.belderex.core.models.MatchStats

internal class StatisticsListPreviewRender {
    var stats: MatchStats? = null

    @Composable
    fun render() {
        StatisticsList(stats = stats!!)
    }
}
