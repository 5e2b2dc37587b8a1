package com.cyreza.core.match.domain.usecase

import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel

/**
 * Use case responsible for sorting a list of matches.
 */
class SortMatchesUseCase constructor() {

    fun sortMatches(matches: List<UniversalDomainModel.Match>): List<UniversalDomainModel.Match> {
        // sortedBy is stable and returns a new list, so matches with equal kickOff keep their
        // input order.
        return matches.sortedBy { it.kickOff }
    }
}
