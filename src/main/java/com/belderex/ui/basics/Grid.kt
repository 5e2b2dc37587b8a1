/*
 * Lays out composable items in a fixed-column grid: items are first chunked into rows, the short
 * last row is padded with blank cells, then each row draws equal-weight boxes spaced by spacing.
 */
package com.belderex.ui.basics

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun Grid(
    modifier: Modifier = Modifier,
    columns: Int,
    spacing: Dp = 1.dp,
    items: List<@Composable () -> Unit>,
    flush: Boolean = false,
) {
    // Split the items into rows of `columns` entries each
    val itemGrid = mutableListOf<MutableList<@Composable () -> Unit>>()
    // A row closes once it holds columns items; e.g. 5 items with columns 2 give rows of 2, 2 and
    // 1.
    var rowIndex = 0
    items.forEach { item ->
        if (itemGrid.count() <= rowIndex) {
            itemGrid.add(mutableListOf())
        }
        itemGrid[rowIndex].add(item)
        if (itemGrid[rowIndex].count() >= columns) {
            rowIndex++
        }
    }
    // The isNotEmpty check keeps last() from throwing on no items; blank filler cells keep every
    // row at columns equal widths, so cells align.
    if (itemGrid.isNotEmpty() && itemGrid.last().count() < columns) {
        while (itemGrid.last().count() < columns) {
            itemGrid.last().add {
                Text("")
            }
        }
    }

    // Outer half-spacing plus each cell's half-spacing gives a full spacing gap at edges and
    // between cells; flush drops the outer horizontal part.
    Column(modifier = modifier.padding(horizontal = if (flush) 0.dp else spacing / 2, vertical = spacing / 2)) {
        itemGrid.forEach { items ->
            Row {
                items.forEachIndexed { idx, item ->
                    Box(
                        modifier = Modifier
                            .padding(vertical = spacing / 2)
                            .then(
                                if (flush) {
                                    // Flush puts the whole gap before every cell but the first, so
                                    // rows touch both edges.
                                    Modifier.padding(start = if (idx == 0) 0.dp else spacing)
                                } else {
                                    Modifier.padding(horizontal = spacing / 2)
                                }
                            )
                            .weight(1f),
                    ) {
                        item()
                    }
                }
            }
        }
    }
}
