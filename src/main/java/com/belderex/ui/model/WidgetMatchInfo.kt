/*
 * Serializable widget match states that share a RefreshState, so consumers can branch exhaustively
 * over Available, Loading and Unavailable.
 */
package com.belderex.ui.model

import kotlinx.serialization.Serializable

/**
 * Represents the different states of match information shown in the widget.
 */
@Serializable
sealed interface WidgetMatchInfo {
    /**
     * Declared on the interface so every state, including Loading and Unavailable, exposes its
     * refresh state without a cast.
     */
    val refreshState: RefreshState

    @Serializable
    data class Available(
        val matches: List<WidgetMatchData>,
        override val refreshState: RefreshState
    ) : WidgetMatchInfo

    @Serializable
    data class Loading(
        override val refreshState: RefreshState
    ) : WidgetMatchInfo

    @Serializable
    data class Unavailable(
        val message: String,
        override val refreshState: RefreshState
    ) : WidgetMatchInfo
}
