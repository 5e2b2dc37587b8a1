package com.cyreza.core.ui.components

import androidx.compose.runtime.Composable

/**
 * Both lambdas pass a no-op onSearchValueChange, so edits trigger nothing.
 */
internal object ComposableSingletonsCustomSearchBarKt {
  val `lambda-1`: @Composable () -> Unit = {
    CustomSearchBar(onSearchValueChange = { })
  }

  val `lambda-2`: @Composable () -> Unit = {
    CustomSearchBar(searchPlaceholder = "ManUnited", onSearchValueChange = { })
  }
}
