/*
 * One BoxScope composable lambda that takes an Int and draws nothing.
 */
package com.cyreza.core.ui.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsNestedScrollKt {
  val `lambda-1`: @Composable BoxScope.(Int) -> Unit = { }
}
