/*
 * Turns a competition header state into the navigation model, so the header's round opens as the
 * initial round.
 */
package com.cyreza.core.team.ui.model

import com.belderex.core.navigation.CompetitionNavModel

fun TeamCompetitionHeaderUiState.toCompetitionNavModel(): CompetitionNavModel =
    CompetitionNavModel(
        competitionId = this.competitionId,
        competitionName = this.competitionName,
        initialRound = this.roundNumber,
        initialRoundText = this.roundTitle
    )
