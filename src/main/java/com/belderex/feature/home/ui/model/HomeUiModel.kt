/*
 * Holds home data in domain-model form: days keyed by a Long with their ordered key list,
 * favourites, today's page index and numeric settings.
 */
package com.belderex.feature.home.ui.model

import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel
import com.belderex.feature.home.domain.model.DayDomainModel

import com.cyreza.core.team.ui.model.FavoriteTeamUiModel

data class HomeUiModel(
    val favoriteTeam: FavoriteTeamUiModel? = null,
    val favoriteCompetitions: List<UniversalDomainModel.Competition> = emptyList(),
    val days: Map<Long, DayDomainModel> = emptyMap(),
    val dates: List<Long> = emptyList(),
    val todayPageIndex: Int = 0,
    val showMoreButtonAfter: Int = 3,
    val refreshTime: Int = -1,
    val globalAdId: Int = -1
)
