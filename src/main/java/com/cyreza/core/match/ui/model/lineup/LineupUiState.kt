package com.cyreza.core.match.ui.model.lineup

// Main UI State for the entire lineup composable
data class LineupUiState(
    val referee: String?,
    val homeTeamColor: String?,
    val awayTeamColor: String?,
    val homeTeamLineUp: TeamLineupUiState?,
    val awayTeamLineUp: TeamLineupUiState?
)
