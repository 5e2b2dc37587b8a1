/*
 * Exposes a SnackbarController through a composition local, falling back to one built by the
 * default factory when no provider supplies it.
 */
@file:JvmName("SnackbarControllerKt")
@file:JvmMultifileClass

package com.belderex.ui.composition_locals

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val LocalSnackbarController: ProvidableCompositionLocal<SnackbarController> = compositionLocalOf {
    SnackbarController()
}
