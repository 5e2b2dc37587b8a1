/*
 * Holds a web video's playing flag, position and size, scales them by density into a pixel Rect,
 * and always reports a 16:9 ratio.
 */
package com.belderex.newsfeature.video

import android.graphics.Rect
import android.util.Rational

import kotlin.math.roundToInt

data class WebVideoProperties(
    val isPlaying: Boolean = false,
    val x: Int = 0,
    val y: Int = 0,
    val width: Int = 1920,
    val height: Int = 1080
) {
    var density = 1f

    private val pixelX get() = (x * density).roundToInt()

    private val pixelY get() = (y * density).roundToInt()

    private val pixelWidth get() = (width * density).roundToInt()

    private val pixelHeight get() = (height * density).roundToInt()

    fun getRational(): Rational {
        return Rational(16, 9)
    }

    fun getBounds(): Rect {
        // With density 2f, x = 10 and width = 1920 give left 20 and right 20 + 3840 = 3860.
        return Rect(pixelX, pixelY, pixelX + pixelWidth, pixelY + pixelHeight)
    }

    fun getAspectRatio(): Float {
        return getRational().floatValue()
    }
}
