package com.cyreza.core.competition.domain.usecase

import com.belderex.core.a_newstructure.domain.model.universallist.UniversalWrapperDomainModel
import com.belderex.core.a_newstructure.domain.model.universallist.toDomainModel
import com.belderex.core.base.util.DataResource
import com.belderex.core.base.util.mapData
import com.cyreza.core.competition.data.repo.local.CompetitionNewsRepositoryProvider
import javax.inject.Singleton

/**
 * UseCase for fetching competition highlights data
 * This use case encapsulates the business logic for retrieving highlight information for a specific competition and page.
 */
@Singleton
class FetchCompetitionHighlightsUseCase(
    private val repository: CompetitionNewsRepositoryProvider
) {

    /**
     * Fetches highlights for a given competition
     * @param competitionId The ID of the competition
     * @param page The page to fetch highlights for
     * @return [DataResource] containing the highlights data
     */
    suspend fun fetchCompetitionHighlights(competitionId: Int, page: Int): DataResource<UniversalWrapperDomainModel> {
        return repository.getCompetitionHighlights(competitionId, page).mapData { it.toDomainModel() }
    }
}
