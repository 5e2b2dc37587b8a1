package com.cyreza.core.team.domain.model

import com.cyreza.core.team.domain.util.displayName
import com.cyreza.core.team.domain.util.typeLabel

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
    /**
     * Both are computed once in the constructor, so copy() with a new type or name recomputes
     * them.
     */
    val teamTypeLabel: String = type.typeLabel()
    val displayName: String = name.displayName(type)
}
