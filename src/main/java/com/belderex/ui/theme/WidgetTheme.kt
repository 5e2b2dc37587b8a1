/*
 * Gives the Glance widgets one of two fixed colour palettes through a composition local.
 * widgetColors picks the light or dark CyrezaWidgetColors by a single flag, WidgetTheme provides
 * that pick to everything composed inside it, and widget composables read
 * LocalCyrezaWidgetColors.current to colour their text, backgrounds and borders. Both palettes are
 * private top-level values built once, so each call with the same flag returns the same instance.
 * Every colour is a ColorProvider around one fixed Color, so a palette does not follow the system
 * theme by itself; switching takes a new isDarkMode.
 */
package com.belderex.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.glance.unit.ColorProvider

/**
 * The widget palette of the current composition. Outside a [WidgetTheme] it is the light palette.
 */
val LocalCyrezaWidgetColors = staticCompositionLocalOf { widgetColors(isDarkMode = false) }

/**
 * Gives the widget content below it the light or dark widget palette, as the system's night mode
 * asks (see [CyrezaGlanceTheme.isDarkMode]).
 */
@Composable
fun WidgetTheme(isDarkMode: Boolean, content: @Composable () -> Unit) {
    // The local is static, so a change of isDarkMode recomposes all of content rather than only
    // the composables that read the palette. Because widgetColors hands out one of two shared
    // instances, an unchanged flag provides the very same object again. Example: isDarkMode = true
    // provides darkWidgetColors, and a text drawn in contentPrimary then takes the value the light
    // palette keeps in contentInversePrimary.
    CompositionLocalProvider(
        LocalCyrezaWidgetColors provides widgetColors(isDarkMode),
        content = content,
    )
}

/**
 * The widgets' fixed palettes: dark text on white in light mode, light text on near-black in dark
 * mode, a blue accent, and red, green and yellow for negative, positive and warning states.
 */
fun widgetColors(isDarkMode: Boolean): CyrezaWidgetColors =
    if (isDarkMode) darkWidgetColors else lightWidgetColors

/**
 * The light palette. It mirrors darkWidgetColors slot for slot: every colour with an Inverse twin
 * (the primary, secondary, tertiary and pattern content colours, the primary, secondary and
 * tertiary backgrounds, and borderDivider) holds here the value its twin holds there, and
 * backgroundStateDisabled swaps the same way with backgroundInvertedStateDisabled. For example
 * contentSecondary here equals contentInverseSecondary in the dark palette, and
 * contentInverseSecondary here equals contentSecondary there. Editing one side of such a pair in
 * one palette needs the matching edit in the other to keep the swap.
 */
