package com.belderex.ui.list_items.news

import android.graphics.Bitmap
import android.graphics.PointF
import coil.size.Size
import coil.transform.Transformation
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Crops a news image to the aspect ratio of [width]×[height] (the measured view), keeping the
 * [focus] point (fractions 0..1 of the image) as near the middle as the image allows. A size of 0
 * (not yet measured) leaves the image as it is.
 */
class NewsImageFocusTransformation(
    private val focus: PointF,
    private val width: Int,
    private val height: Int,
) : Transformation {

    override val cacheKey: String = "NewsImageFocusTransformation-${focus.x},${focus.y}-${width}x$height"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        if (width <= 0 || height <= 0) return input
        val scale = max(width.toFloat() / input.width, height.toFloat() / input.height)
        val cropW = (width / scale).roundToInt().coerceIn(1, input.width)
        val cropH = (height / scale).roundToInt().coerceIn(1, input.height)
        val left = (focus.x * input.width - cropW / 2f).roundToInt().coerceIn(0, input.width - cropW)
        val top = (focus.y * input.height - cropH / 2f).roundToInt().coerceIn(0, input.height - cropH)
        return Bitmap.createBitmap(input, left, top, cropW, cropH)
    }
}
