/*
 * Draws a full-width line exactly 1 dp tall by painting a Box's background, with no Material
 * component involved. The color defaults to the theme's outline color, read during composition.
 */
package com.cyreza.core.ui.components.divider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

/**
 * The caller's modifier comes first in the chain, so any size it sets is applied before the width
 * and height added here.
 */
@Composable
fun Divider(
    modifier: Modifier = Modifier,
    color: Color = CyreZaTheme.colors.outline
) = Box(
    modifier = modifier
        .fillMaxWidth()
        .height(1.dp)
        .background(color = color)
)
