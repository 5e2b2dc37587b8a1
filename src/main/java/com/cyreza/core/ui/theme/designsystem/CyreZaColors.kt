/*
 * Builds the app's color palette and the CompositionLocals that carry it. createColors chooses
 * each color from a light or dark source by isDarkMode and lets an optional Theme override the
 * primary and secondary colors when their customized flags are true. It also parses an optional
 * environment-profile color string and derives content colors that contrast with their base
 * colors. All results go positionally into CyreZaColors, which adds read-only aliases computed on
 * each access. The Material light and dark color sets are built once, when the file's top-level
 * values initialize, and take no Theme input.
 */
package com.cyreza.core.ui.theme.designsystem

import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

import com.belderex.core.models.Theme
import com.cyreza.core.ui.util.ensureMinimumContrast
import com.cyreza.core.ui.util.intToColor
import com.cyreza.core.ui.util.pickContrastingColor

/**
 * Static local, so a new value recomposes the whole subtree under the provider. Outside
 * CyreZaTheme it falls back to uncustomized light colors.
 */
val colorsLocal: ProvidableCompositionLocal<CyreZaColors> = staticCompositionLocalOf { defaultColors() }
/**
 * Static local like colorsLocal; outside a provider it yields a default CyreZaTypography.
 */
val typographyLocal: ProvidableCompositionLocal<CyreZaTypography> = staticCompositionLocalOf { defaultTypography() }

val lightPrimary = primaryColorLight()
val darkPrimary = primaryColorDark()

/**
 * Sets only background, surface, onSurface and onBackground; every other Material slot keeps the
 * lightColors default. onSurface and onBackground get the same color.
 */
val lightMaterialColors = lightColors(
    background = backgroundLight(),
    surface = SurfaceLight,
    onSurface = onBackgroundLight(),
    onBackground = onBackgroundLight(),
)

/**
 * Dark counterpart of lightMaterialColors, with the same four overridden slots.
 */
val darkMaterialColors = darkColors(
    background = backgroundDark(),
    surface = SurfaceDark,
    onSurface = onBackgroundDark(),
    onBackground = onBackgroundDark(),
)

/**
 * Light mode with no Theme and no profile string, so primary and secondary use the uncustomized
 * light colors and environmentProfile falls back to SurfaceLight.
 */
private fun defaultColors() = createColors(isDarkMode = false)

private fun defaultTypography() = CyreZaTypography()

