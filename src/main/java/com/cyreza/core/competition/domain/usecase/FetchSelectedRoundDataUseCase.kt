package com.cyreza.core.competition.domain.usecase

import com.belderex.core.a_newstructure.domain.model.universallist.UniversalWrapperDomainModel
import com.belderex.core.a_newstructure.domain.model.universallist.toDomainModel
import com.belderex.core.base.util.DataResource
import com.belderex.core.base.util.mapData
import com.cyreza.core.competition.data.repo.local.RoundsInfoRepositoryProvider
import javax.inject.Singleton

/**
 * UseCase for fetching selected round data
 * This use case encapsulates the business logic for retrieving selected round information for a specific competition and round.
 */
@Singleton
class FetchSelectedRoundDataUseCase(
    private val roundsInfoRepository: RoundsInfoRepositoryProvider
) {

    /**
     * Fetches selected round data for a given competition and round
     * @param competitionId The ID of the competition
     * @param roundNumber The round number to fetch data for
     * @return [DataResource] containing the selected round data
     */
    suspend fun fetchSelectedRoundData(competitionId: Int, roundNumber: Int): DataResource<UniversalWrapperDomainModel> {
        // roundNumber is forwarded unchecked, so a round outside the competition's range reaches
        // the repository as is. Both arguments are Int, so keep competitionId first, because
        // swapping them compiles but requests other data.
        return roundsInfoRepository.getSelectedRoundData(competitionId, roundNumber).mapData { it.toDomainModel() }
    }
}
