package com.belderex.core.navigation

import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel

/**
 * Several field names differ from Match: groupNumber maps to groupId, roundTitle to roundText,
 * roundOrder to subround, roundId to round, and homeTeamPenalties to matchPenaltyResult. Keep
 * these pairings when renaming either side.
 */
fun MatchDetailsNavModel.toMatch(): UniversalDomainModel.Match {
    return UniversalDomainModel.Match(
        id = this.matchId,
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
        groupId = this.groupNumber,
        hasTicker = this.hasTicker,
        hasLineup = this.hasLineup,
        hasTable = this.hasTable,
        hasStats = this.hasStats,
        roundText = this.roundTitle,
        roundNumber = this.roundNumber,
        subround = this.roundOrder,
        competitionId = this.competitionId,
        competitionName = this.competitionName,
        dayTimeStamp = this.dayTimeStamp,
        matchPenaltyResult = this.homeTeamPenalties,
        awayTeamPenalties = this.awayTeamPenalties,
        topMatchInCountriesList = this.isTopMatchInCountries,
        contentAd = this.contentAd,
        round = this.roundId,
        matchLastEventAt = this.lastEventHappenedAt,
        uid = this.uid,
        headerType = this.headerType,
        groupText = this.groupText
    )
}
