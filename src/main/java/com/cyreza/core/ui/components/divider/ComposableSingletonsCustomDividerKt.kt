/*
 * Holds one composable lambda that draws CustomDivider with all its default arguments.
 */
package com.cyreza.core.ui.components.divider

import androidx.compose.runtime.Composable

internal val customDividerLambda: @Composable () -> Unit = {
    CustomDivider()
}