private val lightWidgetColors = CyrezaWidgetColors(
        isDarkMode = false,
        contentPrimary = ColorProvider(Color(0xFF1B1B1F)),
        contentInversePrimary = ColorProvider(Color(0xFFF2F2F5)),
        backgroundPrimary = ColorProvider(Color(0xFFFFFFFF)),
        backgroundInversePrimary = ColorProvider(Color(0xFF1B1B1F)),
        contentSecondary = ColorProvider(Color(0xFF6B6B73)),
        contentInverseSecondary = ColorProvider(Color(0xFFB0B0B8)),
        contentTertiary = ColorProvider(Color(0xFF6B6B73)),
        contentInverseTertiary = ColorProvider(Color(0xFFB0B0B8)),
        contentStateDisabled = ColorProvider(Color(0xFF6B6B73)),
        contentOnColor = ColorProvider(Color(0xFFFFFFFF)),
        contentOnColorNonCustomizable = ColorProvider(Color(0xFFFFFFFF)),
        contentAlwaysLight = ColorProvider(Color(0xFFFFFFFF)),
        contentAlwaysDark = ColorProvider(Color(0xFF121212)),
        contentAccent = ColorProvider(Color(0xFF1E88E5)),
        contentAccentAlt = ColorProvider(Color(0xFF1E88E5)),
        contentAccentActive = ColorProvider(Color(0xFF1E88E5)),
        contentAccentDisabled = ColorProvider(Color(0xFF1E88E5)),
        contentAccentPremium = ColorProvider(Color(0xFF1E88E5)),
        contentPositive = ColorProvider(Color(0xFF2E7D32)),
        contentNegative = ColorProvider(Color(0xFFD32F2F)),
        contentWarning = ColorProvider(Color(0xFFF9A825)),
        contentPattern = ColorProvider(Color(0xFF6B6B73)),
        contentInversePattern = ColorProvider(Color(0xFFB0B0B8)),
        contentOpacity = ColorProvider(Color(0xFF6B6B73)),
        backgroundSecondary = ColorProvider(Color(0xFFF1F1F4)),
        backgroundInverseSecondary = ColorProvider(Color(0xFF2A2A30)),
        backgroundTertiary = ColorProvider(Color(0xFFF1F1F4)),
        backgroundInverseTertiary = ColorProvider(Color(0xFF2A2A30)),
        backgroundPositive = ColorProvider(Color(0xFFE3F4E4)),
        backgroundNegative = ColorProvider(Color(0xFFFDE7E7)),
        backgroundWarning = ColorProvider(Color(0xFFFFF4D6)),
        backgroundStateDisabled = ColorProvider(Color(0xFFF1F1F4)),
        backgroundInvertedStateDisabled = ColorProvider(Color(0xFF2A2A30)),
        backgroundInactive = ColorProvider(Color(0xFFF1F1F4)),
        backgroundActive = ColorProvider(Color(0xFFFFFFFF)),
        backgroundAlwaysLight = ColorProvider(Color(0xFFFFFFFF)),
        borderDivider = ColorProvider(Color(0xFFE0E0E6)),
        borderInverseDivider = ColorProvider(Color(0xFF3A3A42)),
        backgroundAlwaysDark = ColorProvider(Color(0xFF121212)),
        backgroundAccent = ColorProvider(Color(0xFF1E88E5)),
        backgroundAccentActive = ColorProvider(Color(0xFF1E88E5)),
        backgroundAccentDisabled = ColorProvider(Color(0xFF1E88E5)),
        backgroundAccentAlwaysLight = ColorProvider(Color(0xFFFFFFFF)),
        backgroundHeader = ColorProvider(Color(0xFFF1F1F4)),
        onHeader = ColorProvider(Color(0xFF1B1B1F)),
        backgroundPlaceholder = ColorProvider(Color(0xFFF1F1F4)),
        backgroundOverlay = ColorProvider(Color(0x99000000)),
        borderOpaque = ColorProvider(Color(0xFFE0E0E6)),
        borderStroke = ColorProvider(Color(0xFFE0E0E6)),
        borderChip = ColorProvider(Color(0xFFE0E0E6)),
        borderPositive = ColorProvider(Color(0xFF2E7D32)),
        borderAccent = ColorProvider(Color(0xFF1E88E5)),
        borderNegative = ColorProvider(Color(0xFFD32F2F)),
        borderWarning = ColorProvider(Color(0xFFF9A825)),
        contentOnGradient = ColorProvider(Color(0xFFFFFFFF)),
        isCustomTheme = false,
        customThemeSecondary = ColorProvider(Color(0xFFF1F1F4)),
        bottomBarBackground = ColorProvider(Color(0xFFFFFFFF)),
        onBottomBar = ColorProvider(Color(0xFF1B1B1F)),
)

/**
 * The dark palette. Within each palette several slots repeat another: backgroundActive and
 * bottomBarBackground equal backgroundPrimary; onHeader and onBottomBar equal contentPrimary;
 * backgroundHeader, backgroundPlaceholder, backgroundInactive, backgroundStateDisabled and
 * customThemeSecondary equal backgroundSecondary; contentStateDisabled and contentOpacity equal
 * contentSecondary; borderOpaque, borderStroke and borderChip equal borderDivider. The accent,
 * positive, negative and warning content and border colours, the always-light and always-dark
 * slots, contentOnColor, contentOnGradient, backgroundOverlay and isCustomTheme are the same in
 * both palettes, while backgroundPositive, backgroundNegative and backgroundWarning have their own
 * dark values.
 */
