/*
 * Reads the title, group and showTable arguments from a back stack entry and renders
 * CupGroupScreen with them.
 */
package com.belderex.nav.graph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.belderex.homefeature.cup.CupGroupScreen

internal object ComposableSingletonsCupOnlyKt1 {
  @Composable
  @JvmStatic
  fun invoke(
    animatedContentScope: AnimatedContentScope,
    it: NavBackStackEntry,
  ) {
    val title: String = it.arguments?.getString("title") ?: ""
    // Bundle.getInt gives 0 for a missing key, so -1 appears only when the entry has no arguments
    // at all.
    val group: Int = it.arguments?.getInt("group") ?: -1
    val showTable: Boolean = it.arguments?.getBoolean("showTable") ?: false
    CupGroupScreen(title, group, showTable)
  }
}
