/*
 * Adapts one standings row (the team, its position and whether a divider follows) into a universal
 * list item that draws TableRow. The list identifies items through uniqueKey, which is built from
 * the team's title, name and id. By contrast, equals and hashCode compare team, position and
 * divider flag, so an item that keeps its key but moves position compares unequal.
 */
package com.belderex.competitionfeature.compose

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable

import com.belderex.competitionfeature.compose.cells.TableRow
import com.belderex.core.models.TableTeam
import com.cyreza.core.universallist.old_universal_list.UniversalListItem

@ExperimentalAnimationApi
class TableRowListItem(
    private val tableTeam: TableTeam,
    private val position: Int,
    private val showDivider: Boolean
) : UniversalListItem() {

    private val itemType = "table_row_item"

    /**
     * Joins three team fields with underscores, e.g. title "A", teamName "B" and id 7 give
     * "A_B_7".
     */
    val key: String
        get() = "${tableTeam.title}_${tableTeam.teamName}_${tableTeam.id}"

    val payload: String?
        get() = itemType

    override fun uniqueKey(): String = key

    @Composable
    override fun ListComposable() {
        TableRow(tableTeam, position, showDivider)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TableRowListItem) return false

        if (tableTeam != other.tableTeam) return false
        if (position != other.position) return false
        if (showDivider != other.showDivider) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tableTeam.hashCode()
        result = 31 * result + position
        result = 31 * result + showDivider.hashCode()
        return result
    }

    override fun toString(): String =
        "TableRowListItem(tableTeam=$tableTeam, position=$position, showDivider=$showDivider)"
}
