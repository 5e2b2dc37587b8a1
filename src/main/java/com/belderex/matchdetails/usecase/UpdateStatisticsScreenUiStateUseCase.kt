package com.belderex.matchdetails.usecase

import com.belderex.matchdetails.ui.model.MatchStatisticsPageUiState
import com.cyreza.core.match.domain.usecase.FetchMatchStatsUseCase
import com.cyreza.core.universallist.domain.model.UniversalListDomainModelMapper
import javax.inject.Singleton

@Singleton
class UpdateStatisticsScreenUiStateUseCase(
    private val fetchMatchStatsUseCase: FetchMatchStatsUseCase,
    private val mapper: UniversalListDomainModelMapper
) {

    /**
     * Loads the match's statistics and maps them to list items. Every path ends the refresh;
     * without data (an error) the previous list stays on screen.
     */
    suspend fun updateState(statisticsUiState: MatchStatisticsPageUiState): MatchStatisticsPageUiState {
        val statsResource = fetchMatchStatsUseCase(statisticsUiState.competitionId, statisticsUiState.matchId)
        val items = statsResource.data?.items
            ?: return statisticsUiState.copy(resource = statsResource, isRefreshing = false)
        return statisticsUiState.copy(
            listItems = mapper.mapToUiModels(items, screenId = statisticsUiState.screenName),
            resource = statsResource,
            isRefreshing = false,
            refreshTime = statsResource.data?.refreshTime ?: 30
        )
    }
}
