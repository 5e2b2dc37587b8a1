/*
 * A competition's id and name plus its teams, and the mapping that builds it from the domain
 * model.
 */
package com.cyreza.core.competition.ui.model

import com.cyreza.core.competition.domain.model.CompetitionDomainModel
import com.cyreza.core.team.ui.model.TeamUiModel

data class CompetitionUiModel(
    val id: Int,
    val name: String,
    val teams: List<TeamUiModel>?
)

/**
 * Always supplies a non-null teams list, even though the field allows null.
 */
fun CompetitionDomainModel.toCompetitionUiModel(teams: List<TeamUiModel>) =
    CompetitionUiModel(id = id, name = name, teams = teams)
