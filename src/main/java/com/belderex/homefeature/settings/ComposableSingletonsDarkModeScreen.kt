/*
 * Stores a composable lambda that shows DarkModeScreen with all of its default arguments.
 */
package com.belderex.homefeature.settings

import androidx.compose.runtime.Composable

val darkModeLambda: @Composable () -> Unit = {
    DarkModeScreen()
}
