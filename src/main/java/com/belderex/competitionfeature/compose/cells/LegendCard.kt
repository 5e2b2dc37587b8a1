/*
 * Stacks legend entries in one card, drawing each entry through LegendDetail.
 */
package com.belderex.competitionfeature.compose.cells

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.belderex.core.models.LegendDetail
import com.belderex.ui.basics.SquareCard
import com.cyreza.core.ui.components.Divider

@Composable
fun LegendCard(legend: List<LegendDetail>, modifier: Modifier = Modifier) {
    SquareCard(modifier) {
        Column {
            for ((index, detail) in legend.withIndex()) {
                LegendDetail(detail = detail)
                // Dividers go only between entries: three entries get two, after indices 0 and 1,
                // and an empty list draws nothing.
                if (index != legend.size - 1) {
                    Divider()
                }
            }
        }
    }
}
