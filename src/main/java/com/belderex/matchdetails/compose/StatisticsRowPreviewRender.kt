/*
 * Renders one StatisticsRow from stat with bars shown; stat must be set before render.
 */
package com.belderex.matchdetails.compose

import androidx.compose.runtime.Composable
import com.belderex.core.models.MatchStat

internal class StatisticsRowPreviewRender {
    var stat: MatchStat? = null

    @Composable
    fun render() {
        StatisticsRow(stat = stat!!, true)
    }
}
