package com.cyreza.core.match.ui.model

/**
 * A team of a match row: the home team is aligned to the start, the away team to the end.
 */
sealed class MatchTeam(
    val name: String,
    val id: Int,
    val isAlignedStart: Boolean,
    val isWinner: Boolean,
)

class HomeMatchTeam(
    name: String,
    teamId: Int,
    showWinner: Boolean,
) : MatchTeam(name, teamId, true, showWinner)

class AwayMatchTeam(
    name: String,
    teamId: Int,
    showWinner: Boolean,
) : MatchTeam(name, teamId, false, showWinner)
