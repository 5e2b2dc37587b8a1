/*
 * Provides one shared composable lambda that draws nothing, for use as an empty slot.
 */
package com.belderex.ui.appbar

import androidx.compose.runtime.Composable

object ComposableSingletonsCyreZaAppBarKt {
    val emptyContent: @Composable () -> Unit = {
    }
}
