/*
 * Builds the list of matches shown by the widget from the match ids kept in the local repository.
 * Each id is resolved in turn: match data is fetched remotely, icons and optional ticker news are
 * added, and the result is mapped to WidgetMatchData. Ids whose fetch returns null are dropped,
 * finished matches are filtered out, and the rest are ordered by kickoff.
 */
package com.belderex.domain.usecase.matches

import android.content.Context
import com.belderex.core.a_newstructure.data.model.universallist.UniversalNetworkResponse
import com.belderex.core.base.util.formatTime
import com.belderex.data.match.LocalMatchWidgetRepository
import com.belderex.data.match.RemoteMatchWidgetRepository
import com.belderex.domain.mapper.mapToWidgetMatchData
import com.belderex.ui.model.RefreshState
import com.belderex.ui.model.WidgetMatchData
import com.belderex.ui.model.WidgetMatchInfo

class GetWidgetMatchInfoUseCase(
    private val remoteMatchesRepository: RemoteMatchWidgetRepository,
    private val localMatchesRepository: LocalMatchWidgetRepository,
    private val fetchMatchIconsUseCase: FetchMatchIconsUseCase,
    private val filterFinishedMatches: FilterFinishedMatchesUseCase,


) {
    /**
     * The stored string is split on underscores, so "5_42" gives competition 5 and match 42. A
     * missing part becomes "-1", and a non-numeric part makes toInt or toLong throw out of this
     * method.
     */
    private suspend fun fetchMatchInfo(
        data: String,
        context: Context
    ): WidgetMatchData? = data
        .split("_")
        .run {
            // data has the form "<competitionId>_<matchId>"
            val competitionID = getOrNull(0) ?: "-1"
            val matchID = getOrNull(1) ?: "-1"
            // A null response ends fetchMatchInfo with null through a non-local return from the
            // inline run block, so mapNotNull skips that id.
            val matchResponse = remoteMatchesRepository.fetchMatchData(
                competitionId = competitionID.toInt(),
                matchId = matchID.toLong()
            ) ?: return null
            val competitionId = competitionID.toIntOrNull()
            val matchIcons = fetchMatchIconsUseCase.fetchMatchIcons(matchResponse, context)
            val tickerNews = fetchTickerNews(
                hasTicker = matchResponse.data.firstOrNull()?.match?.hasTicker == true,
                competitionId = competitionID.toInt(),
                matchId = matchID.toLong()
            )
            matchResponse.mapToWidgetMatchData(
                competitionId = competitionId,
                matchIcons = matchIcons,
                tickerNews = tickerNews
            )
        }

    /**
     * Any exception from the ticker request becomes null, so a failed ticker only leaves ticker
     * null instead of dropping the whole match.
     */
    private suspend fun fetchTickerNews(hasTicker: Boolean, competitionId: Int, matchId: Long): UniversalNetworkResponse? = runCatching {
        if (hasTicker)
            remoteMatchesRepository.fetchTickerNews(competitionId, matchId)
        else
            null
    }.getOrNull()

    suspend fun loadAllWidgetMatches(
        context: Context
    ): WidgetMatchInfo.Available {
        val widgetMatches = localMatchesRepository.getMatchIds().run {
            mapNotNull { matchId -> fetchMatchInfo(matchId, context) }
        }.filterNot {
            filterFinishedMatches.isFinished(it)
        }.sortedBy { it.kickOff }
        val refreshState = RefreshState(
            isRefreshing = false,
            lastRefreshed = System.currentTimeMillis().formatTime(context)
        )
        return WidgetMatchInfo.Available(
            widgetMatches,
            refreshState
        )
    }
}
