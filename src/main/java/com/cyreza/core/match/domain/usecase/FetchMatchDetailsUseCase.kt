/*
 * Loads a match's details through the repository and converts the data-layer wrapper into
 * UniversalWrapperDomainModel, so domain callers get a DataResource holding the domain type.
 */
package com.cyreza.core.match.domain.usecase

import com.belderex.core.a_newstructure.domain.model.universallist.UniversalWrapperDomainModel
import com.belderex.core.a_newstructure.domain.model.universallist.toDomainModel
import com.belderex.core.base.util.DataResource
import com.belderex.core.base.util.mapData
import com.cyreza.core.match.data.repo.MatchDetailsRepository

class FetchMatchDetailsUseCase(
    private val matchDetailsRepository: MatchDetailsRepository
){
    /**
     * Because this is an operator invoke, an instance is called like a function:
     * useCase(competitionId, matchId).
     */
    suspend operator fun invoke(competitionId: Int, matchId: Long): DataResource<UniversalWrapperDomainModel>{
        return matchDetailsRepository.fetchMatchDetails(competitionId, matchId)
            .mapData { it.toDomainModel() }
    }
}
