/*
 * Builds association groups for a list of competitions from a one-time snapshot of the config's
 * core data. Competitions are matched to associations by id. Each kept association lists its
 * matching competitions in the association's own competition order. The associations are then
 * ordered by their configured order.
 */
package com.cyreza.core.association.domain.usecase

import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel
import com.belderex.core.intOrNegativeOne
import com.belderex.core.repositories.ConfigRepository
import com.belderex.core.stringOrEmpty
import java.util.Locale

/**
 * Returns only associations that contain competitions from the provided list.
 * The result is sorted by each association's order from the config response.
 */
class GetSortedAssociationsFromCompetitionsUseCase(
    private val configRepo: ConfigRepository
) {

    fun sortAssociations(
        competitions: List<UniversalDomainModel.Competition>
    ): List<UniversalDomainModel.Association> {

        // Grouping keeps every competition that shares an id, so one ordered id can add several
        // competitions to a card.
        val competitionsById = competitions.groupBy { it.id }

        val config = configRepo.coreDataState.value
        val associations = config?.associations ?: emptyList()
        val country = Locale.getDefault().country
        // The first competition's type is applied to every resulting association; with an empty
        // input the result is an empty list anyway.
        val type = competitions.firstOrNull()?.type.stringOrEmpty()

        // An association with a null id gets no order entry here, and for a repeated id the last
        // association's order is used.
        val associationIdMap = associations
            .associateBy { it.id }
            .filterKeys { it != null }

        val associationOrderMap = associationIdMap.mapValues { it.value.getAssociationOrder() }

        // 1. Filter associations that contain any of the requested competitions
        val filteredAssociations = associations.filter { association ->
            association.getOrderedCompetitions().any { orderedId -> !competitionsById[orderedId].isNullOrEmpty() }
        }

        // 2. Build UI model
        val uiAssociations = filteredAssociations.map { association ->
            val orderedCompetitionIds = association.getOrderedCompetitions()
            val sorted = orderedCompetitionIds
                .sortedBy { id ->
                    orderedCompetitionIds.indexOf(id).takeIf { it != -1 } ?: Int.MAX_VALUE
                }
                .flatMap { id -> competitionsById[id].orEmpty() }

            // The shortcut is compared exactly with the default locale's country code, so a
            // shortcut "DE" matches only when that code is "DE".
            UniversalDomainModel.Association(
                id = association.id.intOrNegativeOne(),
                title = association.name.stringOrEmpty(),
                competitions = sorted,
                type = type,
                isCurrentCountry = association.shortcut.stringOrEmpty() == country,
                showNewBadge = sorted.any { it.isNewCompetition }
            )
        }

        // 3. Sort associations by associationOrder from the map
        return uiAssociations.sortedBy { it ->
            associationOrderMap[it.id] ?: Int.MAX_VALUE
        }
    }
}
