package com.belderex.ui.basics

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier
import coil.compose.rememberAsyncImagePainter
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

/**
 * Shows a different image depending on the current theme determined by [selectByTheme].
 * @param lightImage Image to select if the theme is light.
 * @param darkImage Image to select if the theme is dark.
 */
@Composable
public fun DarkLightImage(
    modifier: Modifier = Modifier,
    lightImage: Any?,
    darkImage: Any?,
    contentDescription: String = "",
) {
    // The theme comes from the default argument of selectByTheme, read from
    // CyreZaTheme.colors.isDark at this call.
    Image(
        painter = rememberAsyncImagePainter(selectByTheme(lightValue = lightImage, darkValue = darkImage)),
        contentDescription = contentDescription,
        modifier = modifier
    )
}

/**
 * Allows for the same behavior like [DarkLightImage] but ensures that both images have the
 * same type. The first image of [data] is shown if [isDarkTheme] is true, the second otherwise.
 */
@Composable
public fun<T> DarkLightImage(
    modifier: Modifier = Modifier,
    data: Pair<T, T>,
    contentDescription: String = "",
    isDarkTheme: Boolean = CyreZaTheme.colors.isDark
) {
    // Pair order is dark first, light second, so data.first goes to darkValue.
    Image(
        painter = rememberAsyncImagePainter(selectByTheme(lightValue = data.second, darkValue = data.first, darkTheme = isDarkTheme)),
        contentDescription = contentDescription,
        modifier = modifier
    )
}

/**
 * Returns [dark] if the current theme is dark, else [light].
 */
@Composable
public fun <T> theme(light: T, dark: T): T = if (CyreZaTheme.colors.isDark) dark else light

/**
 * Inlined and non-restartable, so the default theme lookup is evaluated within the calling
 * composable.
 */
@NonRestartableComposable
@Suppress("NOTHING_TO_INLINE")
@Composable
private inline fun selectByTheme(
    lightValue: Any?,
    darkValue: Any?,
    darkTheme: Boolean = CyreZaTheme.colors.isDark
): Any? = if (darkTheme) darkValue else lightValue
