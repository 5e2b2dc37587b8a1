package com.cyreza.core.competition.domain.usecase

import com.belderex.core.a_newstructure.domain.model.universallist.UniversalWrapperDomainModel
import com.belderex.core.a_newstructure.domain.model.universallist.toDomainModel
import com.belderex.core.base.util.DataResource
import com.belderex.core.base.util.mapData
import com.cyreza.core.competition.data.repo.local.TableInfoRepositoryProvider
import javax.inject.Singleton

/**
 * UseCase for fetching cup competition group table data
 * This use case encapsulates the business logic for retrieving cup competition group table information for a specific competition and group.
 */
@Singleton
class FetchCupGroupTableDataUseCase(
    private val tableInfoRepositoryProvider: TableInfoRepositoryProvider
) {

    /**
     * Fetches cup competition group table data for a given competition and group
     * @param competitionId The ID of the competition
     * @param groupId The ID of the group to fetch table data for
     * @return [DataResource] containing the cup group table data
     */
    suspend fun fetchCupGroupTableData(competitionId: Int, groupId: Int): DataResource<UniversalWrapperDomainModel> {
        return tableInfoRepositoryProvider.getCupGroupTableData(competitionId, groupId).mapData { it.toDomainModel() }
    }
}
