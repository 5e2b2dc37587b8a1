/*
 * Draws a small filled circle, 8dp across, in the given colour, as the dot shown beside a title.
 */
package com.cyreza.core.ui.components.title

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The round live dot beside a title. */
@Composable
fun Indicator(color: Color, modifier: Modifier = Modifier) {
    // The background is clipped to CircleShape, so the square 8dp box shows as a round dot.
    Box(modifier = modifier.size(8.dp).background(color = color, shape = CircleShape))
}
