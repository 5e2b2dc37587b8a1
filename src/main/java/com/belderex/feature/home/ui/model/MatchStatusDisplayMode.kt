package com.belderex.feature.home.ui.model

/** Represents how the status area should be displayed in the UI. */
sealed interface MatchStatusDisplayMode {
    /**
     * Time before kickoff, Emoji for canceled-before-game or postponed, Status otherwise.
     */
    data object Time : MatchStatusDisplayMode
    data object Emoji : MatchStatusDisplayMode
    data object Status : MatchStatusDisplayMode
}
