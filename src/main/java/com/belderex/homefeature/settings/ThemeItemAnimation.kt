/*
 * Runs a frame-driven loop that samples a target-based float animation by elapsed milliseconds
 * into shared state, for composables that read that state to animate.
 */
package com.belderex.homefeature.settings

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos

/**
 * Updates [resumeAnimation] from the frame clock until the elapsed time reaches 800, then resets it to 0.
 */
suspend fun animateResume(
    animation: TargetBasedAnimation<Float, AnimationVector1D>,
    elapsedTime: MutableState<Long>,
    resumeAnimation: MutableState<Float>
) {
    // The first frame only sets the baseline, so elapsed time counts from this frame.
    val startTime = withFrameNanos { frameTime -> frameTime }
    do {
        val frameTime = withFrameNanos { frameTime -> frameTime }
        // Integer division truncates to whole milliseconds, e.g. 16,666,667 ns becomes 16 ms.
        elapsedTime.value = (frameTime - startTime) / 1000000
        // The value is sampled at millisecond steps, since the truncated milliseconds are scaled
        // back to nanoseconds.
        resumeAnimation.value = animation.getValueFromNanos(elapsedTime.value * 1000000)
    } while (elapsedTime.value < 800L)
    resumeAnimation.value = 0f
}
