/*
 * Lays out dots from right to left and cuts the width down to whole dots, so the oldest children
 * are skipped rather than clipped. measure sizes the row and passes the reversed placeables to
 * placePlaceables, which positions each one.
 */
package com.belderex.matchdetails.compose.penaltydetails

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtLeast

/**
 * MeasurePolicy for drawing penalty shots in a team row.
 * Places the shots from the right edge, leaving out those that do not fit the width.
 */
internal object TeamPenaltyDotsMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // The list is reversed so the last child sits at the right edge; first() below needs at
        // least one child.
        val placeables = measurables.map { measurable -> measurable.measure(constraints) }.reversed()
        val placeableWidth = placeables.first().width
        // Rounds the max width down to a whole multiple of one dot's width: 70 with 16-wide dots
        // gives 64, so five dots (80 in total) get totalWidth 64.
        val availableWidth: Int = placeableWidth * (constraints.maxWidth / placeableWidth.coerceAtLeast(1))
        val overflowWidth = placeables.fold(0) { acc, placeable ->
            (acc + placeable.width * 1f).roundToInt()
        }
        val totalWidth = min(availableWidth, overflowWidth)
        return layout(
            width = totalWidth,
            height = constraints.maxHeight,
        ) {
            placeables.placePlaceables(
                totalWidth = totalWidth,
                constraints = constraints,
                placementScope = this,
            )
        }
    }

    private fun List<Placeable>.placePlaceables(
        totalWidth: Int,
        constraints: Constraints,
        placementScope: Placeable.PlacementScope,
    ) = with(placementScope) {
        var currentWidth = totalWidth
        forEach { placeable ->
            if (currentWidth - placeable.width >= 0) {
                placeable.placeRelative(
                    x = currentWidth - placeable.width,
                    y = constraints.maxHeight / 2 - placeable.height / 2,
                )
            }
            // The width is subtracted even for a skipped dot, so once one misses, every earlier
            // child misses too; in the example the dots land at x = 48, 32, 16 and 0, and the
            // first child is dropped.
            currentWidth -= placeable.width
        }
    }
}
