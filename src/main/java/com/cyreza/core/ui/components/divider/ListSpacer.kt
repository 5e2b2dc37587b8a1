/*
 * Adds an empty vertical gap, measured in dp, between list items.
 */
package com.cyreza.core.ui.components.divider

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ListSpacer(height: Int) {
    // For example, a height of 8 gives an empty box 8 dp tall.
    Box(modifier = Modifier.height(height = height.dp))
}
