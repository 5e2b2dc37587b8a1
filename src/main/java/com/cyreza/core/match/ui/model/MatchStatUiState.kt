/*
 * Holds one named statistic's displayed values and percentages for both teams.
 */
package com.cyreza.core.match.ui.model

data class MatchStatUiState(
    val name: String,
    val homeTeamValue: String,
    val homeTeamPercentage: Float,
    val awayTeamValue: String,
    val awayTeamPercentage: Float
)
