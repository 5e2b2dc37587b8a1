package com.cyreza.core.association.domain.usecase

import com.belderex.core.manager.GlobalParamsUpdateManager
import com.belderex.core.repositories.ConfigRepository
import com.cyreza.core.association.domain.model.AssociationDomainModel
import com.cyreza.core.association.domain.model.toAssociationDomainModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Domain use case that combines core-data associations with global param updates.
 */
class GetAssociationsUseCase(
    private val configRepo: ConfigRepository,
    private val globalParamsUpdateManager: GlobalParamsUpdateManager,
) {

    /**
     * Returns the sorted associations from core-data mapped to domain models.
     */
    fun observeAssociations(): Flow<List<AssociationDomainModel>> =
        combine(
            configRepo.coreDataState,
            globalParamsUpdateManager.countryFlow,
        ) { coreData, _ ->
            coreData
                ?.associations
                ?.sortedBy { it.id }
                ?.map { association -> association.toAssociationDomainModel() }
                .orEmpty()
        }
}
