/*
 * Wraps a list of legend entries as a universal-list row that draws them all in one legend card
 * and keys itself by a fixed prefix plus an optional postfix.
 */
package com.belderex.competitionfeature.compose

import androidx.compose.runtime.Composable
import com.belderex.core.models.LegendDetail
import com.cyreza.core.competition.ui.components.table.LegendCard
import com.cyreza.core.competition.ui.model.LegendCardUiState
import com.cyreza.core.competition.ui.model.LegendDetailUiState
import com.cyreza.core.universallist.old_universal_list.UniversalListItem

data class LegendListItem(
    val legend: List<LegendDetail>,
    val listKeyPostfix: String?
) : UniversalListItem() {

    @Composable
    override fun ListComposable() {
        LegendCard(LegendCardUiState(legend.map { LegendDetailUiState(it.id, it.color, it.colorDark, it.description) }))
    }

    /**
     * A null postfix gives just "legend", and a postfix "x" gives "legend_x", so two items with
     * the same postfix get the same key.
     */
    override fun uniqueKey(): String =
        "legend" + if (listKeyPostfix != null) "_$listKeyPostfix" else ""

}
