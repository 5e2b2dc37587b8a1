/*
 * Holds a favorite team for the domain layer, with a label and display name derived from its type
 * and name.
 */
package com.cyreza.core.team.domain.model

import com.cyreza.core.team.domain.util.toDisplayName
import com.cyreza.core.team.domain.util.toTypeLabel

data class FavoriteTeamDomainModel(
    val uuid: String,
    val name: String,
    val shortName: String,
    val code: String,
    val key: String,
    val alternativeNames: List<String>,
    val color: String,
    val competitionTeams: List<CompetitionTeamDomainModel>,
    val type: TeamType,
    val relevanceScore: Int
) {
    /**
     * Both derived values are set at construction, so copy() recomputes them from the new fields.
     */
    val typeLabel: String = type.toTypeLabel()
    val displayName: String = name.toDisplayName(type)
}
