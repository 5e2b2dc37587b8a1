/*
 * Holds the team and coach names shown on the coaches card.
 */
package com.cyreza.core.match.ui.model.lineup

data class CoachesCardUiState(
    val homeTeam: String,
    val homeCoach: String,
    val awayTeam: String,
    val awayCoach: String,
)
