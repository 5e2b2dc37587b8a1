/*
 * Holds one list payload: a refresh time, the mapped items, and optional round data that stays
 * null when not supplied.
 */
package com.belderex.core.a_newstructure.domain.model.universallist

import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel
import com.belderex.core.models.Round

data class UniversalWrapperDomainModel(
    val refreshTime: Int,
    val items: List<UniversalDomainModel>,
    val currentRound: Int? = null,
    val selectableRounds: Int? = null,
    val rounds: List<String>? = null,
    val roundDetails: List<Round>? = null
)
