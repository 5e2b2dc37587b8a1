/*
 * Holds one team's substitutes with its colour and names for display.
 */
package com.cyreza.core.match.ui.model.lineup

data class TeamSubstitutionsUiState(
    val teamColor: String,
    val shortName: String,
    val teamName: String,
    val players: List<LineupPlayerUiState>,
)
