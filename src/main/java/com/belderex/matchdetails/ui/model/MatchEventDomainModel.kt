package com.belderex.matchdetails.ui.model

/**
 * A ticker entry as the "new events" count tracks it: its id and whether the user has seen it.
 */
data class MatchEventDomainModel(
    val id: String,
    val seen: Boolean = false,
)
