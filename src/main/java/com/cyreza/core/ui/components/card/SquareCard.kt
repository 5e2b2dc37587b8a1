/*
 * Draws a themed card box with a soft drop shadow, optional rounded corners and an optional click
 * action around caller content. The composition local LocalSquareCardEnabled switches the card
 * between an active and a dimmed state, while the enabled parameter only decides whether the
 * shadow is drawn. customShadow adds a drawBehind step that calls drawShadow, which paints a
 * surface-colored rounded rect with a platform shadow layer before the content is drawn.
 */
package com.cyreza.core.ui.components.card

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.ui.util.noRippleClickable
import com.cyreza.core.ui.util.toArgbInt

/**
 * Defaults to true; providing false dims every SquareCard below it to half opacity and stops its
 * onClick from being attached.
 */
val LocalSquareCardEnabled = compositionLocalOf { true }

@Composable
fun SquareCard(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    elevation: Dp = 4.dp,
    cornerRadius: Dp = 0.dp,
    onClick: (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit
) {

    val density = LocalDensity.current
    val square = LocalSquareCardEnabled.current
    val doNothingClickAction = {}
    val shadowColor = CyreZaTheme.colors.surface
    // Elevation becomes the shadow blur in pixels, so 4.dp at density 2 gives an 8px blur.
    val blurRadiusOnBottom = with(density) { elevation.toPx() }


    Box(
        modifier = modifier
            .composed {
                // When dimmed, a click handler with an empty action is installed through
                // noRippleClickable.
                if (!square) this.noRippleClickable(
                    onClick = doNothingClickAction
                ) else this
            }
            .alpha(if (square) 1f else 0.5f)
            .customShadow(
                color = shadowColor,
                borderRadius = cornerRadius,
                blurRadius = blurRadiusOnBottom,
                showShadow = enabled,
            )
            .clip(RoundedCornerShape(cornerRadius))
            .composed {
                // onClick is attached only when the card is active, and clip runs first so the
                // click ripple follows cornerRadius.
                if (onClick != null && square) this.clickable(onClick = { onClick?.invoke() }) else this
            },
        contentAlignment = Alignment.Center,
    ) {
        CompositionLocalProvider(
            LocalContentColor provides CyreZaTheme.colors.onSurface,
        ) {
            content()
        }
    }
}

fun Modifier.customShadow(
    color: Color,
    borderRadius: Dp,
    blurRadius: Float,
    showShadow: Boolean
): Modifier = this.drawBehind {
    drawShadow(
        showShadow = showShadow,
        blurRadius = blurRadius,
        shadowColor = color,
        radius = borderRadius
    )
}

private fun DrawScope.drawShadow(
    showShadow: Boolean,
    blurRadius: Float,
    shadowColor: Color,
    radius: Dp,
) {
    val transparent = Color.Black.copy(alpha = 0f).toArgbInt()
    val shadowColorInt = Color.Black.copy(alpha = 0.08f).toArgbInt()
    val canvas: Canvas = drawContext.canvas
    val paint = Paint()

    if (showShadow) {
        paint.asFrameworkPaint()
            .apply {
                color = transparent
                // The shadow is offset 0 horizontally and 4dp downward, tinted black at 8% alpha.
                this.setShadowLayer(
                    blurRadius,
                    0.dp.toPx(),
                    4.dp.toPx(),
                    shadowColorInt,
                )
            }
    }

    // The fill color is set on the same paint after the shadow layer, so the rect is filled with
    // the surface color and still casts the shadow when showShadow is true.
    paint.color = shadowColor

    canvas.drawRoundRect(
        left = 0f,
        top = 0f,
        right = this.size.width,
        bottom = this.size.height,
        radiusX = radius.toPx(),
        radiusY = radius.toPx(),
        paint = paint
    )
}
