/*
 * Shows a full-screen dimmed overlay with a centred LoadingSpinner, placed inside an
 * animated-visibility scope. Color(0x8F000000) is ARGB: black at alpha 0x8F, which is 143 of 255,
 * about 56 percent opaque.
 */
package com.belderex.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.cyreza.core.ui.components.LoadingSpinner
import com.cyreza.core.ui.util.noRippleClickable

/**
 * The empty noRippleClickable handler puts a click handler on the overlay that does nothing and
 * shows no ripple.
 */
internal object ComposableSingletonsLoadingScreenKt {
  /** lambda-1 */
  @JvmField
  val lambda1: @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(
      modifier = Modifier
        .background(color = Color(0x8F000000))
        .noRippleClickable { }
        .fillMaxSize(),
      contentAlignment = Alignment.Center
    ) {
      LoadingSpinner()
    }
  }
}
