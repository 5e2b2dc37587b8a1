/*
 * Loads images through Coil's rememberAsyncImagePainter and picks one of two sources by dark or
 * light theme, either from the theme colors or from an override flag. It also holds selectByTheme,
 * the generic theme switch that Chip uses for its colors.
 */
package com.cyreza.core.ui.components

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import coil.compose.rememberAsyncImagePainter
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

/**
 * Shows lightImage unless the theme is dark, and passes an optional colorFilter to the Image.
 */
@Composable
fun DarkLightImage(
    modifier: Modifier = Modifier,
    colorFilter: ColorFilter? = null,
    lightImage: Any?,
    darkImage: Any?,
    contentDescription: String = ""
) {
    Image(
        painter = rememberAsyncImagePainter(
            if (!CyreZaTheme.colors.isDark) lightImage else darkImage,
        ),
        contentDescription = contentDescription,
        modifier = modifier,
        colorFilter = colorFilter
    )
}

/**
 * Unlike the other overload, the pair puts the dark source first, and callers can force either
 * source through isDark.
 */
@Composable
fun DarkLightImage(
    modifier: Modifier = Modifier,
    data: Pair<Any?, Any?>,
    contentDescription: String = "",
    isDark: Boolean = CyreZaTheme.colors.isDark
) {
    // For example, Pair(nightLogo, dayLogo) shows nightLogo when isDark is true.
    val dark = data.first
    val light = data.second

    Image(
        painter = rememberAsyncImagePainter(
            if (isDark) dark else light
        ),
        contentDescription = contentDescription,
        modifier = modifier,
    )
}

/**
 * Returns [darkValue] when the dark theme is active, otherwise [lightValue].
 */
@Composable
fun <T> selectByTheme(lightValue: T, darkValue: T, darkTheme: Boolean = CyreZaTheme.colors.isDark): T {
    return if (darkTheme) darkValue else lightValue
}
