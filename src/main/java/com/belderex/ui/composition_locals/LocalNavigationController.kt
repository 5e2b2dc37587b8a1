/*
 * Exposes a NavigationController through composition; reads with no provider above fall back to
 * one built by the private factory.
 */
package com.belderex.ui.composition_locals

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val LocalNavigationController: ProvidableCompositionLocal<NavigationController> = compositionLocalOf {
    createNavigationController()
}

private fun createNavigationController(): NavigationController {
    return NavigationController()
}
