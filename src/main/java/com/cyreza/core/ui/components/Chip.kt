/*
 * Draws a 48dp circular clickable chip filled with a given color, and uses selectByTheme to choose
 * the fill and the border for the active theme.
 */
package com.cyreza.core.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.ui.util.applyShadow

/**
 * By default the border is the theme outline color in light theme and the chip color itself in
 * dark theme, where it stays fully opaque while the fill is dimmed.
 */
@Composable
fun Chip(
    color: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    borderColor: Color = selectByTheme(
        lightValue = CyreZaTheme.colors.outline,
        darkValue = color
    ),
    content: @Composable () -> Unit
) {
    // In dark theme the fill is the given color at 40% alpha. Clip comes before clickable, so the
    // press indication stays inside the circle.
    Box(
        modifier = modifier
            .applyShadow()
            .background(
                color = selectByTheme(
                    lightValue = color,
                    darkValue = color.copy(alpha = 0.4f)
                ),
                shape = CircleShape
            )
            .border(
                width = 1.dp,
                color = borderColor,
                shape = CircleShape
            )
            .clip(CircleShape)
            .clickable(
                onClick = onClick
            )
            .size(48.dp, 48.dp),
        contentAlignment = Alignment.Center
    ) {
        // The content is centered inside the 48dp circle.
        content()
    }
}
