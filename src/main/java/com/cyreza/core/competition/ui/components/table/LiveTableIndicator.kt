/*
 * Draws a "live" marker: a steady 8dp primary-colored dot with a 16dp ring of the same color
 * centered behind it that pulses outward. Two remembered Animatables hold the ring's scale and
 * alpha across recompositions. A LaunchedEffect keyed on Unit starts the endless loop once and
 * stops it when the marker leaves composition.
 */
package com.cyreza.core.competition.ui.components.table

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.dp
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import kotlinx.coroutines.launch

@Composable
fun LiveTableIndicator(modifier: Modifier = Modifier) {
    // Starting at 0 keeps the ring at zero scale and fully transparent until the effect snaps it
    // to its start values.
    val alphaAnimatable = remember { Animatable(initialValue = 0f) }
    val scaleAnimatable = remember { Animatable(initialValue = 0f) }

    // Pulsing ring: grows while fading out, then resets and repeats
    LaunchedEffect(Unit) {
        alphaAnimatable.snapTo(targetValue = 1f)
        scaleAnimatable.snapTo(targetValue = 0.5f)
        while (true) {
            // Alpha runs in a child coroutine so it fades alongside the scale. The scale animateTo
            // suspends the loop for the same 1200 ms, so each cycle grows the ring from 0.5 to 1.0
            // while fading it from 1 to 0.
            launch { alphaAnimatable.animateTo(targetValue = 0f, animationSpec = tween(durationMillis = 1200)) }
            scaleAnimatable.animateTo(targetValue = 1.0f, animationSpec = tween(durationMillis = 1200))
            // Snapping back to alpha 1 and scale 0.5 makes the next cycle start from the small,
            // opaque ring.
            alphaAnimatable.snapTo(targetValue = 1f)
            scaleAnimatable.snapTo(targetValue = 0.5f)
        }
    }

    Box(modifier = modifier) {
         // Reading both animated values here makes the ring follow every animation frame.
         Box(
             modifier = Modifier
                 .align(Alignment.Center)
                 .scale(scaleAnimatable.value)
                 .alpha(alphaAnimatable.value)
                 .size(16.dp)
                 .background(color = CyreZaTheme.colors.primary, shape = CircleShape)
         )
         // Declared after the ring, so the small dot draws on top and stays unscaled and opaque.
         Box(
             modifier = Modifier
                 .align(alignment = Alignment.Center)
                 .size(8.dp)
                 .background(color = CyreZaTheme.colors.primary, shape = CircleShape)
         )
     }
 }
