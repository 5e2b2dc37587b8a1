package com.cyreza.core.ui.components

import androidx.compose.runtime.Composable

/**
 * Both lambdas pass a no-op onValueChange, so edits trigger nothing.
 */
internal object ComposableSingletonsCustomSearchBarKt {
  val `lambda-1`: @Composable () -> Unit = {
    CustomSearchBar(onValueChange = { })
  }

  val `lambda-2`: @Composable () -> Unit = {
    CustomSearchBar(searchText = "ManUnited", onValueChange = { })
  }
}
