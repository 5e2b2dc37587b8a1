/*
 * Holds a flat snapshot of one match as a data class: both teams' ids, names, goals, penalties and
 * aggregate goals, plus status, kick-off and period times, round and group data, the ticker,
 * lineup, table and stats flags, and an optional content ad. The toMatch extension in this package
 * rebuilds a UniversalDomainModel.Match from it.
 */
package com.belderex.core.navigation

import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel

/**
 * Only dayTimeStamp (-1), uid and lastEventHappenedAt (both null) have defaults. Every other
 * nullable field, such as roundId or contentAd, must still be passed by each caller, even if the
 * value is null.
 */
data class MatchDetailsNavModel(
    val competitionId: Int,
    val matchId: Long,
    val kickOff: Long,
    val homeTeamName: String,
    val homeTeamGoals: Int,
    val awayTeamName: String,
    val awayTeamGoals: Int,
    val status: Int,
    val periodTime: Long,
    val winner: Int,
    val hasTicker: Boolean,
    val hasLineup: Boolean,
    val hasTable: Boolean,
    val hasStats: Boolean,
    val roundTitle: String,
    val roundNumber: Int,
    val homeTeamId: Int,
    val awayTeamId: Int,
    val groupNumber: Int,
    val roundOrder: Int,
    val competitionName: String,
    val isTopMatchInCountries: List<ITopMatchInCountry>,
    val dayTimeStamp: Long = -1,
    val homeTeamPenalties: Int,
    val awayTeamPenalties: Int,
    val contentAd: UniversalDomainModel.ContentAd?,
    val roundId: Int?,
    val uid: String? = null,
    val headerType: String?,
    val groupText: String,
    val homeTeamAggregateGoals: Int?,
    val awayTeamAggregateGoals: Int?,
    val lastEventHappenedAt: Long? = null
)
