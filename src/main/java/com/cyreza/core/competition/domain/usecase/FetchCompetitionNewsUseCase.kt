package com.cyreza.core.competition.domain.usecase

import com.belderex.core.a_newstructure.domain.model.universallist.UniversalWrapperDomainModel
import com.belderex.core.a_newstructure.domain.model.universallist.toDomainModel
import com.belderex.core.base.util.DataResource
import com.belderex.core.base.util.mapData
import com.cyreza.core.competition.data.repo.local.CompetitionNewsRepositoryProvider
import javax.inject.Singleton

/**
 * UseCase for fetching competition news data
 * This use case encapsulates the business logic for retrieving news articles for a specific competition.
 */
@Singleton
class FetchCompetitionNewsUseCase(
    private val repository: CompetitionNewsRepositoryProvider
) {

    /**
     * Fetches news for a given competition
     * @param competitionId The ID of the competition
     * @param page The page of news to fetch
     * @return [DataResource] containing the news data
     */
    suspend fun fetchCompetitionNews(competitionId: Int, page: Int): DataResource<UniversalWrapperDomainModel> {
        return repository.getCompetitionNews(competitionId, page).mapData { it.toDomainModel() }
    }
}
