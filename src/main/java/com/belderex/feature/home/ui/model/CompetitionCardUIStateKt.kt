/*
 * Copies a card state's id, name, round order and round name into a navigation model; expanded
 * flag, matches, colour and badge are dropped.
 */
package com.belderex.feature.home.ui.model

import com.belderex.core.navigation.CompetitionNavModel

fun CompetitionCardUIState.toCompetitionNavModel() =
    CompetitionNavModel(
        competitionId = competitionId,
        competitionName = name,
        currentRoundOrder = roundOrder,
        currentRoundName = roundName
    )
