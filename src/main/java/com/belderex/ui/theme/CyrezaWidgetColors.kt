/*
 * Holds one complete widget palette as Glance ColorProviders, plus two mode flags, and exposes the
 * same colors under the shorter names that widget composables read. Each alias below is a getter
 * with no backing field, so it always returns whatever its palette slot holds. Because of that, a
 * copy() that replaces a slot also changes every alias that points at it.
 */
package com.belderex.ui.theme

import androidx.glance.unit.ColorProvider

/**
 * Every slot is a required constructor parameter with no default, so building a palette means
 * supplying all of them. As a data class, its equals, hashCode and copy cover only these
 * parameters, so the aliases never affect equality. The class itself does not read isDarkMode or
 * isCustomTheme; they are only carried along.
 */
data class CyrezaWidgetColors(
    val isDarkMode: Boolean,
    val contentPrimary: ColorProvider,
    val contentInversePrimary: ColorProvider,
    val backgroundPrimary: ColorProvider,
    val backgroundInversePrimary: ColorProvider,
    val contentSecondary: ColorProvider,
    val contentInverseSecondary: ColorProvider,
    val contentTertiary: ColorProvider,
    val contentInverseTertiary: ColorProvider,
    val contentStateDisabled: ColorProvider,
    val contentOnColor: ColorProvider,
    val contentOnColorNonCustomizable: ColorProvider,
    val contentAlwaysLight: ColorProvider,
    val contentAlwaysDark: ColorProvider,
    val contentAccent: ColorProvider,
    val contentAccentAlt: ColorProvider,
    val contentAccentActive: ColorProvider,
    val contentAccentDisabled: ColorProvider,
    val contentAccentPremium: ColorProvider,
    val contentPositive: ColorProvider,
    val contentNegative: ColorProvider,
    val contentWarning: ColorProvider,
    val contentPattern: ColorProvider,
    val contentInversePattern: ColorProvider,
    val contentOpacity: ColorProvider,
    val backgroundSecondary: ColorProvider,
    val backgroundInverseSecondary: ColorProvider,
    val backgroundTertiary: ColorProvider,
    val backgroundInverseTertiary: ColorProvider,
    val backgroundPositive: ColorProvider,
    val backgroundNegative: ColorProvider,
    val backgroundWarning: ColorProvider,
    val backgroundStateDisabled: ColorProvider,
    val backgroundInvertedStateDisabled: ColorProvider,
    val backgroundInactive: ColorProvider,
    val backgroundActive: ColorProvider,
    val backgroundAlwaysLight: ColorProvider,
    val borderDivider: ColorProvider,
    val borderInverseDivider: ColorProvider,
    val backgroundAlwaysDark: ColorProvider,
    val backgroundAccent: ColorProvider,
    val backgroundAccentActive: ColorProvider,
    val backgroundAccentDisabled: ColorProvider,
    val backgroundAccentAlwaysLight: ColorProvider,
    val backgroundHeader: ColorProvider,
    val onHeader: ColorProvider,
    val backgroundPlaceholder: ColorProvider,
    val backgroundOverlay: ColorProvider,
    val borderOpaque: ColorProvider,
    val borderStroke: ColorProvider,
    val borderChip: ColorProvider,
    val borderPositive: ColorProvider,
    val borderAccent: ColorProvider,
    val borderNegative: ColorProvider,
    val borderWarning: ColorProvider,
    val contentOnGradient: ColorProvider,
    val isCustomTheme: Boolean,
    val customThemeSecondary: ColorProvider,
    val bottomBarBackground: ColorProvider,
    val onBottomBar: ColorProvider,
) {
    // The names the widget composables read, on the palette slots they stand for.
    val background: ColorProvider get() = backgroundPrimary
    // The three surface levels follow the palette's order: the widget background is primary, cards
    // are secondary and score areas are tertiary.
    val cardBackground: ColorProvider get() = backgroundSecondary
    val scoreBackground: ColorProvider get() = backgroundTertiary
    // The live marker uses the negative slots, so liveBackground and liveAccent always match the
    // error colors of the same palette.
    val liveBackground: ColorProvider get() = backgroundNegative
    val divider: ColorProvider get() = borderDivider
    // Six aliases, from text to iconTint, all return contentPrimary, so changing that one slot
    // recolors all of them together.
    val text: ColorProvider get() = contentPrimary
    val textPrimary: ColorProvider get() = contentPrimary
    val primaryText: ColorProvider get() = contentPrimary
    val titleText: ColorProvider get() = contentPrimary
    val onSurface: ColorProvider get() = contentPrimary
    val iconTint: ColorProvider get() = contentPrimary
    // Five aliases, including icon, read contentSecondary, so default icons are tinted more softly
    // than iconTint, which uses contentPrimary.
    val textSecondary: ColorProvider get() = contentSecondary
    val secondaryText: ColorProvider get() = contentSecondary
    val subtitleText: ColorProvider get() = contentSecondary
    val onSurfaceVariant: ColorProvider get() = contentSecondary
    val icon: ColorProvider get() = contentSecondary
    // primary, accent and highlight all resolve to contentAccent.
    val primary: ColorProvider get() = contentAccent
    val accent: ColorProvider get() = contentAccent
    val highlight: ColorProvider get() = contentAccent
    // onPrimary reads contentOnColor, not contentOnColorNonCustomizable.
    val onPrimary: ColorProvider get() = contentOnColor
    val liveAccent: ColorProvider get() = contentNegative
}
