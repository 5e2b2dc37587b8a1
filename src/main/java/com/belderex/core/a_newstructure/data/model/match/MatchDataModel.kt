package com.belderex.core.a_newstructure.data.model.match

import com.belderex.core.booleanOrFalse
import com.belderex.core.intOrNegativeOne
import com.belderex.core.listOrEmpty
import com.belderex.core.longOrNegativeOne
import com.belderex.core.stringOrEmpty
import com.belderex.core.a_newstructure.data.model.universallist.asDomain
import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel

/**
 * Missing ids, goals and times become -1 and missing strings empty, so -1 means absent, not zero.
 * The model's own headerType wins; the argument is used only when that is null.
 */
fun MatchDataModel.asDomain(headerType: String? = null): UniversalDomainModel.Match {
    // Each hasMatchX flag overrides its hasX twin, which falls back to false. A blank roundTitle,
    // such as "  ", falls back to round. Penalties and overtime default to 0, while aggregate
    // goals stay null.
    return UniversalDomainModel.Match(
        matchId = matchId.longOrNegativeOne(),
        team1Name = team1Name.stringOrEmpty(),
        team1Goals = team1Goals.intOrNegativeOne(),
        team1Id = team1Id.intOrNegativeOne(),
        team2Id = team2Id.intOrNegativeOne(),
        team2Name = team2Name.stringOrEmpty(),
        team2Goals = team2Goals.intOrNegativeOne(),
        status = status.intOrNegativeOne(),
        periodTime = periodTime.longOrNegativeOne(),
        kickOff = kickOff.longOrNegativeOne(),
        winner = winner.intOrNegativeOne(),
        groupId = groupNumber.intOrNegativeOne(),
        hasTicker = hasMatchTicker ?: hasTicker.booleanOrFalse(),
        hasLineup = hasMatchLineup ?: hasLineup.booleanOrFalse(),
        hasStats = hasMatchStats ?: hasStats.booleanOrFalse(),
        hasTable = hasMatchTable ?: hasTable.booleanOrFalse(),
        round = (if (roundTitle.isNullOrBlank().not()) roundTitle else round).stringOrEmpty(),
        roundNumber = roundNumber.intOrNegativeOne(),
        roundOrder = roundOrder.intOrNegativeOne(),
        competitionId = competitionId.intOrNegativeOne(),
        competitionName = competitionName.stringOrEmpty(),
        isTopMatchInCountries = isTopMatchInCountries.listOrEmpty(),
        homeTeamPenalties = homeTeamPenalties ?: 0,
        awayTeamPenalties = awayTeamPenalties ?: 0,
        contentAd = contentAd?.asDomain(),
        teamsRoundId = roundId.intOrNegativeOne(),
        homeTeamAggregateGoals = homeTeamAggregateGoals,
        awayTeamAggregateGoals = awayTeamAggregateGoals,
        homeTeamGuid = homeTeamGuid.stringOrEmpty(),
        awayTeamGuid = awayTeamGuid.stringOrEmpty(),
        headerType = this.headerType ?: headerType,
        overtimeSeconds = overtimeSeconds ?: 0,
        lastEventHappenedAt = lastEventHappenedAt,
        hidePenaltiesRow = hidePenaltiesRow ?: false,
        groupText = groupText.orEmpty(),
    )
}
