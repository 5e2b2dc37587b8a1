/*
 * Stores two composable lambdas for match destinations: one with an AnimatedContentScope receiver
 * forwarding to ComposableSingletonsMatchKt1, and one with a ColumnScope receiver forwarding to
 * ComposableSingletonsMatchKt2.
 */
package com.belderex.nav.graph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

internal object ComposableSingletonsMatchKt {
  @JvmField
  val `lambda-1`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
      { entry -> ComposableSingletonsMatchKt1.invoke(this, entry) }

  @JvmField
  val `lambda-2`: @Composable ColumnScope.(NavBackStackEntry) -> Unit =
      { entry -> ComposableSingletonsMatchKt2.invoke(this, entry) }
}
