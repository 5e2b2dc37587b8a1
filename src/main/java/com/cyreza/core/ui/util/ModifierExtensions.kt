/*
 * Provides two shadow modifiers. One paints a blurred shadow, offset downward, behind the content
 * by drawing a rounded rectangle with a framework Paint shadow layer. The other applies Compose's
 * elevation shadow in a circular shape.
 */
package com.cyreza.core.ui.util

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Draws a soft drop shadow behind the content using a framework paint shadow layer
fun Modifier.shadowLevelOne(borderRadius: Dp = 0.dp) = this.drawBehind {
    // The fill is fully transparent, so the drawn rectangle itself is invisible and only its
    // shadow layer shows.
    val shadow = Color.Black.copy(alpha = 0.0f).toArgbInt()
    val shadowColor = Color.Black.copy(alpha = 0.08f).toArgbInt()
    val paint = Paint()
    val frameworkPaint = paint.asFrameworkPaint()
    frameworkPaint.color = shadow
    // Blur radius of 4dp, no horizontal offset and a 4dp downward offset, tinted black at 8%
    // alpha.
    frameworkPaint.setShadowLayer(
        4.dp.toPx(),
        0.dp.toPx(),
        4.dp.toPx(),
        shadowColor
    )
    paint.color = Color.Black.copy(alpha = 0.0f)
    drawIntoCanvas {
        it.drawRoundRect(
            0f,
            0f,
            this.size.width,
            this.size.height,
            borderRadius.toPx(),
            borderRadius.toPx(),
            paint
        )
    }
}

/**
 * Both shadow colors are black with alpha 0x33, which is 51 of 255, or about 20% opacity.
 */
fun Modifier.applyShadow() = this.shadow(
    elevation = 4.dp,
    shape = CircleShape,
    ambientColor = Color(0x33000000),
    spotColor = Color(0x33000000)
)
