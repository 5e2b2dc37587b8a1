/*
 * Loads a match's lineup through the lineup repository provider and converts the data-layer
 * wrapper into UniversalWrapperDomainModel inside the returned DataResource.
 */
package com.cyreza.core.match.domain.usecase

import com.belderex.core.a_newstructure.domain.model.universallist.UniversalWrapperDomainModel
import com.belderex.core.a_newstructure.domain.model.universallist.toDomainModel
import com.belderex.core.base.util.DataResource
import com.belderex.core.base.util.mapData
import com.cyreza.core.match.data.repo.local.LineupRepositoryProvider

class FetchMatchLineupUseCase(
    private val repository: LineupRepositoryProvider
){
    /**
     * This is an operator invoke, so the use case is called directly as useCase(competitionId,
     * matchId) from a coroutine.
     */
    suspend operator fun invoke(competitionId: Int, matchId: Long): DataResource<UniversalWrapperDomainModel>{
        return repository.fetchLineup(competitionId, matchId)
            .mapData { it.toDomainModel() }
    }
}
