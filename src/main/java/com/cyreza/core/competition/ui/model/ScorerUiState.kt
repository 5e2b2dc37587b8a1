/*
 * Carries one scorer row's display values and player ids. Both ids may be null, and
 * ScorerRowUiModel handles that case.
 */
package com.cyreza.core.competition.ui.model

data class ScorerUiState(
    val position: Int,
    val teamId: Int,
    val teamName: String,
    val playerName: String,
    val goals: Int,
    val activePlayer: Boolean,
    val playerId: Int? = null,
    val providerPlayerId: String?,
    val indicator: Int,
    val showDivider: Boolean = false,
    val screenName: String = "",
)
