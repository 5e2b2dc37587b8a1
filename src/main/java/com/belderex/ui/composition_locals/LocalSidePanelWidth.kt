package com.belderex.ui.composition_locals

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.unit.dp

/** Width of the side panel next to the content; 0.dp when no side panel is shown. */
val LocalSidePanelWidth = compositionLocalOf { 0.dp }
