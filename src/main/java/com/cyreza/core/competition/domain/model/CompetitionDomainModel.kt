/*
 * Pairs a competition's id and name, built from the core-data Competition type.
 */
package com.cyreza.core.competition.domain.model

/**
 * Domain model for competition information
 */
data class CompetitionDomainModel(
    val id: Int,
    val name: String
)

/**
 * Copies id and name unchanged, with no checks.
 */
fun com.belderex.core.models.coredata.Competition.toDomainModel() =
    CompetitionDomainModel(id = id, name = name)
