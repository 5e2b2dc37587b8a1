/*
 * Holds a list response after toDataModel has normalized it: refreshTime and items are never null
 * here, while the round fields stay nullable as received.
 */
package com.belderex.core.a_newstructure.data.model.universallist

import com.belderex.core.models.Round

data class UniversalWrapperDataModel(
    val refreshTime: Int,
    val items: List<UniversalDataModel>,
    val currentRound: Int? = null,
    val selectableRounds: Int? = null,
    val rounds: List<String>? = null,
    val roundDetails: List<Round>? = null
)

/**
 * Example: a response with no refresh_time and no data gives refreshTime 0 and an empty items
 * list.
 */
fun UniversalNetworkResponse.toDataModel(): UniversalWrapperDataModel{
    return UniversalWrapperDataModel(
        refreshTime = this.refreshTime ?: 0,
        items = this.data ?: listOf(),
        currentRound= currentRound,
        selectableRounds = selectableRounds,
        rounds = rounds,
        roundDetails = roundDetails
    )
}
