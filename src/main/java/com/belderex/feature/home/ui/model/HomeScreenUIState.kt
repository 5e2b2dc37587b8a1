/*
 * Immutable state for the home screen; the defaults describe an empty screen that is not
 * refreshing. If no selected page is passed, selectedPageIndex takes the todayPageIndex given in
 * the same call.
 */
package com.belderex.feature.home.ui.model

import com.belderex.core.a_newstructure.ui.model.RefreshReason
import com.cyreza.core.competition.ui.model.CompetitionCardUIState
import com.cyreza.core.team.ui.model.FavoriteTeamUiModel

data class HomeScreenUIState(
    val favoriteTeam: FavoriteTeamUiModel? = null,
    val favoriteCompetitions: List<CompetitionCardUIState> = emptyList(),
    val datePager: List<DateUiModel> = emptyList(),
    val todayPageIndex: Int = 0,
    val daysData: List<DayUiModel> = emptyList(),
    val isRefreshing: Boolean = false,
    val isLiveOn: Boolean = false,
    val selectedPageIndex: Int = todayPageIndex,
    val autoRefreshTime: Int = -1,
    val refreshReason: RefreshReason = RefreshReason(),
    val showAllAssociationsCollapsed: Boolean = false,
    val goToTodayButtonEnabled: Boolean = false,
    val showVerticalVideoIcon: Boolean = false,
    val hasUnwatchedVerticalVideos: Boolean = false
) {
    /**
     * Example: with today at 10, the button shows for pages 8 or lower and 12 or higher, and stays
     * hidden on 9 to 11.
     */
    val isGoToTodayButtonVisible: Boolean
        get() = goToTodayButtonEnabled && (selectedPageIndex < todayPageIndex - 1
                || selectedPageIndex > todayPageIndex + 1)
}
