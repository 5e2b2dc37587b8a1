/*
 * Renders NewsCategoryScreen from the categoryId and name arguments of the back stack entry.
 */
package com.belderex.nav.graph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.belderex.newsfeature.ui.NewsCategoryScreen

internal object ComposableSingletonsNewsKt1 {
  @Composable
  @JvmStatic
  fun invoke(
    animatedContentScope: AnimatedContentScope,
    it: NavBackStackEntry,
  ) {
    // getInt returns 0 for a missing key, so the -1 fallback covers only an entry with no
    // arguments.
    val categoryId: Int = it.arguments?.getInt("categoryId") ?: -1
    val name: String = it.arguments?.getString("name") ?: ""
    NewsCategoryScreen(categoryId, name)
  }
}
