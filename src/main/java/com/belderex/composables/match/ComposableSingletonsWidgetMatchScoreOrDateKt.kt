/*
 * Provides a shared no-op composable, held in a mutable field and returned by its getter.
 */
package com.belderex.composables.match

import androidx.compose.runtime.Composable

object ComposableSingletonsWidgetMatchScoreOrDateKt {
    // Empty content
    @JvmField
    var lambda1: @Composable () -> Unit = {}

    fun getLambda1(): @Composable () -> Unit {
        return lambda1
    }
}
