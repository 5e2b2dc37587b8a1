package com.belderex.feature.home.ui.model

import com.cyreza.core.team.ui.model.FavoriteTeamUiModel

data class HomeUiModel(
    val favoriteTeam: FavoriteTeamUiModel? = null,
    val favoriteCompetitions: List<FavoriteCompetition> = emptyList(),
    val days: Map<Long, List<DayItemUIModel>> = emptyMap(),
    val dates: List<DateUiModel> = emptyList(),
    val todayPageIndex: Int = 0,
    val showMoreButtonAfter: Int = 3,
    val refreshTime: Int = -1,
    val globalAdId: Int = -1
)
