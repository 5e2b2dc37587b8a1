/*
 * Builds the home screen state by combining home data, the live toggle and expand states into a UI
 * state held by the shared state manager, and starts date-range refreshes from that data.
 * Construction starts both ad collection and this pipeline, so screens only read homeState and
 * eventFlow and send intents, page changes and resume events. Every handler receives the same
 * state manager, so the fetch job, the fetching flag and the UI state are shared among them.
 */
package com.belderex.feature.home.ui

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belderex.core.GlobalAdsRepository
import com.belderex.core.base.util.Utils
import com.belderex.core.helpers.RemoteConfigHelper
import com.belderex.core.manager.UIManager
import com.cyreza.core.universallist.ui.model.OnResume
import com.cyreza.core.universallist.ui.model.UniversalListIntent
import com.belderex.core.util.getToday
import com.belderex.feature.home.domain.usecase.GetHomeDataUseCase
import com.belderex.feature.home.domain.usecase.HomeIntentHandler
import com.belderex.feature.home.domain.usecase.HomeViewModelStateManger
import com.belderex.feature.home.domain.usecase.OnPageChangedHandler
import com.belderex.feature.home.domain.usecase.RefreshHomeDataUseCase
import com.belderex.feature.home.domain.usecase.UpdateHomeScreenUIStateUseCase
import com.belderex.feature.home.ui.model.HomeScreenUIState
import com.cyreza.core.universallist.old_universal_list.global_ads.GlobalAdsState
import com.cyreza.core.universallist.old_universal_list.global_ads.getAd
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class HomeScreenViewModel @Inject constructor(
    val context: Application,
    val globalAdsRepository: GlobalAdsRepository,
    val remoteConfigHelper: RemoteConfigHelper,
    private val getHomeDataUseCase: GetHomeDataUseCase,
    private val updateHomeScreenUIStateUseCase: UpdateHomeScreenUIStateUseCase,
    private val intentHandler: HomeIntentHandler,
    private val stateManger: HomeViewModelStateManger,
    private val onPageChangedHandler: OnPageChangedHandler,
    private val refreshHomeDataUseCase: RefreshHomeDataUseCase,
    private val uiManager: UIManager,
) : ViewModel() {
    /**
     * Eager sharing starts collecting at construction, so adsState.value holds the latest home ad
     * when onIntent reads it, and an empty GlobalAdsState until one arrives.
     */
    val adsState: StateFlow<GlobalAdsState> =
        globalAdsRepository.getAd("home").stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = GlobalAdsState()
        )

    val homeState: StateFlow<HomeScreenUIState> = stateManger.uiState
    val eventFlow: SharedFlow<Int> = stateManger.pageIndexEvents

    private val visibilityMap = stateManger.expandStates
    private val liveState = stateManger.isLiveOn

    /**
     * This comes after the property declarations, so liveState and visibilityMap are already set
     * when initialize collects them.
     */
    init {
        initialize()
    }

    private fun fetchData(from: Long?, to: Long?) {
        // Cancelling first keeps only one refresh running, so a newer date range replaces an older
        // one.
        stateManger.cancelFetchDataJob()
        stateManger.setFetchDataJob(viewModelScope.launch {
            // With no start date, the range starts from today's epoch seconds, and to is passed on
            // unchanged.
            val start = from ?: with(Utils) { getToday().getEpochSeconds() }
            refreshHomeDataUseCase(start,to)
        })
    }

    private fun initialize() {
        viewModelScope.launch {
            combine(
                getHomeDataUseCase(),
                liveState,
                visibilityMap
            ) { uiModel, isLive, visibility ->
                if (!stateManger.isFetching) {
                    // Dates [a] fetch (a, null), dates [a, b, c] fetch (a, c), and empty dates
                    // fetch from today with no end.
                    fetchData(uiModel.dates.firstOrNull(), if (uiModel.dates.size == 1) null else uiModel.dates.lastOrNull())
                    // The flag is set only for multi-date ranges, so later emissions skip fetching
                    // until it is cleared, while single-date models fetch again on every emission.
                    stateManger.setFetching(uiModel.dates.size > 1)
                }
                // The UI state is rebuilt on every emission, whether or not a fetch started.
                stateManger.setUiState(updateHomeScreenUIStateUseCase(uiModel, isLive, visibility, context,stateManger))
            }.collect()
        }
        observeMatchesLiveState()
    }

    private fun observeMatchesLiveState() {
        viewModelScope.launch {
            // collectLatest drops an unfinished forward when the live flag changes again.
            liveState.collectLatest { isLive ->
                getHomeDataUseCase.emitIsLive(isLive)
            }
        }
    }

    fun onIntent(intent: UniversalListIntent) {
        intentHandler.onIntent(intent, stateManger, adsState.value)
    }

    fun onPageChanged(pageIndex: Int) {
        onPageChangedHandler.onPageChanged(pageIndex, stateManger)
    }

    fun onResume() {
        // OnResume is sent only while a multi-date fetch is flagged.
        if(stateManger.isFetching) {
            onIntent(OnResume)
        }
    }
}
