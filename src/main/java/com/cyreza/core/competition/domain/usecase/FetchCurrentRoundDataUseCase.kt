package com.cyreza.core.competition.domain.usecase

import com.belderex.core.a_newstructure.domain.model.universallist.UniversalWrapperDomainModel
import com.belderex.core.a_newstructure.domain.model.universallist.toDomainModel
import com.belderex.core.base.util.DataResource
import com.belderex.core.base.util.mapData
import com.cyreza.core.competition.data.repo.local.RoundsInfoRepositoryProvider
import javax.inject.Singleton

/**
 * UseCase for fetching current round data
 * This use case encapsulates the business logic for retrieving current round information for a specific competition.
 */
@Singleton
class FetchCurrentRoundDataUseCase(
    private val roundsInfoRepository: RoundsInfoRepositoryProvider
) {

    /**
     * Fetches current round data for a given competition
     * @param competitionId The ID of the competition
     * @return [DataResource] containing the current round data
     */
    suspend fun fetchCurrentRoundData(competitionId: Int): DataResource<UniversalWrapperDomainModel> {
        return roundsInfoRepository.getCurrentRoundData(competitionId).mapData { it.toDomainModel() }
    }
}
