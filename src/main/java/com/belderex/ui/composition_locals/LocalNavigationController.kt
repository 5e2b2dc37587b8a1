package com.belderex.ui.composition_locals

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/**
 * Default used only when no provider higher in the tree supplies a navigation controller.
 */
val LocalNavigationController: ProvidableCompositionLocal<LocalNavigationController> = compositionLocalOf {
    createNavigationController()
}

private fun createNavigationController(): LocalNavigationController {
    return LocalNavigationController()
}
