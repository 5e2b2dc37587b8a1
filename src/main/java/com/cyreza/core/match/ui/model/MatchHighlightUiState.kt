/*
 * Holds one match event's display fields. getDisplayEventText replaces the literal "..." event
 * text with the team name, passed through stringOrEmpty, and returns any other text unchanged.
 */
package com.cyreza.core.match.ui.model

import com.belderex.core.stringOrEmpty

data class MatchHighlightUiState(
    val status: Int,
    val minute: Int,
    val typeV2Qualifier: Int,
    val homeTeamGoals: Int,
    val awayTeamGoals: Int,
    val eventSubText: String,
    val eventText: String,
    val matchEventId: Int?,
    val playerId: Int,
    val providerPlayerId: String,
    val assistProviderPlayerId: String,
    val typeV2: Int,
    val teamName: String,
    val readId: String,
) {
    fun getDisplayEventText(): String {
        return if (eventText == "...") {
            teamName.stringOrEmpty()
        } else {
            eventText
        }
    }
}
