/*
 * Draws a pill-shaped clickable button that calls a scroll-to-top callback and shows one of two
 * labels, plus a modifier that paints a blurred shadow behind any composable. NewEventButton keeps
 * a one-way flag: it starts true only if the first composition sees a count of exactly 1, and an
 * effect clears it once count rises above 1. The Surface's own elevation is off, so advancedShadow
 * supplies the only shadow.
 */
package com.cyreza.core.match.ui.components.ticker

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.belderex.core.R
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
fun NewEventButton(
    modifier: Modifier = Modifier,
    count: Int,
    onClickScrollToTop: () -> Unit
) {
    // remember has no key, so count == 1 is read only on first composition: a button first shown
    // with count 3 starts false, one shown with 1 starts true.
    var isNewGoal by remember { mutableStateOf(count == 1) }

    // Keyed on count, the effect reruns on every count change but only ever clears the flag, so
    // going from 1 to 2 and back to 1 leaves the second label showing.
    LaunchedEffect(count) {
        if (count > 1 && isNewGoal) {
            isNewGoal = false
        }
    }

    // Padding comes before advancedShadow, so the shadow rectangle is drawn inside the 10dp inset
    // and its 12dp blur spreads out into that margin.
    Surface(
        onClick = { onClickScrollToTop() },
        modifier = modifier
            .padding(10.dp)
            .advancedShadow(
                color = Color.Black,
                alpha = 0.12f,
                cornersRadius = 10.dp,
                shadowBlurRadius = 12.dp,
                offsetY = 0.dp,
                offsetX = 0.dp
            ),
        shape = RoundedCornerShape(50.dp),
        color = CyreZaTheme.colors.primary,
        elevation = 0.dp
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 13.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.c),
                contentDescription = "",
                modifier = Modifier.size(16.dp),
                colorFilter = ColorFilter.tint(CyreZaTheme.colors.onPrimary)
            )
            Box(modifier = Modifier.width(8.dp))
            // The label follows the flag rather than count, so it obeys the one-way rule above.
            Text(
                text = if (isNewGoal) stringResource(id = R.string.Z2) else stringResource(
                    id = R.string.a3
                ),
                color = CyreZaTheme.colors.onPrimary,
                style = CyreZaTheme.typography.labelLarge
            )
        }
    }
}

/**
 * Draws behind the content, so the composable's own drawing covers the rectangle and only the
 * shadow around it remains visible.
 */
@Stable
fun Modifier.advancedShadow(
    color: Color,
    alpha: Float,
    cornersRadius: Dp,
    shadowBlurRadius: Dp,
    offsetY: Dp,
    offsetX: Dp
) = this.drawBehind {
    // With the values passed above, black at alpha 0.12 becomes an ARGB int whose alpha is about
    // 31 of 255.
    val shadowColor = color.copy(alpha = alpha).toArgb()
    val transparent = color.copy(alpha = 0f).toArgb()

    this.drawContext.canvas.also {
        val paint = Paint()
        val frameworkPaint = paint.asFrameworkPaint()
        // The fill is fully transparent, so the rectangle itself is invisible and only its shadow
        // layer shows.
        frameworkPaint.color = transparent
        // Dp values are turned into pixels with the current density, so the blur and offsets scale
        // with the screen.
        frameworkPaint.setShadowLayer(
            shadowBlurRadius.toPx(),
            offsetX.toPx(),
            offsetY.toPx(),
            shadowColor
        )
        // The rectangle spans the whole drawn area from the origin, and both radii use the same
        // value, giving circular corners.
        it.drawRoundRect(
            0f,
            0f,
            this.size.width,
            this.size.height,
            cornersRadius.toPx(),
            cornersRadius.toPx(),
            paint
        )
    }
}
