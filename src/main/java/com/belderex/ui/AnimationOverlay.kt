/*
 * Draws every composable animation held by an AnimationOverlayController, stacked in one full-size
 * Box. The controller comes from a composition local by default.
 */
package com.belderex.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier

/**
 * Without a provider, this default factory supplies the controller; the next line is only a second
 * name for this same local.
 */
val LocalOverlayController = compositionLocalOf { AnimationOverlayController() }
val LocalAnimationOverlayController = LocalOverlayController

/**
 * A full screen overlay to display animations sitting on top of a composable hierarchy.
 */
@Composable
fun AnimationOverlay(
    controller: AnimationOverlayController = LocalOverlayController.current
) {
    // Recomposes whenever the controller posts a new list and draws nothing until a value arrives;
    // later entries are drawn on top of earlier ones.
    val liveAnimations: List<@Composable () -> Unit> by controller.liveAnimations.observeAsState(
        emptyList()
    )
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        liveAnimations.forEach {
            it.invoke()
        }
    }
}
