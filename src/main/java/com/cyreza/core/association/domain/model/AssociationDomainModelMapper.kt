/*
 * Builds an AssociationDomainModel from an Association by passing id, name and shortcut through
 * the intOrNegativeOne and stringOrEmpty helpers and copying the ordered competitions into a List.
 */
package com.cyreza.core.association.domain.model

import com.belderex.core.intOrNegativeOne
import com.belderex.core.models.coredata.Association
import com.belderex.core.stringOrEmpty

internal fun Association.toAssociationDomainModel() = AssociationDomainModel(
    id = id.intOrNegativeOne(),
    name = name.stringOrEmpty(),
    shortcut = shortcut.stringOrEmpty(),
    competitions = getOrderedCompetitions().toList(),
)
