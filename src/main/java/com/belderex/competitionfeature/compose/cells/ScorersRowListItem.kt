/*
 * Adapts a Scorer, its badge indicator and its divider flag into a universal list entry that draws
 * the Scorer composable. The key is built from name, position and player id. Equality and the hash
 * instead compare all three constructor values, so an item whose indicator or divider changes
 * keeps its key but is no longer equal.
 */
package com.belderex.competitionfeature.compose.cells

import androidx.compose.runtime.Composable
import coil.annotation.ExperimentalCoilApi
import com.belderex.core.models.Scorer
import com.cyreza.core.universallist.old_universal_list.UniversalListItem

@ExperimentalCoilApi
class ScorersRowListItem(private val scorer: Scorer, private val indicator: Int, private val showDivider: Boolean) : UniversalListItem() {

    @Composable
    override fun ListComposable() {
        Scorer(scorer, indicator, showDivider)
    }

    override fun uniqueKey(): String {
        // For example, name A, position 3 and a null playerId give scorers_A_3_null.
        return "scorers_${scorer.playerName}_${scorer.position}_${scorer.playerId}"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScorersRowListItem) return false

        if (scorer != other.scorer) return false
        if (indicator != other.indicator) return false
        if (showDivider != other.showDivider) return false

        return true
    }

    override fun hashCode(): Int {
        var result = scorer.hashCode()
        // This uses the usual 31-multiplier combination over the same three values equals
        // compares, so equal items hash alike.
        result = 31 * result + indicator
        result = 31 * result + showDivider.hashCode()
        return result
    }

    override fun toString(): String {
        return "ScorersRowListItem(scorer=$scorer, indicator=$indicator, showDivider=$showDivider)"
    }
}