@Suppress("LongMethod")
fun createColors(
    isDarkMode: Boolean,
    theme: Theme? = null,
    environmentProfileColor: String? = null,
): CyreZaColors {
    // Same customized branch as primaryColor, but the uncustomized fallback is basePrimaryDark or
    // basePrimaryLight, not primaryColorDark or primaryColorLight. The two values can differ only
    // when the primary is not customized.
    val workingPrimaryColor = if (theme?.primaryCustomized == true) theme.primaryColor.intToColor()
    else if (isDarkMode) basePrimaryDark() else basePrimaryLight()

    // Always the light base primary, whatever the mode or Theme.
    val original = basePrimaryLight()
    // The safe-call comparison with true treats a null theme as not customized. Inside the first
    // branch, theme is smart-cast to non-null. Example: theme = null and isDarkMode = true gives
    // primaryColorDark().
    val primaryColor = when {
        theme?.primaryCustomized == true -> theme.primaryColor.intToColor()
        isDarkMode -> primaryColorDark()
        else -> primaryColorLight()
    }

    // Comes from the shade functions only, so a customized primary does not change primaryDark or
    // primaryContent.
    val primaryDark = if (isDarkMode) primaryShadeDark() else primaryShadeLight()

    val surface = if (isDarkMode) SurfaceDark else SurfaceLight
    // Holds the onBackground source color. The onSurface, onBackground, textPrimary and iconTint
    // getters later return this same value.
    val background = if (isDarkMode) onBackgroundDark() else onBackgroundLight()

    // Secondary accent colors
    val secondary = when {
        // Same null-safe customization check as the primary color.
        theme?.secondaryCustomized == true -> theme.secondaryColor.intToColor()
        isDarkMode -> secondaryDark()
        else -> secondaryLight()
    }

    // Ignores Theme, so it keeps the mode default even when secondary is customized.
    val secondaryVariant = if (isDarkMode) secondaryDark() else secondaryLight()

    // Falls back to the surface color if the color string can't be parsed
    val environmentProfile = environmentProfileColor
        ?.let {
            // A null string skips the let block and falls to surface. A string that parseColor
            // rejects throws, the catch returns null, and the elvis again yields surface. Example:
            // "#FF0000" parses to opaque red, while "not-a-color" gives surface.
            try {
                Color(android.graphics.Color.parseColor(environmentProfileColor))
            } catch (e: Throwable) {
                null
            }

        } ?: surface

    // Computed after the fallback, so the content color always matches whichever background was
    // chosen.
    val environmentProfileContent = environmentProfile.pickContrastingColor()

    val surfaceVariant = if (isDarkMode) surfaceVariantDark() else surfaceVariantLight()
    val textSecondary = if (isDarkMode) TextSecondaryDark else TextSecondaryLight
    val textTertiary = if (isDarkMode) TextTertiaryDark else TextTertiaryLight

    val secondaryContent = when {
        // A customized secondary is adjusted by ensureMinimumContrast against primaryColor, the
        // possibly customized primary. Otherwise this takes the background value.
        theme?.secondaryCustomized == true -> theme.secondaryColor.intToColor().ensureMinimumContrast(primaryColor)
        else -> background
    }

    val border = if (isDarkMode) borderDark() else borderLight()
    val divider = if (isDarkMode) DividerDark else DividerLight
    val scrim = if (isDarkMode) ScrimDark else ScrimLight
    // True if either flag is true. A null theme, or flags that are false, give false. The
    // isHighContrast getter also reports this value.
    val customized = theme?.primaryCustomized == true || theme?.secondaryCustomized == true

    // Contrast is picked against primaryDark, not primaryColor.
    val primaryContent: Color = primaryDark.pickContrastingColor()

    val hintTextSecondary: Color = if (isDarkMode) hintTextSecondaryDark() else hintTextSecondaryLight()

    val disabledBorder: Color = if (isDarkMode) disabledBorderDark() else disabledBorderLight()

    val highlight: Color = if (isDarkMode) HighlightDark else HighlightLight
    val info: Color = if (isDarkMode) infoDark() else infoLight()
    val errorColor: Color = if (isDarkMode) errorDark() else errorLight()
    val warningColor: Color = if (isDarkMode) warningDark() else warningLight()
    val successColor: Color = if (isDarkMode) SuccessDark else SuccessLight

    val hoverBackground: Color = if (isDarkMode) hoverBackgroundDark() else hoverBackgroundLight()
    val pressedBackground: Color = if (isDarkMode) pressedBackgroundDark() else pressedBackgroundLight()
    val disabledText: Color = if (isDarkMode) disabledTextDark() else disabledTextLight()
    val disabledBackground: Color = if (isDarkMode) disabledBackgroundDark() else disabledBackgroundLight()
    val placeholderText: Color = if (isDarkMode) placeholderTextDark() else placeholderTextLight()
    val overlay: Color = if (isDarkMode) OverlayDark else OverlayLight
    val linkColor: Color = if (isDarkMode) linkDark() else linkLight()
    val selectedBackground: Color = if (isDarkMode) selectedBackgroundDark() else selectedBackgroundLight()
    val focusRing: Color = if (isDarkMode) focusRingDark() else focusRingLight()

    // Uses the background functions, the same ones that feed the Material background slot, not the
    // value stored in background above.
    val onPrimary: Color = if (isDarkMode) backgroundDark() else backgroundLight()
    val cardBackground: Color = if (isDarkMode) cardBackgroundDark() else cardBackgroundLight()
    val switchTrack: Color = if (isDarkMode) switchTrackDark() else switchTrackLight()
    val sliderThumb: Color = if (isDarkMode) sliderThumbDark() else sliderThumbLight()
    val chipBackground: Color = if (isDarkMode) chipBackgroundDark() else chipBackgroundLight()
    val tooltip: Color = if (isDarkMode) tooltipDark() else tooltipLight()
    val menu: Color = if (isDarkMode) menuDark() else menuLight()
    val dialog: Color = if (isDarkMode) dialogDark() else dialogLight()
    val snackbar: Color = if (isDarkMode) snackbarDark() else snackbarLight()
    val toolbar: Color = if (isDarkMode) toolbarDark() else toolbarLight()
    val rippleColor: Color = if (isDarkMode) rippleDark() else rippleLight()
    val borderStrong: Color = if (isDarkMode) borderStrongDark() else borderStrongLight()
    val badgeBackground: Color = if (isDarkMode) badgeBackgroundDark() else badgeBackgroundLight()
    val badgeContent: Color = if (isDarkMode) badgeContentDark() else badgeContentLight()
    val inputBackground: Color = if (isDarkMode) inputBackgroundDark() else inputBackgroundLight()

    val progress: Color = if (isDarkMode) progressDark() else progressLight()
    val progressTrack: Color = if (isDarkMode) progressTrackDark() else progressTrackLight()
    val tabBackground: Color = if (isDarkMode) tabBackgroundDark() else tabBackgroundLight()
    val tabIndicator: Color = if (isDarkMode) tabIndicatorDark() else tabIndicatorLight()
    val chipText: Color = if (isDarkMode) chipTextDark() else chipTextLight()
    val cursor: Color = if (isDarkMode) cursorDark() else cursorLight()
    val textSelection: Color = if (isDarkMode) textSelectionDark() else textSelectionLight()
    val linkVisited: Color = if (isDarkMode) linkVisitedDark() else linkVisitedLight()
    val warningText: Color = if (isDarkMode) warningTextDark() else warningTextLight()

    // This is the last field and matches the final constructor parameter.
    val scrollBar: Color = if (isDarkMode) scrollBarDark() else scrollBarLight()

    // Arguments are positional and almost all are Color. Swapping two still compiles, so this
    // order must track the CyreZaColors constructor exactly.
    return CyreZaColors(
        isDarkMode,
        background,
        hintTextSecondary,
        surface,
        disabledBorder,
        highlight,
        info,
        errorColor,
        warningColor,
        successColor,
        secondary,
        secondaryVariant,
        hoverBackground,
        pressedBackground,
        primaryColor,
        textTertiary,
        surfaceVariant,
        textSecondary,
        disabledText,
        disabledBackground,
        placeholderText,
        overlay,
        linkColor,
        selectedBackground,
        focusRing,
        onPrimary,
        cardBackground,
        switchTrack,
        sliderThumb,
        chipBackground,
        tooltip,
        menu,
        dialog,
        snackbar,
        toolbar,
        rippleColor,
        borderStrong,
        badgeBackground,
        badgeContent,
        inputBackground,
        workingPrimaryColor,
        divider,
        scrim,
        original,
        primaryDark,
        primaryContent,
        progress,
        progressTrack,
        tabBackground,
        tabIndicator,
        chipText,
        cursor,
        border,
        textSelection,
        linkVisited,
        warningText,
        customized,
        secondaryContent,
        environmentProfile,
        environmentProfileContent,
        scrollBar,
    )
}

