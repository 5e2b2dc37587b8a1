/*
 * Provides a card container that paints its own rounded background with an optional soft drop
 * shadow. It fades to half opacity when the ambient LocalCardEnabled flag is false, and it
 * attaches onClick only while that flag is true. The background and shadow are drawn by
 * customShadow behind the content, which is clipped to the same corner radius. The content then
 * renders with the theme's primary text colour as its content colour.
 */
package com.belderex.ui.basics

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.ui.util.clickableIfNoRipple
import androidx.compose.ui.graphics.toArgb

/**
 * Ambient enabled state for cards; it defaults to true, so cards stay interactive unless an
 * ancestor provides false.
 */
val LocalCardEnabled = compositionLocalOf { true }

@Composable
fun SquareCard(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    blurRadius: Dp = 4.dp,
    borderRadius: Dp = 0.dp,
    onClick: (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit,
) =
    Box(
        modifier =
            modifier
                .clickableIfNoRipple(!LocalCardEnabled.current) {}
                .alpha(if (LocalCardEnabled.current) 1f else 0.5f)
                .customShadow(
                    color = CyreZaTheme.colors.overlay,
                    blurRadius = LocalDensity.current.run { blurRadius.toPx() },
                    borderRadius = borderRadius,
                    showShadow = enabled,
                )
                .clip(RoundedCornerShape(borderRadius))
                .run { if (onClick != null && LocalCardEnabled.current) clickable { onClick() } else this },
    ) {
        // Gives descendant text and icons the theme's primary text colour by default, whatever
        // content colour surrounds the card.
        CompositionLocalProvider(LocalContentColor provides CyreZaTheme.colors.textPrimary) {
            content()
        }
    }

/**
 * Fills the node's full bounds with a rounded rectangle in color. When showShadow is true, the
 * framework paint also gets a shadow layer in black at 8% alpha, blurred by blurRadius and offset
 * 4dp downward. blurRadius arrives already in pixels, while borderRadius is converted from Dp
 * here.
 */
fun Modifier.customShadow(
    color: Color,
    borderRadius: Dp,
    blurRadius: Float,
    showShadow: Boolean,
) = this.drawBehind {
    // Outer shadow
    val transparentColor = Color.Black.copy(alpha = 0f).toArgb()
    val shadowColor = Color.Black.copy(alpha = 0.08f).toArgb()
    drawIntoCanvas {
        val paint = Paint()
        if (showShadow) {
            val frameworkPaint = paint.asFrameworkPaint()
            frameworkPaint.color = transparentColor
            frameworkPaint.setShadowLayer(blurRadius, 0.dp.toPx(), 4.dp.toPx(), shadowColor)
        }
        paint.color = color

        it.drawRoundRect(
            0f,
            0f,
            this.size.width,
            this.size.height,
            borderRadius.toPx(),
            borderRadius.toPx(),
            paint,
        )
    }
}
