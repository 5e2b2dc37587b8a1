/*
 * Holds a team in domain form. Its type label and display name are computed once from type and
 * name in the class body, so equals, hashCode and copy ignore them.
 */
package com.cyreza.core.team.domain.model

import com.cyreza.core.team.domain.util.toDisplayName
import com.cyreza.core.team.domain.util.toTypeLabel

data class TeamDomainModel(
    val uuid: String,
    val name: String,
    val shortName: String,
    val code: String,
    val key: String,
    val alternativeNames: List<String>,
    val color: String,
    val competitionTeams: List<CompetitionTeamDomainModel>,
    val type: TeamType,
) {
    val teamTypeLabel: String = type.toTypeLabel()
    val displayName: String = name.toDisplayName(type)
}
