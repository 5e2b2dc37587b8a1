/*
 * Defines five stored composable lambdas that render TickerTimeline with different minute labels
 * and line flags.
 */
package com.cyreza.core.match.ui.components.ticker

import androidx.compose.runtime.Composable

/**
 * Pairs a 45' label with the dotted line and no top line.
 */
val timelinePreview1 = @Composable {
    TickerTimeline(
        minute = "45'",
        showDottedLine = true,
        showTopLine = false
    )
}

/**
 * The only case with showTopLine true, and it has an empty minute.
 */
val timelinePreview2 = @Composable {
    TickerTimeline(
        minute = "",
        showDottedLine = true,
        showTopLine = true
    )
}

/**
 * Matches the previous case except that the top line is off.
 */
val timelinePreview3 = @Composable {
    TickerTimeline(
        minute = "",
        showDottedLine = true,
        showTopLine = false
    )
}

/**
 * The only case with showDottedLine false.
 */
val timelinePreview4 = @Composable {
    TickerTimeline(
        minute = "90'",
        showDottedLine = false,
        showTopLine = false
    )
}

/**
 * Uses a non-numeric label, FT, in place of a minute.
 */
val timelinePreview5 = @Composable {
    TickerTimeline(
        minute = "FT",
        showDottedLine = true,
        showTopLine = false
    )
}
