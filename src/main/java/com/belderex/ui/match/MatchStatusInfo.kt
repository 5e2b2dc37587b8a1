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
    ) {
    /**
     * The same info under the names the score box builders (MatchExtensions) use: the aggregate
     * score is the text below the score, isPreMatch shows the date and isLive the minute.
     */
    constructor(
        text: String = "",
        textColor: Color = Color.Black,
        boxBackground: Color = Color.Transparent,
        animatedBarWidth: Float = 0f,
        aboveBarText: String = "",
        subText: String = "",
        aggregateText: String = "",
        animatedSubText: Boolean = false,
        isLive: Boolean = false,
        isPreMatch: Boolean = false,
    ) : this(
        scoreText = text,
        subtitle = subText,
        scoreTextColor = textColor,
        scoreBoxBackground = boxBackground,
        showDate = isPreMatch,
        progress = animatedBarWidth,
        aboveScoreText = aboveBarText,
        belowScoreText = aggregateText,
        animateSubtitleInLargeScoreBox = animatedSubText,
        showMinute = isLive,
    )
}
