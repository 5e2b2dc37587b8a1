package com.cyreza.core.ui.util

import android.graphics.Color as AndroidColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.core.graphics.ColorUtils
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

/**
 * Null, blank or unparseable strings all yield fallbackColor, because parseColor throws
 * IllegalArgumentException on formats it does not recognise.
 */
fun String?.toColorOrFallback(fallbackColor: Color): Color {
    // Check if the string is null or blank
    return if (isNullOrBlank()) {
        fallbackColor
    } else {
        try {
            Color(android.graphics.Color.parseColor(this))
        } catch (e: Exception) {
            fallbackColor
        }
    }
}

/**
 * Works like toColorOrFallback on a non-null receiver. Blank input fails parsing and returns the
 * fallback.
 */
fun String.toColor(fallbackColor: Color = Color.Black): Color {
    return try {
        Color(android.graphics.Color.parseColor(this))
    } catch (e: Exception) {
        fallbackColor
    }
}

fun Color.toHexString(): String {
    // Masking with 0xffffff drops alpha, so Color(0x80FF0000) gives "#FF0000".
    val color = toArgbInt() and 0xffffff
    return String.format("#%06X", color)
}

fun Int.intToColor() = Color(this)

/**
 * Each 0..1 channel is scaled and truncated, so 0.5 becomes 127, not 128.
 */
fun Color.toArgbInt(): Int {
    return android.graphics.Color.argb(
        (alpha * 255).toInt(),
        (red * 255).toInt(),
        (green * 255).toInt(),
        (blue * 255).toInt()
    )
}

private fun Color.colorToHsv(): FloatArray {
    val hsv = floatArrayOf(0f, 0f, 0f)
    // colorToHSV fills hue in 0..360, and saturation and value in 0..1.
    AndroidColor.colorToHSV(this.toArgbInt(), hsv)
    return hsv
}

fun Color.getHue(): Float = colorToHsv()[0]

fun Color.getSaturation(): Float = colorToHsv()[1]

fun Color.getBrightness(): Float = colorToHsv()[2]

fun Color.pickContrastingColor(): Color {
    val contrastWithWhite = ColorUtils.calculateContrast(this.toArgbInt(), Color.White.toArgbInt())
    // The comparison is strict, so a contrast of exactly 2.5 against white picks black.
    return if (contrastWithWhite > 2.5) Color.White else Color.Black
}

fun Color.ensureContrastRatio(primary: Color): Color {
    // Convert Compose Colors to ARGB Ints
    val argbColor = this.toArgbInt()
    // calculateContrast requires an opaque background and throws if primary is translucent.
    val argbBackgroundColor = primary.toArgbInt()

    // Calculate the contrast ratio
    val contrast = ColorUtils.calculateContrast(argbColor, argbBackgroundColor)
    // Check if the contrast is greater than the minimum required contrast
    if (contrast > 3.2) {
        return this
    } else {
        // Use white if it contrasts enough, otherwise black
        val contrastWithWhite = ColorUtils.calculateContrast(Color.White.toArgbInt(), argbBackgroundColor)
        // Black is returned without checking its own contrast, so the result can still be at or
        // under 3.2.
        return if (contrastWithWhite > 3.2) {
            Color.White
        } else {
            Color.Black
        }
    }
}

// Falls back to the theme's onBackground color when the contrast against the background is too low
@Composable
fun Color.getTextColor(): Color = if (ColorUtils.calculateContrast(
        toArgbInt(),
        CyreZaTheme.colors.background.toArgbInt()
    ) > 2.5
) this else CyreZaTheme.colors.onBackground


fun Color.ensureMinimumContrast(primary: Color, threshold: Double = 3.2): Color {
    // Convert Compose Colors to ARGB Ints
    val argbColor = this.toArgbInt()
    val argbBackgroundColor = primary.toArgbInt()

    // Calculate the contrast ratio
    val contrast = ColorUtils.calculateContrast(argbColor, argbBackgroundColor)

    // Keep the color if its contrast already exceeds the threshold
    return if (contrast > threshold) {
        this // No change needed if contrast is already sufficient
    } else {
        // Try to find a color that satisfies the minimum contrast
        val whiteContrast = ColorUtils.calculateContrast(Color.White.toArgbInt(), argbBackgroundColor)
        if (whiteContrast > threshold) {
            Color.White
        } else {
            Color.Black // Default to black if white doesn't meet the contrast
        }
    }
}

fun getContrastingOnColor(backgroundColor: Color): Color {
    // Translucent backgrounds default to white
    return if (AndroidColor.alpha(backgroundColor.toArgbInt()) != 255) {
        Color.White
    } else {
        if (ColorUtils.calculateContrast(
                AndroidColor.WHITE,
                backgroundColor.toArgbInt()
            ) > 2.5
        ) {
            Color.White
        } else {
            Color.Black
        }
    }
}

fun getMinimumAlpha(
    contentColor: Color,
    backgroundColor: Color,
): Float {
    // Convert Compose Colors to ARGB Ints
    val foregroundInt = contentColor.toArgbInt()
    // Alpha is forced to 1 because calculateMinimumAlpha rejects translucent backgrounds.
    val backgroundInt = backgroundColor.copy(alpha = 1f).toArgbInt()
    // Find the minimum alpha that achieves the desired contrast ratio
    val alpha = ColorUtils.calculateMinimumAlpha(foregroundInt, backgroundInt, 1.1f)

    // Convert alpha back to a float value between 0 and 1
    val alphaCompose = alpha / 255f

    "alpha = $alpha (${alphaCompose * 100})"

    // calculateMinimumAlpha returns -1 when even full opacity cannot reach 1.1, so fully opaque is
    // used then.
    return if (alpha == -1) 1f else alphaCompose
}
