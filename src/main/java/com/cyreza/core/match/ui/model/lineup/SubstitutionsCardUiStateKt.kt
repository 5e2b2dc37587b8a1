/*
 * Maps domain lineup players and team substitutions into UI state, converting each nested player
 * and substitution in turn.
 */
package com.cyreza.core.match.ui.model.lineup

import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel

/**
 * Copies fields one to one, converting id with toLong; a null substitution stays null.
 */
fun UniversalDomainModel.LineupPlayer.toLineupPlayerUiState(): LineupPlayerUiState {
    return LineupPlayerUiState(
        id = this.id.toLong(),
        name = this.name,
        scored = this.scored,
        shirtNumber = this.shirtNumber,
        position = this.position,
        isSubstitution = this.isSubstitution,
        isCaptain = this.isCaptain,
        cardType = this.cardType,
        cardTypeV2 = this.cardTypeV2,
        scoredOwnGoal = this.scoredOwnGoal,
        providerPlayerId = this.providerPlayerId,
        substitution = substitution?.toGameSubstitutionUiState()
    )
}

/**
 * Converts every player in list order through toLineupPlayerUiState; an empty player list gives an
 * empty list.
 */
fun UniversalDomainModel.TeamSubstitutions.toTeamSubstitutionsUiState(): TeamSubstitutionsUiState {
    return TeamSubstitutionsUiState(
        teamColor = teamColor,
        shortName = shortName,
        teamName = teamName,
        players = players.map { it.toLineupPlayerUiState() }
    )
}
