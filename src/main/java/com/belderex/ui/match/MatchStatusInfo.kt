package com.belderex.ui.match

import androidx.compose.ui.graphics.Color

/**
 * Defaults describe an empty box: blank texts, black on transparent, zero progress, no date.
 */
data class MatchStatusInfo(
    val scoreText: String = "",
    val subtitle: String = "",
    val scoreTextColor: Color = Color.Black,
    val scoreBoxBackground: Color = Color.Transparent,
    val showDate: Boolean = false,
    val progress: Float = 0f,
    val aboveScoreText: String = "",
    val belowScoreText: String = "",
    val animateSubtitleInLargeScoreBox: Boolean = false,
    val showMinute: Boolean = false
    )
