/*
 * Draws one penalty shot as a small circle coloured by its outcome, optionally blinking and
 * showing a short centred label. A LaunchedEffect keyed on the animate flag drives a remembered
 * Animatable alpha that the modifier chain reads, so toggling the flag starts or stops the blink.
 */
package com.belderex.matchdetails.compose.penaltydetails

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.cyreza.core.ui.components.selectByTheme
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import kotlinx.coroutines.delay

@Composable
internal fun PenaltyDot(
    modifier: Modifier = Modifier,
    isGoal: Boolean?,
    animate: Boolean = false,
    label: String = ""
) {
    val alpha = remember { Animatable(1f) }
    // Changing animate cancels the running loop and restarts this block. When true, after 500ms
    // the dot fades out over 300ms, holds 100ms, fades in over 300ms and holds 500ms, a 1200ms
    // cycle repeated until the key changes or the dot leaves composition.
    LaunchedEffect(animate) {
        if (animate) {
            delay(500)
            while (true) {
                alpha.animateTo(0f, tween(300))
                delay(100)
                alpha.animateTo(1f, tween(300))
                delay(500)
            }
        } else {
            // Restores full opacity in case a cancelled blink left the dot partly faded.
            alpha.animateTo(1f)
        }
    }


    @Composable
    fun dotColor(isGoal: Boolean?) :Color = when (isGoal) {
        true -> CyreZaTheme.colors.successColor
        false -> CyreZaTheme.colors.errorColor
        null -> CyreZaTheme.colors.disabledBackground
    }

    // Alpha precedes background, so the fade covers both the circle and the label; padding before
    // size leaves a 16dp circle inside a 2dp margin.
    val penaltyDotModifier = modifier
        .padding(2.dp)
        .size(16.dp)
        .alpha(alpha.value)
        .background(dotColor(isGoal = isGoal), CircleShape)


    Box(
        modifier = penaltyDotModifier,
        contentAlignment = Alignment.Center,

    ) {
        LocalDensity.current.run {
            // A blank label draws nothing inside the circle.
            if (label.isNotBlank()) {
                CompositionLocalProvider(
                    // Keeps the density but resets the font scale, so the label ignores the system font size
                    LocalDensity provides Density(
                        density = this.density * 1f
                    )
                ) {
                    val textStyle = CyreZaTheme.typography.labelXSmall
                    // Goal and miss pick the same colour, black or white chosen by selectByTheme.
                    val textColor = when (isGoal) {
                        true -> selectByTheme(Color.Black, Color.White)
                        false -> selectByTheme(Color.Black, Color.White)
                        null -> CyreZaTheme.colors.textPrimary
                    }

                    Text(
                        text = label,
                        color = textColor,
                        style = textStyle,
                    )
                }
            }
        }
    }
}
