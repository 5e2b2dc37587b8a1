/*
 * Match team that always passes true as MatchTeam's third argument, leaving name, id and winner
 * flag to callers.
 */
package com.belderex.feature.home.ui.model

class HomeMatchTeam(
    team: String,
    teamId: Int,
    isWinner: Boolean
): MatchTeam(team, teamId, true, isWinner)
