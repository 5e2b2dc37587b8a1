/*
 * Shows a live frames-per-second readout in the top-left corner, but only while a boolean shared
 * preference is on. Two coroutines share one frame counter: one adds to it on every frame, and the
 * other copies it into state once a second and resets it. The label is pushed below the status bar
 * by a private padding modifier. When the preference turns off, the block leaves composition and
 * both loops are cancelled.
 */
package com.belderex.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belderex.core.base.util.booleanLiveData
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.delay

@Composable
fun FrameRateCounter(model: FrameRateCounterViewModel = hiltViewModel()) {
    // observeAsState starts at false, so the overlay stays hidden until the preference value
    // arrives.
    val showFrameRate by
        model.sharedPreferences.booleanLiveData("DEBUG_SHOW_FRAME_RATE", false).observeAsState(false)
    if (showFrameRate) {
        // A plain Int, not state, so counting frames causes no recomposition; both effects capture
        // this same variable.
        var frameCount = remember { 0 }
        var fps by remember { mutableStateOf(0) }

        // With a constant key, the loop starts once on entering composition and is not restarted
        // by recomposition.
        LaunchedEffect("awaitFrame") {
            while (true) {
                awaitFrame()
                frameCount++
            }
        }
        LaunchedEffect("frameCounter") {
            while (true) {
                delay(1000)
                // fps is written before the reset: 58 frames counted in the last second show "58
                // FPS", then counting restarts at zero.
                fps = frameCount
                frameCount = 0
            }
        }
        Box(Modifier.fillMaxSize(), Alignment.TopStart) {
            // White text with a blurred black shadow stays readable over light and dark content.
            val style = CyreZaTheme.typography.body.copy(
                color = Color.White,
                shadow = Shadow(Color.Black, Offset(2f, 2f), 20f)
            )

            Text("$fps FPS", Modifier.align(Alignment.TopStart).statusBarPadding().padding(2.dp), style = style)
        }
    }
}

// Pads the top by the system status bar height, read from the platform "status_bar_height" dimension.
private fun Modifier.statusBarPadding(): Modifier = composed {
    val context = LocalContext.current
    val density = LocalDensity.current
    // Looked up once and remembered, with pixels converted to dp through the current density.
    var statusBarHeight by remember {
        mutableStateOf(with(density) {
            context.resources.getDimensionPixelSize(
                context.resources.getIdentifier("status_bar_height", "dimen", "android")
            ).toDp()
        })
    }
    padding(top = statusBarHeight)
}
