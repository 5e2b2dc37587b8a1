/*
 * Every field has a default, so an empty card state is valid.
 */
package com.cyreza.core.match.ui.model.lineup

data class SubstitutionsCardUiState(
    val homeTeam: TeamSubstitutionsUiState? = null,
    val awayTeam: TeamSubstitutionsUiState? = null,
    val isBench: Boolean = false,
)
