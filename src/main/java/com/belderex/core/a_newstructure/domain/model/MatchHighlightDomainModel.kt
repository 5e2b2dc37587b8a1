/*
 * Immutable record of one match event with the score at that moment, event texts, type codes and
 * the player ids involved.
 */
package com.belderex.core.a_newstructure.domain.model

data class MatchHighlightDomainModel (
    val minute: Int,
    val status: Int,
    val teamId: Int,
    val teamName: String,
    val eventTextV2: String,
    val eventSubText: String,
    val homeTeamGoals: Int,
    val awayTeamGoals: Int,
    val matchEventId: Int?,
    val type: Int,
    val typeV2: Int,
    val typeV2Qualifier: Int,
    val playerId: Int,
    val providerPlayerId: String,
    val assistProviderPlayerId: String
)
