package com.belderex.core.composition_locals

import androidx.compose.runtime.compositionLocalOf

/**
 * Navigation stack depth local composition
 */
val localNavigationStackDepth = compositionLocalOf { defaultNavigationStackDepth() }

/**
 * Default navigation stack depth
 */
private fun defaultNavigationStackDepth(): Int {
    // Used only when no provider higher in the composition supplies a depth.
    return 10
}