/**
 * The app's colours, built by [createColors] (constructor order = its argument order).
 */
@Immutable
class CyreZaColors(
    val isDarkMode: Boolean,
    val background: Color,
    val hintTextSecondary: Color,
    val surface: Color,
    val disabledBorder: Color,
    val highlight: Color,
    val info: Color,
    val errorColor: Color,
    val warningColor: Color,
    val successColor: Color,
    val secondary: Color,
    val secondaryVariant: Color,
    val hoverBackground: Color,
    val pressedBackground: Color,
    val primaryColor: Color,
    val textTertiary: Color,
    val surfaceVariant: Color,
    val textSecondary: Color,
    val disabledText: Color,
    val disabledBackground: Color,
    val placeholderText: Color,
    val overlay: Color,
    val linkColor: Color,
    val selectedBackground: Color,
    val focusRing: Color,
    val onPrimary: Color,
    val cardBackground: Color,
    val switchTrack: Color,
    val sliderThumb: Color,
    val chipBackground: Color,
    val tooltip: Color,
    val menu: Color,
    val dialog: Color,
    val snackbar: Color,
    val toolbar: Color,
    val rippleColor: Color,
    val borderStrong: Color,
    val badgeBackground: Color,
    val badgeContent: Color,
    val inputBackground: Color,
    val workingPrimaryColor: Color,
    val divider: Color,
    val scrim: Color,
    val original: Color,
    val primaryDark: Color,
    val primaryContent: Color,
    val progress: Color,
    val progressTrack: Color,
    val tabBackground: Color,
    val tabIndicator: Color,
    val chipText: Color,
    val cursor: Color,
    val border: Color,
    val textSelection: Color,
    val linkVisited: Color,
    val warningText: Color,
    val customized: Boolean,
    val secondaryContent: Color,
    val environmentProfile: Color,
    val environmentProfileContent: Color,
    val scrollBar: Color,
) {
    // These members are getters with no backing field, so each read forwards to a constructor
    // property.
    val isDark: Boolean get() = isDarkMode
    val isLight: Boolean get() = !isDarkMode
    val primary: Color get() = primaryColor
    // onSurface, onBackground and textPrimary all return the background field.
    val onSurface: Color get() = background
    val onBackground: Color get() = background
    val textPrimary: Color get() = background
    val outline: Color get() = border
    val accent: Color get() = secondary
    val placeholder: Color get() = placeholderText
    val textDisabled: Color get() = disabledText
    val isDarkTheme: Boolean get() = isDarkMode
    // Mirrors customized, so it is true whenever the Theme customizes the primary or secondary
    // color.
    val isHighContrast: Boolean get() = customized
    // Resolves through textPrimary to the background field.
    val iconTint: Color get() = textPrimary
    val adBackground: Color get() = surface
    // On and off states reuse the success and error colors.
    val onSurfaceOn: Color get() = successColor
    val onSurfaceOff: Color get() = errorColor
    val selectionTint: Color get() = primaryColor
    // Calls pickContrastingColor on every read instead of caching the result.
    val onHighlight: Color get() = highlight.pickContrastingColor()
}
