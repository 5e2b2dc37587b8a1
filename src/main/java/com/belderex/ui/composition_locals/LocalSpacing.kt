package com.belderex.ui.composition_locals

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.unit.dp

/** The screen's standard inset around its panels; a screen may provide 0.dp for edge-to-edge. */
val LocalSpacing = compositionLocalOf { 16.dp }
