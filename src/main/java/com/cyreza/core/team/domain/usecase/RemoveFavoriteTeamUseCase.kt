/*
 * Delegates to FavoriteTeamRepository.clearFavoriteTeam and returns whatever that call returns.
 */
package com.cyreza.core.team.domain.usecase

import com.cyreza.core.team.data.local.FavoriteTeamRepository

/** Clears the favorite team. */
class RemoveFavoriteTeamUseCase(
    private val repository: FavoriteTeamRepository
) {
    operator fun invoke() = repository.clearFavoriteTeam()
}
