package com.cyreza.core.ui.util

import androidx.compose.ui.graphics.Color

/** "#RRGGBB" (or "#AARRGGBB") as a Compose colour; black when blank or not a colour. */
fun parseColor(hex: String): Color = hex.toColorOrFallback(Color.Black)
