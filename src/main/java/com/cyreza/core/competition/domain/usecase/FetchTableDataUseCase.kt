/*
 * Fetches the table data for one competition from the repository provider and converts the loaded
 * payload to a UniversalWrapperDomainModel, keeping it inside the DataResource result.
 */
package com.cyreza.core.competition.domain.usecase

import com.belderex.core.a_newstructure.domain.model.universallist.UniversalWrapperDomainModel
import com.belderex.core.a_newstructure.domain.model.universallist.toDomainModel
import com.belderex.core.base.util.DataResource
import com.belderex.core.base.util.mapData
import com.cyreza.core.competition.data.repo.local.TableInfoRepositoryProvider
import javax.inject.Singleton

/**
 * Loads the table data of a competition and maps it to its domain model.
 */
@Singleton
class FetchTableDataUseCase(
    private val tableInfoRepositoryProvider: TableInfoRepositoryProvider
) {
    suspend fun fetchTableData(competitionId: Int): DataResource<UniversalWrapperDomainModel> {
        // mapData applies the conversion to the loaded data only, and the competition id goes to
        // the provider unchanged.
        return tableInfoRepositoryProvider.getTableData(competitionId)
            .mapData { it.toDomainModel() }
    }
}
