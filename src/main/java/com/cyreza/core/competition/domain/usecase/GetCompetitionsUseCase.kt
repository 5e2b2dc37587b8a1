/*
 * Exposes the competitions from the config repository's core data state as a flow of domain models
 * that updates whenever that state emits.
 */
package com.cyreza.core.competition.domain.usecase

import com.belderex.core.repositories.ConfigRepository
import com.cyreza.core.competition.domain.model.CompetitionDomainModel
import com.cyreza.core.competition.domain.model.toDomainModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetCompetitionsUseCase(
    private val configRepo: ConfigRepository
) {
    fun observeCompetitions(): Flow<List<CompetitionDomainModel>> {
        // Null core data or a null competition list maps to an empty list, so collectors never
        // receive null.
        return configRepo.coreDataState
            .map { coreData ->
                coreData?.competitions?.map { it.toDomainModel() } ?: emptyList()
            }
    }
}
