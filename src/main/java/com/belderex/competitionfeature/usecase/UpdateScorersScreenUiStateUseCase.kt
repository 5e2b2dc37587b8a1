/*
 * Builds the scorers list for a competition screen. It either fetches scorers anew or reuses the
 * resource already held in the state, then flattens and maps the items under the screen id
 * "competition_scorers". isRefreshing is cleared on both outcomes.
 */
package com.belderex.competitionfeature.usecase

import com.belderex.competitionfeature.model.ScorersScreenUiState
import com.cyreza.core.competition.domain.usecase.FetchCompetitionScorersUseCase
import com.cyreza.core.competition.domain.usecase.FlattenScorersUseCase
import com.cyreza.core.universallist.domain.model.UniversalListDomainModelMapper
import javax.inject.Singleton

@Singleton
class UpdateScorersScreenUiStateUseCase(
    private val fetchCompetitionScorersUseCase: FetchCompetitionScorersUseCase,
    private val flattenScorersUseCase: FlattenScorersUseCase,
    private val mapper: UniversalListDomainModelMapper
) {

    suspend fun updateScorersState(
        scorersScreenUiState: ScorersScreenUiState,
        loadData: Boolean = true
    ): ScorersScreenUiState {
        // With loadData false, nothing is fetched and the stored resource is flattened and mapped
        // again.
        val resource =
            if (loadData) fetchCompetitionScorersUseCase.fetchCompetitionScorers(scorersScreenUiState.competitionId)
            else scorersScreenUiState.resource

        val items = resource.data?.items
        // When items are null, listItems and refreshTime keep their previous values and only the
        // resource is replaced.
        return if (items != null) {
            val flattenPlayers = flattenScorersUseCase.flattenScorers(
                items = items,
                screenName = "competition_scorers"
            )

            val mappedItems = mapper.mapToUiModels(
                list = flattenPlayers,
                screenId = "competition_scorers"
            )

            // refreshTime falls back to 30 when the data carries none.
            scorersScreenUiState.copy(
                listItems = mappedItems,
                resource = resource,
                isRefreshing = false,
                refreshTime = resource.data?.refreshTime ?: 30
            )
        } else {
            scorersScreenUiState.copy(
                resource = resource,
                isRefreshing = false
            )
        }
    }
}
