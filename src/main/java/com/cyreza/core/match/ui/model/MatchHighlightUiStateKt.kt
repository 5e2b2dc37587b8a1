/*
 * Builds the UI state for one highlight, copying most fields as they are and deriving the event
 * text and read id.
 */
package com.cyreza.core.match.ui.model

import com.belderex.core.a_newstructure.domain.model.MatchHighlightDomainModel
import com.belderex.core.stringOrEmpty

fun MatchHighlightDomainModel.toUiState(): MatchHighlightUiState {
    return MatchHighlightUiState(
        status = status,
        minute = minute,
        typeV2Qualifier = typeV2Qualifier,
        homeTeamGoals = homeTeamGoals,
        awayTeamGoals = awayTeamGoals,
        eventSubText = eventSubText,
        eventText = if (eventTextV2.isNotBlank()) {
            eventTextV2
        } else {
            teamName.stringOrEmpty()
        },
        readId = "$homeTeamGoals$awayTeamGoals$typeV2$typeV2Qualifier",
        matchEventId = matchEventId,
        playerId = playerId,
        providerPlayerId = providerPlayerId,
        typeV2 = typeV2,
        teamName = teamName,
        assistProviderPlayerId = assistProviderPlayerId.stringOrEmpty(),
    )
}
