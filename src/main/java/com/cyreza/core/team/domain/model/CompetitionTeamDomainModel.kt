package com.cyreza.core.team.domain.model

import com.belderex.core.intOrNegativeOne

/**
 * A team's entry in one competition, with the push group and bit that switch on its pushes.
 * -1 stands for a missing value.
 */
data class CompetitionTeamDomainModel(
    val id: Int,
    val pushGroupId: Int,
    val pushBit: Int,
    val competitionId: Int,
) {
    /** Pushes can be enabled only with both a push group and a push bit. */
    val isEnabled: Boolean get() = pushGroupId >= 0 && pushBit >= 0
}

fun com.belderex.core.a_newstructure.data.model.competition.CompetitionTeamDataModel.toCompetitionTeamDomainModel() =
    CompetitionTeamDomainModel(
        id = id.intOrNegativeOne(),
        pushGroupId = pushGroupId.intOrNegativeOne(),
        pushBit = pushBit.intOrNegativeOne(),
        competitionId = competitionId.intOrNegativeOne(),
    )

fun com.belderex.core.a_newstructure.data.model.CompetitionTeamDataModel.toCompetitionTeamDomainModel() =
    CompetitionTeamDomainModel(
        id = id.intOrNegativeOne(),
        pushGroupId = pushGroupId.intOrNegativeOne(),
        pushBit = pushBit.intOrNegativeOne(),
        competitionId = competitionId.intOrNegativeOne(),
    )
