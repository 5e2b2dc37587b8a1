package com.belderex.competitionfeature.compose

import androidx.compose.runtime.Composable
import com.belderex.competitionfeature.compose.cells.LegendCard
import com.belderex.core.models.LegendDetail
import com.cyreza.core.universallist.old_universal_list.UniversalListItem

data class LegendListItem(
    val legend: List<LegendDetail>,
    val listKeyPostfix: String?
) : UniversalListItem() {

    @Composable
    override fun ListComposable() {
        LegendCard(legend = legend)
    }

    /**
     * A null postfix gives "legend" and postfix "a" gives "legend_a", so several legends in one
     * list can get distinct keys.
     */
    override fun uniqueKey(): String =
        "legend" + if (listKeyPostfix != null) "_$listKeyPostfix" else ""

}
