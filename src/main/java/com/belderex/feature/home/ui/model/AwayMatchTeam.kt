/*
 * Builds a MatchTeam, passing false as the third argument and forwarding the rest.
 */
package com.belderex.feature.home.ui.model

class AwayMatchTeam(
    team: String,
    teamId: Int,
    isWinner: Boolean
) : MatchTeam(team, teamId, false, isWinner)
