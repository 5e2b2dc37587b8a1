/*
 * Exposes a scrim controller through composition; show and hide set its LiveData visibility flag
 * on the main dispatcher.
 */
package com.belderex.ui.composition_locals

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/**
 * Reads with no provider above fall back to the factory's controller.
 */
val LocalBackgroundScrim: ProvidableCompositionLocal<BackgroundScrimController> = compositionLocalOf {
    createBackgroundScrimController()
}

private fun createBackgroundScrimController(): BackgroundScrimController {
    return BackgroundScrimController()
}

/**
 * Shows or hides the black full-screen scrim that AppScaffold draws above everything.
 */
class BackgroundScrimController {
    val isVisible = androidx.lifecycle.MutableLiveData(false)

    /**
     * Setting LiveData.value off the main thread throws, hence the switch.
     */
    suspend fun show() = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) { isVisible.value = true }

    suspend fun hide() = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) { isVisible.value = false }
}
