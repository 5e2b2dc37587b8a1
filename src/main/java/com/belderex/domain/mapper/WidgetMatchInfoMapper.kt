/*
 * Turns the first entry of a match data response into the widget's display model, merging in team
 * icons fetched beforehand and, when present, ticker news. Goal and penalty counts that are null
 * become 0, while ids, round and competition fields go through the orNegativeOne and orEmpty
 * helpers.
 */
package com.belderex.domain.mapper

import com.belderex.core.intOrNegativeOne
import com.belderex.core.longOrNegativeOne
import com.belderex.core.stringOrEmpty
import com.belderex.core.a_newstructure.data.model.universallist.UniversalNetworkResponse
import com.belderex.core.models.coredata.UniversalDataResponse
import com.belderex.ui.model.MatchIcons
import com.belderex.ui.model.WidgetMatchData

/**
 * Only the first element of data is read, so an empty data list or a first element without a match
 * yields null rather than a partial model. The ticker text is the body of the first news entry
 * whose tickerEntry is non-null, so a null tickerNews or one with no such entry leaves ticker
 * null.
 */
fun UniversalDataResponse.mapToWidgetMatchData(
    competitionId: Int?,
    matchIcons: MatchIcons,
    tickerNews: UniversalNetworkResponse?
): WidgetMatchData? =
    data.firstOrNull()
        ?.match
        ?.let { match ->
            WidgetMatchData(
                matchId = match.matchId.longOrNegativeOne(),
                homeTeamName = match.homeTeamName,
                homeTeamGoals = match.homeTeamGoals?.toInt() ?: 0,
                homeTeamPenalties = match.homeTeamPenalties?.toInt() ?: 0,
                homeTeamId = match.homeTeamId,
                awayTeamId = match.awayTeamId,
                awayTeamName = match.awayTeamName,
                awayTeamGoals = match.awayTeamGoals?.toInt() ?: 0,
                awayTeamPenalties = match.awayTeamPenalties?.toInt() ?: 0,
                status = match.status,
                periodTime = match.periodTime,
                kickOff = match.kickOffTime.longOrNegativeOne(),
                winner = match.winner,
                groupNumber = match.groupNumber.intOrNegativeOne(),
                hasTicker = match.hasTicker,
                hasLineup = match.hasLineup,
                hasStats = match.hasStats,
                hasTable = match.hasTable,
                roundTitle = match.roundTitle.stringOrEmpty(),
                roundNumber = match.roundNumber.intOrNegativeOne(),
                roundOrder = match.roundOrder.intOrNegativeOne(),
                competitionId = competitionId.intOrNegativeOne(),
                competitionName = match.competitionName.stringOrEmpty(),
                isRunning = match.isRunning(),
                overTime = match.overtimeSeconds,
                icons = matchIcons,
                // body of the first ticker entry in the news, if any
                ticker = tickerNews?.data?.firstOrNull { it.tickerEntry != null }?.tickerEntry?.body
            )
        }
