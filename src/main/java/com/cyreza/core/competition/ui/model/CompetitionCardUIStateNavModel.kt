/*
 * Maps a card state to the navigation model, turning roundOrder into the initial round.
 */
package com.cyreza.core.competition.ui.model

import com.belderex.core.navigation.CompetitionNavModel

fun CompetitionCardUIState.toNavModel(): CompetitionNavModel = CompetitionNavModel(
    competitionId = competitionId,
    competitionName = name,
    initialRound = roundOrder,
    initialRoundText = roundName
)
