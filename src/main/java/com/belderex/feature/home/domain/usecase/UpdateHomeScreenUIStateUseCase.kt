/*
 * Builds the next home screen state from freshly loaded home data and the current state held by
 * the state manager. Each day's items are mapped against the items that day showed before and
 * wrapped with an empty state. The day list then runs through a chain of filter and expand steps.
 * Vertical videos are read from the today page only, and the result is a copy of the current state
 * with new pager, days, favorites and flags.
 */
package com.belderex.feature.home.domain.usecase

import android.content.Context
import androidx.compose.ui.graphics.Color
import com.belderex.core.helpers.RemoteConfigHelper
import com.belderex.core.util.formatRelativeDate
import com.belderex.feature.home.R
import com.belderex.feature.home.ui.applyExpandStates
import com.belderex.feature.home.ui.collapseExcessAssociations
import com.belderex.feature.home.ui.filterLiveMatches
import com.belderex.feature.home.ui.removeEmptyCards
import com.belderex.feature.home.ui.removeOrphanExpandToggles
import com.belderex.feature.home.ui.restoreExpandToggles
import com.belderex.feature.home.ui.model.DateUiModel
import com.belderex.feature.home.ui.model.DayUiModel
import com.belderex.feature.home.ui.model.HomeScreenUIState
import com.belderex.feature.home.ui.model.HomeUiModel
import com.belderex.feature.home.ui.model.LiveToggled
import com.belderex.feature.home.ui.model.OnNextDayBtnClicked
import com.cyreza.core.competition.ui.model.CompetitionCardUIState
import com.cyreza.core.news.domain.usecase.GetVerticalVideoStatusUseCase
import com.cyreza.core.news.domain.usecase.GetVerticalVideosUseCase
import com.cyreza.core.ui.util.toColorOrFallback
import com.cyreza.core.universallist.domain.model.UniversalListDomainModelMapper
import com.cyreza.core.universallist.ui.util.withEmptyState

class UpdateHomeScreenUIStateUseCase(
    private val remoteConfigHelper: RemoteConfigHelper,
    private val intentHandler: HomeIntentHandler,
    private val mapper: UniversalListDomainModelMapper,
    private val getVerticalVideoStatusUseCase: GetVerticalVideoStatusUseCase,
    private val getVerticalVideosUseCase: GetVerticalVideosUseCase,
) {
    /**
     * Reads stateManger.uiState.value several times, for old items, refresh reason and the last
     * filter step, so the result depends on the state that is current when this is called.
     */
    suspend operator fun invoke(
        newData: HomeUiModel,
        isLive: Boolean,
        expandStates: Map<String, Boolean>,
        context: Context,
        stateManger: HomeViewModelStateManger
    ): HomeScreenUIState {

        // Days are matched to existing ones by date, not by position, so a day that moves in the
        // pager still diffs against its own old items; a date with no match diffs against an empty
        // list.
        val dayModels =
            newData.days.mapValues { (date, data) ->
                val existingItem =
                    stateManger.uiState.value.daysData.firstOrNull { it.date == date }
                // Live mode applies only to the day flagged as today; on any other day the empty
                // state's button moves to the next day instead of toggling live. showButton is
                // false only for the first date, and newData.dates must not be empty because
                // first() throws otherwise.
                mapper.mapToUiModels(
                    list = data.items,
                    oldList = existingItem?.items ?: emptyList(),
                    refreshReason = stateManger.uiState.value.refreshReason,
                    isLive = isLive && data.isToday,
                    globalAdId = newData.globalAdId,
                ).withEmptyState(
                    uid = date.toString(),
                    isLive = data.isToday && isLive,
                    buttonAction = {
                        if (isLive && data.isToday) intentHandler.onIntent(LiveToggled, stateManger)
                        else intentHandler.onIntent(OnNextDayBtnClicked, stateManger)
                    },
                    showButton = newData.dates.first() != date
                )
            }.map { DayUiModel(it.key, it.value) }

        // Each step takes the previous step's list, so the order matters; the last step also
        // receives the current state.
        val filtered = dayModels.filterLiveMatches(newData.todayPageIndex, isLive)
            .removeEmptyCards()
            .removeOrphanExpandToggles()
            .applyExpandStates(expandStates)
            .collapseExcessAssociations(expandStates, newData.showMoreButtonAfter)
            .restoreExpandToggles(stateManger.uiState.value)

        // Videos are extracted only from the today page after filtering; getOrNull yields an empty
        // list when todayPageIndex is outside the filtered list, for example index 3 when only 2
        // days remain.
        val verticalVideos = getVerticalVideosUseCase.extractVerticalVideos(
            filtered.getOrNull(newData.todayPageIndex)?.items ?: emptyList()
        )
        val hasUnwatchedVideos = getVerticalVideoStatusUseCase.hasUnwatchedVideos(verticalVideos)

        // selected page, refresh reason and collapse state keep their current values
        return stateManger.uiState.value.copy(
            favoriteTeam = newData.favoriteTeam,
            favoriteCompetitions = newData.favoriteCompetitions.map {
                // Each chip falls back to a fixed dark color when its own color string is not
                // turned into a color.
                CompetitionCardUIState(
                    name = it.title,
                    roundName = it.roundTitle,
                    color = it.competitionChipColor.toColorOrFallback(Color(0xFF333333)),
                    competitionId = it.id,
                )
            },
            datePager = newData.dates.map {
                // The relative label is matched case-insensitively, so "Today" becomes the
                // localized today string; any other label, such as a formatted date, is shown as
                // returned.
                val newDay = formatRelativeDate(it)
                DateUiModel(
                    timeStampInSeconds = it,

                    title = when (newDay.lowercase()) {
                        "today" -> context.getString(R.string.today)
                        "tomorrow" -> context.getString(R.string.tomorrow)
                        "yesterday" -> context.getString(R.string.yesterday)
                        else -> newDay

                    }
                )
            },
            todayPageIndex = newData.todayPageIndex,
            daysData = filtered,
            isRefreshing = false,
            isLiveOn = isLive,
            autoRefreshTime = newData.refreshTime,
            goToTodayButtonEnabled = remoteConfigHelper.isShowHomeTodayToast,
            showVerticalVideoIcon = remoteConfigHelper.isShowVerticalVideoIconInHome && verticalVideos.isNotEmpty(),
            hasUnwatchedVerticalVideos = hasUnwatchedVideos,
        )
    }
}
