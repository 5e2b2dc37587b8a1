package com.cyreza.core.team.domain.usecase

import com.belderex.core.a_newstructure.data.model.team.FavoriteTeamDataModel
import com.cyreza.core.team.ui.model.FavoriteTeamUiModel
import com.cyreza.core.team.ui.model.toFavoriteTeamUiModel

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each emitted favorite team to [collector] as its UI model, or null when there is none.
 */
class FavoriteTeamCollector<T>(
    private val collector: FlowCollector<FavoriteTeamUiModel?>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // T is erased at runtime, so any value that is neither a FavoriteTeamDataModel nor null
        // throws ClassCastException here; null is forwarded as null.
        val uiModel = (value as FavoriteTeamDataModel?)?.toFavoriteTeamUiModel()
        collector.emit(uiModel)
    }
}
