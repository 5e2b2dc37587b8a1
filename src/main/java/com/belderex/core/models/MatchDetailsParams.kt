/*
 * Groups a competition id with a match id for match details.
 */
package com.belderex.core.models

data class MatchDetailsParams(
    val competitionId: Int,
    val matchId: Long
)
