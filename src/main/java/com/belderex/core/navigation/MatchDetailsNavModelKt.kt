/*
 * Converts a MatchDetailsNavModel back into a UniversalDomainModel.Match by copying each field
 * across under the same name.
 */
package com.belderex.core.navigation

import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel

/**
 * The mapping does no conversion, so a value such as dayTimeStamp = -1 or a null roundId reaches
 * the Match unchanged.
 */
fun MatchDetailsNavModel.toMatch(): UniversalDomainModel.Match {
    // All 33 properties of the nav model are passed by name, so constructor order does not matter.
    // A field added to both classes has to be added here as well. If it is missed, Match uses its
    // own default, or compilation fails if Match has no default for it.
    return UniversalDomainModel.Match(
        matchId = this.matchId,
        homeTeamName = this.homeTeamName,
        homeTeamGoals = this.homeTeamGoals,
        homeTeamId = this.homeTeamId,
        awayTeamId = this.awayTeamId,
        awayTeamName = this.awayTeamName,
        awayTeamGoals = this.awayTeamGoals,
        status = this.status,
        periodTime = this.periodTime,
        kickOff = this.kickOff,
        winner = this.winner,
        groupNumber = this.groupNumber,
        hasTicker = this.hasTicker,
        hasLineup = this.hasLineup,
        hasTable = this.hasTable,
        hasStats = this.hasStats,
        roundTitle = this.roundTitle,
        roundNumber = this.roundNumber,
        roundOrder = this.roundOrder,
        competitionId = this.competitionId,
        competitionName = this.competitionName,
        dayTimeStamp = this.dayTimeStamp,
        homeTeamPenalties = this.homeTeamPenalties,
        awayTeamPenalties = this.awayTeamPenalties,
        isTopMatchInCountries = this.isTopMatchInCountries,
        contentAd = this.contentAd,
        roundId = this.roundId,
        lastEventHappenedAt = this.lastEventHappenedAt,
        homeTeamAggregateGoals = this.homeTeamAggregateGoals,
        awayTeamAggregateGoals = this.awayTeamAggregateGoals,
        uid = this.uid,
        headerType = this.headerType,
        groupText = this.groupText
    )
}
