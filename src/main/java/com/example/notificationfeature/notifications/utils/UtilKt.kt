/*
 * Compose helpers: one converts a color string to an ARGB Int, passing the design-system default
 * color as the fallback, and the other caps height at large font scales.
 */
package com.example.notificationfeature.notifications.utils

import androidx.compose.foundation.layout.heightIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.cyreza.core.ui.theme.designsystem.DefaultColor
import com.cyreza.core.ui.util.toArgbInt
import com.cyreza.core.ui.util.toColorOrDefault

fun parseColorToArgb(color: String): Int {
    return color.toColorOrDefault(Color(DefaultColor.toArgbInt()))
        .toArgbInt()
}

fun Modifier.applyMaxHeightForSmallFonts(
    fontScale: Float,
    isTablet: Boolean
): Modifier {
    // On phones only, a font scale above 1.3 caps the height at 96dp.
    if (!isTablet && fontScale > 1.3) {
        return this.heightIn(max = 96.dp)
    }
    return this
}
