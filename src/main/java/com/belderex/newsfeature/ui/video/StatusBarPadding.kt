package com.belderex.newsfeature.ui.video

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity

// Pads the top edge by the system status bar height, read once from the platform dimension resource.
fun Modifier.statusBarPadding(): Modifier = composed {
    val context = LocalContext.current
    val density = LocalDensity.current
    // Remembered with no keys, so the height is read once per composition; later density or
    // configuration changes keep the first value.
    val statusBarHeight by remember {
        mutableStateOf(
            with(density) {
                // The platform dimension is in pixels and is converted with the current density,
                // because padding takes Dp.
                context.resources.getDimensionPixelSize(context.resources.getIdentifier("status_bar_height", "dimen", "android")).toDp()
            }
        )
    }
    padding(top = statusBarHeight)
}
