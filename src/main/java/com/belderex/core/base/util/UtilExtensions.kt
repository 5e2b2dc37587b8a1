package com.belderex.core.base.util

import android.graphics.Bitmap
import android.graphics.PointF
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import kotlin.math.roundToInt

/**
 * Thrown where a screen needs the "no internet" state.
 */
class NoInternetException : Exception("No internet connection")

fun <K, V> MutableMap<K, V>.getOrPutDefault(key: K, defaultValue: V): V = getOrPut(key) { defaultValue }

/**
 * True when both kick-off times (epoch seconds) fall on the same local day, so they share one
 * day header. A missing time matches nothing.
 */
fun Long?.isDiffToRound(other: Long): Boolean {
    if (this == null) return false
    val zone = DateTimeZone.getDefault()
    return DateTime(this * 1000, zone).toLocalDate() == DateTime(other * 1000, zone).toLocalDate()
}

/**
 * Cuts the largest part of the bitmap with the aspect ratio width:height whose centre lies as
 * near the focus point (fractions 0..1 of the width and height) as the edges allow, and scales it
 * to width x height.
 */
fun Bitmap.cropToFocus(focus: PointF, width: Int, height: Int): Bitmap {
    if (width <= 0 || height <= 0 || this.width <= 0 || this.height <= 0) return this
    val targetRatio = width.toFloat() / height
    var cropWidth = this.width
    var cropHeight = (cropWidth / targetRatio).roundToInt()
    if (cropHeight > this.height) {
        cropHeight = this.height
        cropWidth = (cropHeight * targetRatio).roundToInt().coerceAtMost(this.width)
    }
    val left = (focus.x * this.width - cropWidth / 2f).roundToInt().coerceIn(0, this.width - cropWidth)
    val top = (focus.y * this.height - cropHeight / 2f).roundToInt().coerceIn(0, this.height - cropHeight)
    val cropped = Bitmap.createBitmap(this, left, top, cropWidth.coerceAtLeast(1), cropHeight.coerceAtLeast(1))
    return Bitmap.createScaledBitmap(cropped, width, height, true)
}
