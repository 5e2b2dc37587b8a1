package com.cyreza.core.competition.domain.usecase

import com.belderex.core.a_newstructure.domain.model.universallist.UniversalWrapperDomainModel
import com.belderex.core.a_newstructure.domain.model.universallist.toDomainModel
import com.belderex.core.base.util.DataResource
import com.belderex.core.base.util.mapData
import com.cyreza.core.competition.data.repo.local.ScorersRepositoryProvider
import javax.inject.Singleton

/**
 * UseCase for fetching competition top scorers data
 * This use case encapsulates the business logic for retrieving top scorers information for a specific competition.
 */
@Singleton
class FetchCompetitionScorersUseCase(
    private val repository: ScorersRepositoryProvider
) {

    /**
     * Fetches top scorers for a given competition
     * @param competitionId The ID of the competition
     * @return [DataResource] containing the scorers data
     */
    suspend fun fetchCompetitionScorers(competitionId: Int): DataResource<UniversalWrapperDomainModel> {
        return repository.getScorers(competitionId).mapData { it.toDomainModel() }
    }
}
