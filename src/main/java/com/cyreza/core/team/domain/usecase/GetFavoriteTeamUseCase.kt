package com.cyreza.core.team.domain.usecase

import com.cyreza.core.team.data.local.FavoriteTeamRepository
import com.cyreza.core.team.ui.model.FavoriteTeamUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The stored favorite team as UI model, or null when there is none; emits again on each change. */
class GetFavoriteTeamUseCase(
    private val repository: FavoriteTeamRepository
) {
    operator fun invoke(): Flow<FavoriteTeamUiModel?> = flow {
        repository.getFavoriteTeamFlow().collect(FavoriteTeamCollector(this))
    }
}
