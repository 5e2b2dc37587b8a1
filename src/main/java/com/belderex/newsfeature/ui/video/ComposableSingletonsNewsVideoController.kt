/*
 * Holds one composable lambda whose receiver is AnimatedVisibilityScope, so it can serve as
 * AnimatedVisibility content; it draws a full-width, 200 dp tall box shaded with a black vertical
 * gradient.
 */
package com.belderex.newsfeature.ui.video

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsNewsVideoController {
    // Transparent-to-dark gradient shown at the bottom of the video controls
    @JvmField
    var lambda_1: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            Color.Black.copy(alpha = 0f),
                            Color.Black.copy(alpha = .5f)
                        )
                    )
                )
        )
    }
}
