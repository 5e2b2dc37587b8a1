package com.cyreza.core.ui.components

import androidx.compose.runtime.Composable
import com.cyreza.core.ui.R

internal object ComposableSingletonsEmptyStateKt {
  val `lambda-1`: @Composable () -> Unit = {
    EmptyState(
      isButtonVisible = true,
      drawableResource = R.drawable.no_network,
      emptyMessage = "No network",
      buttonText = "Go back",
    )
  }

  /**
   * Uses iconResource instead of drawableResource and adds a description; isButtonVisible is left
   * at its default.
   */
  val `lambda-2`: @Composable () -> Unit = {
    EmptyState(
      iconResource = R.drawable.no_lineup,
      emptyMessage = "No line-up available yet",
      description = "The coaches are not yet sure who should play.",
      buttonText = "Okay",
    )
  }
}
