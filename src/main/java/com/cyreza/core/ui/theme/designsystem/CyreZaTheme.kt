package com.cyreza.core.ui.theme.designsystem

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalConfiguration

import com.belderex.core.models.Theme

/**
 * Root theme wrapper of the app.
 * Provides the app's colors and typography via CompositionLocals and wraps the Material 2 [MaterialTheme].
 * Colors can be customized via an optional [Theme].
 */
@Composable
fun CyreZaTheme(
    isDarkMode: Boolean = isSystemInDarkTheme(),
    environmentProfileColor: String? = null,
    theme: Theme? = null,
    content: @Composable () -> Unit,
) {
    // Rebuilt on every recomposition of this composable from the three inputs.
    val appColors = createColors(isDarkMode, theme, environmentProfileColor)
    val appTypography = CyreZaTypography()

    CompositionLocalProvider(
        colorsLocal provides appColors,
        typographyLocal provides appTypography
    ) {
        // Material components get only the stock light or dark palette. paragraphSmall becomes the
        // default text style for all content.
        MaterialTheme(
            colors = if (isDarkMode) darkMaterialColors else lightMaterialColors,
            content = {
                ProvideTextStyle(appTypography.paragraphSmall) { content() }
            }
        )
    }
}

/**
 * Reads whatever the nearest CyreZaTheme provides, or the light defaults if there is none.
 */
object CyreZaTheme {
    val colors: CyreZaColors
        @Composable get() = colorsLocal.current
    val typography: CyreZaTypography
        @Composable get() = typographyLocal.current
    val surfaces: CyreZaSurfaces
        @Composable get() = CyreZaSurfaces(screenBackground = colorsLocal.current.surface)
    val config: CyreZaConfig
        @Composable get() = CyreZaConfig(
            isDarkTheme = colorsLocal.current.isDarkMode,
            isTablet = LocalConfiguration.current.smallestScreenWidthDp >= 600,
        )
}

/** Screen facts next to the colours: the theme's dark flag and whether the device is a tablet. */
class CyreZaConfig(val isDarkTheme: Boolean, val isTablet: Boolean)
