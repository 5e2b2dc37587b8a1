package com.cyreza.core.team.domain.usecase

import com.belderex.core.a_newstructure.data.model.team.FavoriteTeamDataModel
import com.cyreza.core.team.data.local.FavoriteTeamRepository

/** Stores the given team as the favorite team. */
class SetFavoriteTeamUseCase(
    private val repository: FavoriteTeamRepository
) {
    operator fun invoke(team: FavoriteTeamDataModel) = repository.saveFavoriteTeam(team)
}
