/*
 * Immutable record of a favourite competition: its id, name and round.
 */
package com.belderex.core.a_newstructure.domain.model

data class FavouriteCompetitionDomainModel(
    val id: Int,
    val name: String,
    val round: String
)
