package com.cyreza.core.ui.theme.designsystem

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily

/** The app's own primary colour (light theme), the one a team theme replaces. */
val DefaultThemeLightColor: Color get() = basePrimaryLight()

/** The app's own primary colour (dark theme). */
val DefaultThemeDarkColor: Color get() = basePrimaryDark()

/** The app's text font family. */
val CyreZaFontFamily: FontFamily get() = multiWeightFamily

/** Background colours of whole screens, read as CyreZaTheme.surfaces. */
class CyreZaSurfaces(val screenBackground: Color)
