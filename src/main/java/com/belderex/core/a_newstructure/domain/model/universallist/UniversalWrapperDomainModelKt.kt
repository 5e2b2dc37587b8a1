/*
 * Turns a data-layer list wrapper into its domain form by copying the refresh time and round
 * fields unchanged and mapping each item.
 */
package com.belderex.core.a_newstructure.domain.model.universallist

import com.belderex.core.a_newstructure.data.model.universallist.UniversalWrapperDataModel
import com.belderex.core.a_newstructure.data.model.universallist.asDomain

fun UniversalWrapperDataModel.toDomainModel(): UniversalWrapperDomainModel {
    // Any item whose asDomain result is null is dropped, so the domain list can be shorter than
    // the source list.
    return UniversalWrapperDomainModel(
        refreshTime = refreshTime,
        items = items
            .mapNotNull { it.asDomain(items) }, // each item is mapped with the full item list as context
        currentRound = currentRound,
        selectableRounds = selectableRounds,
        rounds = rounds,
        roundDetails = roundDetails
    )
}
