/*
 * Stores two composable destination lambdas whose receiver and back stack entry are passed
 * straight to ComposableSingletonsCupOnlyKt1.invoke and ComposableSingletonsCupOnlyKt2.invoke, one
 * shared instance per field.
 */
package com.belderex.nav.graph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

internal object ComposableSingletonsCupOnlyKt {
  @JvmField
  val `lambda-1`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
      { entry -> ComposableSingletonsCupOnlyKt1.invoke(this, entry) }

  @JvmField
  val `lambda-2`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
      { entry -> ComposableSingletonsCupOnlyKt2.invoke(this, entry) }
}
