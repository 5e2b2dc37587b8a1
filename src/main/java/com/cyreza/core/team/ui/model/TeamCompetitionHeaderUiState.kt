/*
 * Carries the competition and round shown above a team's matches.
 */
package com.cyreza.core.team.ui.model

data class TeamCompetitionHeaderUiState(
    val competitionName: String,
    val competitionId: Int,
    val roundTitle: String,
    val roundNumber: Int
)
