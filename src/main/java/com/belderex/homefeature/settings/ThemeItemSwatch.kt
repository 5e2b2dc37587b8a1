/*
 * Draws a theme's animated swatch as two stacked circles of the theme color, placed and sized from
 * shared pixel-based states, with a logo inside the top circle. floatState acts as progress: it
 * drives the first circle's growth and fade and the second circle's fade. animatedState scales
 * both circles and the logo. Nothing is drawn until progress is above zero.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import com.belderex.core.R
import com.belderex.core.models.Theme
import com.belderex.ui.basics.AsyncResourceImage
import com.belderex.ui.basics.AsyncTeamImage
import com.belderex.ui.easeOutExpo

/**
 * Both offset helpers build the offset straight from the current x and y state values.
 */
private fun circleOffsetStart(x: MutableState<Int>, y: MutableState<Int>, density: Density): IntOffset = IntOffset(x.value, y.value)

private fun circleOffsetEnd(x: MutableState<Int>, y: MutableState<Int>, density: Density): IntOffset = IntOffset(x.value, y.value)

@Composable
internal fun ThemeItemSwatch(
    color: Color,
    floatState: MutableState<Float>,
    xState: MutableState<Int>,
    yState: MutableState<Int>,
    widthState: MutableState<Float>,
    animatedState: State<Float>,
    theme: Theme
) {
    // Growth factor is min(progress times 2, 1) times 24, at least 1, so progress 0.25 gives 12
    // and anything from 0.5 on gives 24; alpha is min(0.5, 1 minus progress), so 0.25 gives 0.5
    // and 0.8 gives 0.2.
    if (floatState.value > 0f) {
        // Expanding circle that fades out while the animation runs
        Box(
            modifier = Modifier
                .offset { circleOffsetStart(xState, yState, density = this) }
                .size(with(LocalDensity.current) { widthState.value.toDp() })
                .scale(animatedState.value)
                .scale(1f.coerceAtLeast(1f.coerceAtMost(floatState.value * 2) * 24f))
                .alpha(0.5f.coerceAtMost(1f - floatState.value))
                .background(color, CircleShape)
        )
        // Shares the first circle's offset and size but is not enlarged by progress; its alpha
        // comes from easeOutExpo of progress with 0.3.
        Box(
            modifier = Modifier
                .offset { circleOffsetEnd(xState, yState, density = this) }
                .size(with(LocalDensity.current) { widthState.value.toDp() })
                .scale(animatedState.value)
                .alpha(1f - floatState.value.easeOutExpo(0.3f))
                .background(color, CircleShape)
        ) {
            // Default themes show the bundled logo, others the team image looked up by teamId as a
            // string; the logo's own animatedState scale adds to the circle's.
            if (theme.isDefault()) {
                AsyncResourceImage(
                    Modifier
                        .scale(animatedState.value)
                        .size(38.dp)
                        .align(Alignment.Center),
                    R.mipmap.default_logo
                )
            } else {
                AsyncTeamImage(
                    Modifier
                        .scale(animatedState.value)
                        .size(38.dp)
                        .align(Alignment.Center),
                    theme.teamId.toString(),
                    clip = true,
                    fitBounds = true
                )
            }
        }
    }
}
