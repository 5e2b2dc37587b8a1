package com.belderex.homefeature.settings

import androidx.compose.runtime.Composable
import com.belderex.homefeature.R

/**
 * Each chip preview passes an empty click lambda, so tapping it changes nothing.
 */
val plainChipPreview: @Composable () -> Unit = {
    ChipDebugSettings(
        isSelected = false,
        text = "Test"
    ) {}
}

val selectedChipPreview: @Composable () -> Unit = {
    ChipDebugSettings(
        isSelected = true,
        text = "Test"
    ) {}
}

/**
 * isSelected is omitted, so ChipDebugSettings' default applies.
 */
val iconChipPreview: @Composable () -> Unit = {
    ChipDebugSettings(
        text = "Test",
        imageRes = R.drawable.u
    ) {}
}
