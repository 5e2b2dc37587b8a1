/*
 * Three preview lambdas render ChipDebugSettings as unchecked, checked and icon-bearing, each
 * titled Test with an empty trailing lambda.
 */
package com.belderex.homefeature.settings

import androidx.compose.runtime.Composable
import com.belderex.homefeature.R

val plainChipPreview: @Composable () -> Unit = {
    ChipDebugSettings(
        checked = false,
        title = "Test"
    ) {}
}

val selectedChipPreview: @Composable () -> Unit = {
    ChipDebugSettings(
        checked = true,
        title = "Test"
    ) {}
}

/**
 * Omits checked, so ChipDebugSettings's default applies, and adds drawable u from this module.
 */
val iconChipPreview: @Composable () -> Unit = {
    ChipDebugSettings(
        title = "Test",
        iconRes = R.drawable.u
    ) {}
}