private val darkWidgetColors = CyrezaWidgetColors(
        isDarkMode = true,
        contentPrimary = ColorProvider(Color(0xFFF2F2F5)),
        contentInversePrimary = ColorProvider(Color(0xFF1B1B1F)),
        backgroundPrimary = ColorProvider(Color(0xFF1B1B1F)),
        backgroundInversePrimary = ColorProvider(Color(0xFFFFFFFF)),
        contentSecondary = ColorProvider(Color(0xFFB0B0B8)),
        contentInverseSecondary = ColorProvider(Color(0xFF6B6B73)),
        contentTertiary = ColorProvider(Color(0xFFB0B0B8)),
        contentInverseTertiary = ColorProvider(Color(0xFF6B6B73)),
        contentStateDisabled = ColorProvider(Color(0xFFB0B0B8)),
        contentOnColor = ColorProvider(Color(0xFFFFFFFF)),
        contentOnColorNonCustomizable = ColorProvider(Color(0xFFFFFFFF)),
        contentAlwaysLight = ColorProvider(Color(0xFFFFFFFF)),
        contentAlwaysDark = ColorProvider(Color(0xFF121212)),
        contentAccent = ColorProvider(Color(0xFF1E88E5)),
        contentAccentAlt = ColorProvider(Color(0xFF1E88E5)),
        contentAccentActive = ColorProvider(Color(0xFF1E88E5)),
        contentAccentDisabled = ColorProvider(Color(0xFF1E88E5)),
        contentAccentPremium = ColorProvider(Color(0xFF1E88E5)),
        contentPositive = ColorProvider(Color(0xFF2E7D32)),
        contentNegative = ColorProvider(Color(0xFFD32F2F)),
        contentWarning = ColorProvider(Color(0xFFF9A825)),
        contentPattern = ColorProvider(Color(0xFFB0B0B8)),
        contentInversePattern = ColorProvider(Color(0xFF6B6B73)),
        contentOpacity = ColorProvider(Color(0xFFB0B0B8)),
        backgroundSecondary = ColorProvider(Color(0xFF2A2A30)),
        backgroundInverseSecondary = ColorProvider(Color(0xFFF1F1F4)),
        backgroundTertiary = ColorProvider(Color(0xFF2A2A30)),
        backgroundInverseTertiary = ColorProvider(Color(0xFFF1F1F4)),
        backgroundPositive = ColorProvider(Color(0xFF1F3B22)),
        backgroundNegative = ColorProvider(Color(0xFF4A1C1C)),
        backgroundWarning = ColorProvider(Color(0xFF4A3D14)),
        backgroundStateDisabled = ColorProvider(Color(0xFF2A2A30)),
        backgroundInvertedStateDisabled = ColorProvider(Color(0xFFF1F1F4)),
        backgroundInactive = ColorProvider(Color(0xFF2A2A30)),
        backgroundActive = ColorProvider(Color(0xFF1B1B1F)),
        backgroundAlwaysLight = ColorProvider(Color(0xFFFFFFFF)),
        borderDivider = ColorProvider(Color(0xFF3A3A42)),
        borderInverseDivider = ColorProvider(Color(0xFFE0E0E6)),
        backgroundAlwaysDark = ColorProvider(Color(0xFF121212)),
        backgroundAccent = ColorProvider(Color(0xFF1E88E5)),
        backgroundAccentActive = ColorProvider(Color(0xFF1E88E5)),
        backgroundAccentDisabled = ColorProvider(Color(0xFF1E88E5)),
        backgroundAccentAlwaysLight = ColorProvider(Color(0xFFFFFFFF)),
        backgroundHeader = ColorProvider(Color(0xFF2A2A30)),
        onHeader = ColorProvider(Color(0xFFF2F2F5)),
        backgroundPlaceholder = ColorProvider(Color(0xFF2A2A30)),
        backgroundOverlay = ColorProvider(Color(0x99000000)),
        borderOpaque = ColorProvider(Color(0xFF3A3A42)),
        borderStroke = ColorProvider(Color(0xFF3A3A42)),
        borderChip = ColorProvider(Color(0xFF3A3A42)),
        borderPositive = ColorProvider(Color(0xFF2E7D32)),
        borderAccent = ColorProvider(Color(0xFF1E88E5)),
        borderNegative = ColorProvider(Color(0xFFD32F2F)),
        borderWarning = ColorProvider(Color(0xFFF9A825)),
        contentOnGradient = ColorProvider(Color(0xFFFFFFFF)),
        isCustomTheme = false,
        customThemeSecondary = ColorProvider(Color(0xFF2A2A30)),
        bottomBarBackground = ColorProvider(Color(0xFF1B1B1F)),
        onBottomBar = ColorProvider(Color(0xFFF2F2F5)),
)
