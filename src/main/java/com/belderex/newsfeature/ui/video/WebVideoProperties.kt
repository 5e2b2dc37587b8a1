/*
 * Holds a video element's playing flag, position and size, scaled by density into a pixel Rect;
 * the aspect ratio stays 16:9 whatever the width and height.
 */
package com.belderex.newsfeature.ui.video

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
    /**
     * Declared in the body, so copy, equals and toString ignore it, and a copy starts again at 1.
     */
    var density: Float = 1f
    val aspectRatio get() = rational.toFloat()
    val bounds get() = Rect(scaledX, scaledY, scaledX + scaledWidth, scaledY + scaledHeight)
    val rational get() = Rational(16, 9)
    private val scaledX get() = (x * density).roundToInt()
    private val scaledY get() = (y * density).roundToInt()
    private val scaledWidth get() = (width * density).roundToInt()
    private val scaledHeight get() = (height * density).roundToInt()
}
