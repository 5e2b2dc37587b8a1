/*
 * Renders DebugSettingsScreen for its destination; it reads no arguments from the back stack entry
 * and ignores the animation scope.
 */
package com.belderex.nav.graph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.belderex.homefeature.settings.DebugSettingsScreen

internal object ComposableSingletonsSettingsKt1 {
  @Composable
  @JvmStatic
  fun invoke(
    animatedContentScope: AnimatedContentScope,
    it: NavBackStackEntry,
  ) {
    DebugSettingsScreen()
  }
}
