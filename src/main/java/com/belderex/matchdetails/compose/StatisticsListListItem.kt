/*
 * Wraps match statistics as a parcelable universal-list row that renders them through
 * StatisticsList.
 */
package com.belderex.matchdetails.compose

import android.os.Parcelable
import androidx.compose.runtime.Composable
import com.belderex.core.models.MatchStats
import com.cyreza.core.universallist.old_universal_list.UniversalListItem
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class StatisticsListListItem(
    private val stats: MatchStats
) : UniversalListItem(), Parcelable {

    @Composable
    override fun ListComposable() {
        StatisticsList(stats)
    }

    override fun uniqueKey(): String {
        // The key follows stats.hashCode(), so any two stats objects with equal hash codes share a
        // key.
        return "stats_${stats.hashCode()}"
    }
}
