package com.belderex.ui.composition_locals

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/**
 * Fallback only where no CompositionLocalProvider supplies a controller; changing the provided
 * value recomposes readers.
 */
val LocalBackgroundScrim: ProvidableCompositionLocal<BackgroundScrimController> = compositionLocalOf {
    createBackgroundScrimController()
}

private fun createBackgroundScrimController(): BackgroundScrimController {
    return BackgroundScrimController()
}
