/*
 * Holds a composable lambda with an empty body, so invoking it draws nothing.
 */
package com.cyreza.core.match.ui.components.ticker

import androidx.compose.runtime.Composable

val playerRowPreview = @Composable {
}
