package com.belderex.ui

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import kotlin.math.pow
import kotlin.math.roundToInt

/**
 * Max comes first: 0.25f.lerp(10f, 2f) = 2 + 8 * 0.25 = 4.
 */
fun Float.lerp(max: Float, min: Float): Float {
    return min + (max - min) * this
}

fun Float.lerpInt(max: Int, min: Int): Float {
    return min + (max - min) * this
}

/**
 * Maps the top scale fraction to 0..1: scale 0.5 turns 0.75 into 0.5. Lower values go negative.
 */
fun Float.remapProgress(scale: Float): Float {
    val topTailOnly = 1F - scale
    return (this - topTailOnly) / scale
}

fun <T> springSpec(): SpringSpec<T> {
    return spring(stiffness = Spring.StiffnessMedium)
}

fun <T> defaultTweenSpec(): TweenSpec<T> {
    // Zero duration makes the tween jump straight to its target.
    return tween(durationMillis = 0)
}

/** From [start] to [end] by [fraction]: interpolate(1f, 0.5f, 0.5f) = 0.75. */
fun interpolate(start: Float, end: Float, fraction: Float): Float = start + (end - start) * fraction

/** From [from] to [to] by [progress]: interpolateFloat(0.5f, 1f, 0.8f) = 0.9. */
fun interpolateFloat(progress: Float, from: Float, to: Float): Float = from + (to - from) * progress

/** A scale that grows from 1 at progress 0 to [factor] at progress 1. */
fun progressFactor(progress: Float, factor: Float): Float = 1f + (factor - 1f) * progress

/** From [from] to [to] by [progress], rounded to whole numbers: interpolate(0.5f, 136, 100) = 118. */
fun interpolate(progress: Float, from: Int, to: Int): Int = (from + (to - from) * progress).roundToInt()

/**
 * Exponential ease-out of this progress, complete at [end]: 0.15f.easeOutExpo(0.3f) = 1 - 2^-5,
 * and every progress from [end] on gives 1.
 */
fun Float.easeOutExpo(end: Float): Float {
    val x = (this / end).coerceIn(0f, 1f)
    return if (x == 1f) 1f else 1f - 2f.pow(-10f * x)
}
