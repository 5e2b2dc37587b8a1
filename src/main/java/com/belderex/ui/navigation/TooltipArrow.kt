/*
 * Defines a triangular outline for a tooltip arrow that points up, with its apex at the top centre
 * and its base along the bottom edge.
 */
package com.belderex.ui.navigation

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class TooltipArrow : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val trianglePath = Path().apply {
            moveTo(size.width / 2, 0f)
            lineTo(size.width, size.height)
            lineTo(0f, size.height)
        }

        // It uses a Generic outline because a triangle is neither a rectangle nor a rounded
        // rectangle.
        return Outline.Generic(trianglePath)
    }
}
