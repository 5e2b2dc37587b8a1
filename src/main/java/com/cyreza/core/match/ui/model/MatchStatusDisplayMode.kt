package com.cyreza.core.match.ui.model

/** What the middle of a match row shows: the kick-off time, an emoji or the score and status. */
sealed interface MatchStatusDisplayMode {
    data object Time : MatchStatusDisplayMode
    data object Emoji : MatchStatusDisplayMode
    data object Status : MatchStatusDisplayMode
}
