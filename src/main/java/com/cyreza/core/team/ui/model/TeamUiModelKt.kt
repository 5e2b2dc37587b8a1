/*
 * Builds a team UI model from a favorite team, taking the id from its first competition team as a
 * string.
 */
package com.cyreza.core.team.ui.model

import com.belderex.core.intOrNegativeOne
import com.cyreza.core.team.domain.model.FavoriteTeamDomainModel

fun FavoriteTeamDomainModel.toTeamUiModel(): TeamUiModel = TeamUiModel(
    uuid = this.uuid,
    name = this.name,
    id = this.competitionTeams.firstOrNull()?.id.intOrNegativeOne().toString()
)
