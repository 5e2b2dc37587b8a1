/*
 * Holds two fixed composable lambdas, each rendering EmptyState with literal text and a drawable
 * resource.
 */
package com.cyreza.core.ui.components

import androidx.compose.runtime.Composable
import com.cyreza.core.ui.R

internal object ComposableSingletonsEmptyStateKt {
  val `lambda-1`: @Composable () -> Unit = {
    EmptyState(
      imageRes = R.drawable.no_network,
      title = "No network",
      actionLabel = "Go back",
    )
  }

  /**
   * Passes iconRes where the first lambda passes imageRes, and adds a subtitle.
   */
  val `lambda-2`: @Composable () -> Unit = {
    EmptyState(
      iconRes = R.drawable.no_lineup,
      title = "No line-up available yet",
      subtitle = "The coaches are not yet sure who should play.",
      actionLabel = "Okay",
    )
  }
}
