/*
 * Holds two fixed composable lambdas: an empty content block, and a Chip drawn with it and a no-op
 * click.
 */
package com.cyreza.core.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object ComposableSingletonsChipKt {
  val `lambda-1`: @Composable () -> Unit = {}

  val `lambda-2`: @Composable () -> Unit = {
    Chip(
      backgroundColor = Color.Companion.e(),
      onClick = { },
      content = ComposableSingletonsChipKt.`lambda-1`
    )
  }
}
