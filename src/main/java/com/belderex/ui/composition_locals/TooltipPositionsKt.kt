/*
 * Declares the composition local that carries a TooltipPositions instance; reading it without a
 * provider throws an IllegalStateException.
 */
@file:JvmName("TooltipPositionsKt")

package com.belderex.ui.composition_locals

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val LocalTooltipPosition: ProvidableCompositionLocal<TooltipPositions> = compositionLocalOf {
    error("No LocalTooltipPosition provided")
}
