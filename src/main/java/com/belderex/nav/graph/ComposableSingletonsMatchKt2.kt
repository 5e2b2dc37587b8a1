/*
 * Renders ConfirmMatchAddedToWidget for a destination whose content runs in a ColumnScope; the
 * scope and back stack entry are accepted but unused.
 */
package com.belderex.nav.graph

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.belderex.matchdetails.compose.ConfirmMatchAddedToWidget

internal object ComposableSingletonsMatchKt2 {
  @Composable
  @JvmStatic
  fun invoke(
    columnScope: ColumnScope,
    it: NavBackStackEntry,
  ) {
    ConfirmMatchAddedToWidget()
  }
}
