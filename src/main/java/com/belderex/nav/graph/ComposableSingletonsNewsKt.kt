/*
 * Stores the news category and article destination lambdas, each forwarding its
 * AnimatedContentScope receiver and back stack entry to ComposableSingletonsNewsKt1 or
 * ComposableSingletonsNewsKt2.
 */
package com.belderex.nav.graph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

internal object NewsComposableSingletons {
  @JvmField
  val categoryDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
      { entry -> ComposableSingletonsNewsKt1.invoke(this, entry) }

  @JvmField
  val articleDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
      { entry -> ComposableSingletonsNewsKt2.invoke(this, entry) }
}
