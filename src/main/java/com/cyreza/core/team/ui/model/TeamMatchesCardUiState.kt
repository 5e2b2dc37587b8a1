/*
 * Holds one card of a team's matches within a competition round and group, with its info text and
 * scroll flag.
 */
package com.cyreza.core.team.ui.model

import com.cyreza.core.match.ui.model.MatchRowUIState

data class TeamMatchesCardUiState(
    val competitionName: String,
    val competitionId: Int,
    val roundTitle: String,
    val roundNumber: Int,
    val groupTitle: String,
    val groupNumber: Int,
    val info: String,
    val matches: List<MatchRowUIState>,
    val scrollTo: Boolean
)
