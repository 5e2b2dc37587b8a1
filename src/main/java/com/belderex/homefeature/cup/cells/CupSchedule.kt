/*
 * Draws a cup schedule in one column, in two passes over the same list. Entries whose card type is
 * "group" become GroupCard cells in a grid. Each "finals" entry with a non-null finals list then
 * becomes its own elevated card, with its title above its final rounds. Entries of any other card
 * type are not drawn.
 */
package com.belderex.homefeature.cup.cells

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.unit.dp
import com.belderex.core.R
import com.belderex.core.models.MatchSchedule
import com.belderex.ui.basics.Grid
import com.belderex.ui.composition_locals.LocalSidePanelWidth
import com.cyreza.core.ui.components.card.SquareCard
import com.cyreza.core.ui.components.divider.Divider
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
fun CupSchedule(schedule: List<MatchSchedule>) {

    // When this boolean resource is true, finals cards get no horizontal padding; otherwise they
    // get 8dp on each side.
    val isCupMode = booleanResource(id = R.bool.a)

    Column {
        // The column count follows the side panel width: a width of 0.dp gives 2 columns, and any
        // other width gives 3.
        val numberOfCellsPerRow = if (LocalSidePanelWidth.current == 0.dp) 2 else 3

        Grid(
            columns = numberOfCellsPerRow,
            spacing = 8.dp,
            items = schedule.filter { it.cardType == "group" }.map { @Composable { GroupCard(it) } },
        )

        schedule.filter { it.cardType == "finals" && it.finals != null }.forEach {
            SquareCard(
                modifier = Modifier
                    .padding(
                        horizontal = if (isCupMode) 0.dp else 8.dp,
                        vertical = 0.dp,
                    ),
                elevation = 4.dp,
            ) {
                Column {
                    // The finals property is read again here, so the null check is repeated with
                    // let rather than relying on the earlier filter.
                    it.finals?.let { finals ->
                        Text(
                            text = it.title,
                            style = CyreZaTheme.typography.title,
                            modifier = Modifier
                                .padding(
                                    start = 16.dp,
                                    top = 16.dp,
                                )
                        )

                        // A divider goes before every item except the first, so three finals give
                        // two dividers.
                        finals.forEachIndexed { index, cupFinal ->
                            if (index != 0) {
                                Divider()
                            }
                            FinalListItem(cupFinal)
                        }
                    }
                }
            }
        }
    }
}
