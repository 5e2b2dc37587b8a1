package com.cyreza.core.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import kotlinx.coroutines.delay

/**
 * A custom animated loading spinner with gradient stroke.
 *
 * This spinner displays a rotating arc with a smooth gradient and customizable parameters such as color, size, stroke width, animation duration and easing.
 *
 * @param modifier The modifier to be applied to the spinner.
 * @param color The base color for the gradient stroke.
 * @param size The diameter of the spinner.
 * @param strokeWidth The stroke thickness of the spinner arc.
 * @param showImmediately If true, the spinner starts spinning; otherwise, it stops spinning after a short delay.
 * @param useEasing Whether to use easing on the first spin cycle.
 * @param maxAngle The sweep angle of the arc while the spinner is not spinning.
 * @param durationMillis The duration of one full rotation in milliseconds.
 *
 * The spinner uses a sweep gradient for the arc and animates both rotation and sweep angle for a dynamic effect.
 *
 * Animation logic includes:
 * - Stopping with a delay if not shown.
 * - A continuous rotation when loading.
 * - An initial easing animation if enabled.
 */
@Composable
fun LoadingSpinner(
    modifier: Modifier = Modifier,
    color: Color = CyreZaTheme.colors.primary,
    size: Dp = 50.dp,
    strokeWidth: Dp = 7.dp,
    showImmediately: Boolean = true,
    useEasing: Boolean = false,
    maxAngle: Float = 360f,
    durationMillis: Int = 400
) {
    var isLoading by remember { mutableStateOf(false) }
    val rotationAnimationValue = remember { Animatable(0f) }

    // Apply a delay
    LaunchedEffect(showImmediately) {
        if (showImmediately) {
            isLoading = true
        } else {
            // Hiding waits 300 ms first. If showImmediately turns true again within that time,
            // this effect is cancelled and the spinner never stops.
            delay(300L)
            // Rotation resets to 0 before isLoading is cleared, so the stopped arc rests in its
            // base orientation.
            rotationAnimationValue.snapTo(0f)
            isLoading = false
        }
    }

    // Perform rotation logic
    LaunchedEffect(isLoading) {
        // A change of isLoading restarts this effect and cancels any rotation in progress. With
        // isLoading false, nothing runs.
        var firstIter = true;
        while (isLoading) {
            // The eased curve applies only to the first cycle, and only when useEasing is set.
            val easing = if (firstIter && useEasing) FastOutLinearInEasing else LinearEasing;
            rotationAnimationValue.animateTo(
                360f,
                animationSpec = tween(durationMillis, easing = easing)
            )
            // 360° and 0° look the same, so snapping back keeps the spin seamless and the value
            // stays within 0 to 360.
            rotationAnimationValue.snapTo(0f)
            firstIter = false;
        }
    }

    // Sweep of the arc: a full circle while loading, otherwise maxAngle
    val sweepAngle = animateFloatAsState(if (isLoading) 360f else maxAngle)
    // This holds the stroke width in pixels, which is used as both the arc stroke and its inset.
    val density = LocalDensity.current.run { strokeWidth.toPx() }

    Canvas(
        modifier = modifier
            .rotate(rotationAnimationValue.value)
            .size(size),
        onDraw = { drawSpinnerArc(sweepAngle, color, density, this) }
    )
}

private fun drawSpinnerArc(
    sweepAngle: State<Float>,
    color: Color,
    density: Float,
    drawScope: DrawScope
) {
    val centre = drawScope.center
    // Rotating 90° moves angle 0 from the right edge to the bottom. The inner rotation is 0 at a
    // full sweep and -90° when the sweep is 270°.
    drawScope.withTransform({ rotate(90f, centre) }) {
        withTransform({ rotate(sweepAngle.value - 360f, centre) }) {
            // The arc is inset by half the stroke so it stays inside the canvas. For example, a
            // 50dp size with a 7dp stroke gives a 43dp box at a 3.5dp offset.
            drawArc(
                brush = Brush.sweepGradient(
                    colors = listOf(
                        color.copy(alpha = 0f),
                        color.copy(alpha = 0f),
                        color.copy(alpha = 0.25f),
                        color.copy(alpha = 0.375f),
                        color.copy(alpha = 0.5f),
                        color.copy(alpha = 0.625f),
                        color.copy(alpha = 0.75f),
                        color.copy(alpha = 0.875f),
                        color
                    )
                ),
                startAngle = 0f,
                sweepAngle = -sweepAngle.value,
                useCenter = false,
                topLeft = Offset(
                    density / 2,
                    density / 2,
                ),
                size = Size(
                    this.size.width - density,
                    this.size.height - density
                ),
                style = Stroke(
                    width = density,
                    cap = StrokeCap.Round
                ),
            );
        }
    }
}
