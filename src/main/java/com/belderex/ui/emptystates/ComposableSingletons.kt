/*
 * Two composable lambdas render EmptyState with fixed sample text; the second adds a button whose
 * click does nothing.
 */
package com.belderex.ui.emptystates

import androidx.compose.runtime.Composable

val emptyStateContent: @Composable () -> Unit = {
    EmptyState(title = "This is the title", text = "this is the sub title")
}

val emptyStateWithButtonContent: @Composable () -> Unit = {
    EmptyState(title = "This is the title", text = "this is the sub title", buttonText = "Click me", onClick = {})
}
