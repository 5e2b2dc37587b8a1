package com.cyreza.core.ui.util

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.unit.dp
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

/** Mixes this colour with [other]; ratio 0 keeps this colour, 1 gives [other]. */
fun Color.blendColors(other: Color, ratio: Float = 0.5f): Color = lerp(this, other, ratio)

/** This colour, made readable on the current theme's surface. */
@Composable
fun Color.themeAdjusted(): Color = ensureMinimumContrast(CyreZaTheme.colors.surface)

/** The tab row of a screen spans the full width. */
fun Modifier.tabRowModifier(): Modifier = fillMaxWidth()

/** Base look of a chip: clipped to a circle shape, at least 48dp high. */
fun Modifier.applyBaseStyle(): Modifier = clip(CircleShape).defaultMinSize(minHeight = 48.dp)
