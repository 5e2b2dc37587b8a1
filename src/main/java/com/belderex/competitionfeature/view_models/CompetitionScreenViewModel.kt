/*
 * Drives one competition screen and keeps all of its data in a single CompetitionScreenState flow.
 * selectCompetition resolves the competition id, then builds the tab pages from the remote-config
 * tab order and the competition's feature flags, and picks the page to open first. Each page gets
 * onResume and, except Matches, trackPage callbacks. On resume a page's data is loaded only if its
 * list is empty; onRefresh, onLoadNextPage and handleIntent reload it through the use cases, which
 * return replacement sub-states. Ads follow the selected tab: onPageChanged sets the tab name,
 * _adState rebuilds _globalAdsState from it, and the placement recorded by banner intents is used
 * when impressions are tracked on refresh and resume.
 */
package com.belderex.competitionfeature.view_models

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belderex.competitionfeature.model.CompetitionPage
import com.belderex.competitionfeature.model.CompetitionScreenState
import com.belderex.competitionfeature.usecase.UpdateCompetitionNewsScreenStateUseCase
import com.belderex.competitionfeature.usecase.UpdateScorersScreenUiStateUseCase
import com.belderex.competitionfeature.usecase.UpdateTableScreenUiStateUseCase
import com.belderex.core.GlobalAdsRepository
import com.belderex.core.a_newstructure.ui.model.withExpanded
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.helpers.RemoteConfigHelper
import com.belderex.core.manager.UIManager
import com.belderex.core.premium.PremiumManager
import com.belderex.core.repositories.ConfigRepository
import com.belderex.feature.home.ui.model.AutoRefresh
import com.cyreza.core.universallist.ui.model.OnResume
import com.cyreza.core.universallist.ui.model.OnShowingHeroBanner
import com.cyreza.core.universallist.ui.model.OnShowingStickyFooter
import com.cyreza.core.universallist.ui.model.OpenRoundsPicker
import com.belderex.core.universalist.OpenTeamSeasonalScreen
import com.belderex.feature.home.ui.model.PullToRefresh
import com.belderex.feature.home.ui.model.RefreshBtn
import com.cyreza.core.universallist.ui.model.RefreshErrorBtn
import com.cyreza.core.universallist.ui.model.UniversalListIntent
import com.cyreza.core.universallist.ui.model.onTableExpanded
import com.belderex.core.universalist.onTableSizeChanges
import com.belderex.ui.NewPage
import com.cyreza.core.competition.domain.usecase.CalculateTableViewModeUseCase
import com.cyreza.core.universallist.domain.usecase.HandleUniversalListIntentUseCase
import com.cyreza.core.universallist.old_universal_list.global_ads.GlobalAdsState
import com.cyreza.core.universallist.old_universal_list.global_ads.getHeroBannerState
import com.cyreza.core.universallist.old_universal_list.global_ads.getStickyFooterState
import com.cyreza.core.universallist.old_universal_list.global_ads.trackLastShownImpression
import com.cyreza.core.universallist.old_universal_list.global_ads.withAdTags
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hilt supplies every constructor argument. The loaders copy competitionId from the screen state,
 * so they act on whichever competition selectCompetition last stored.
 */
@HiltViewModel
class CompetitionScreenViewModel @Inject constructor(
    val context: Context,
    private val uiManager: UIManager,
    val analytics: CyreZaAnalytics,
    private val sharedPreferences: SharedPreferences,
    val configRepository: ConfigRepository,
    val remoteConfigHelper: RemoteConfigHelper,
    val globalAdsRepository: GlobalAdsRepository,
    private val premiumManager: PremiumManager,
    private val handleUniversalListIntentUseCase: HandleUniversalListIntentUseCase,
    private val updateCompetitionNewsScreenStateUseCase: UpdateCompetitionNewsScreenStateUseCase,
    private val updateScorersScreenUiStateUseCase: UpdateScorersScreenUiStateUseCase,
    private val updateTableScreenUiStateUseCase: UpdateTableScreenUiStateUseCase,
    private val calculateTableViewModeUseCase: CalculateTableViewModeUseCase
) : ViewModel() {

    /**
     * Set to "hero" or "footer" by the banner intents in handleIntent and null until one arrives.
     * It is passed to trackLastShownImpression on refresh intents and on OnResume, and the most
     * recent banner wins.
     */
    private var adPlacement: String? = null

    /**
     * Holds -1 until selectCompetition emits the resolved id, so collectors see -1 before any
     * competition is chosen.
     */
    private val _selectedCompetitionId: MutableStateFlow<Int> = MutableStateFlow(-1)
    val selectedCompetitionIdState: StateFlow<Int> = _selectedCompetitionId.asStateFlow()

    private val _screenState: MutableStateFlow<CompetitionScreenState> =
        MutableStateFlow(CompetitionScreenState())
    val screenStateFlow: StateFlow<CompetitionScreenState> = _screenState.asStateFlow()

    /**
     * The start value equals the tag onPageChanged gives the Matches page, and _adState compares
     * this name with each booked ad's screenName.
     */
    private val _selectedTab: MutableStateFlow<String?> = MutableStateFlow("competition_matches")
    private val selectedTabState: StateFlow<String?> = _selectedTab.asStateFlow()
    /**
     * Within this class it is written only by the _adState block and read when ad impressions are
     * tracked.
     */
    val _globalAdsState = MutableStateFlow(GlobalAdsState())

    // Keeps the ad state in sync with the selected tab and the booked global ads
    private val _adState = selectedTabState
        .combine(globalAdsRepository.toggledBookingFlow) { screenName, bookingItem ->
            val screenAds = bookingItem?.globalAds?.filter {
                // An ad is kept only when its screenName equals the selected tab name; for
                // example, on tab "competition_news" only ads booked for "competition_news"
                // remain. A null booking gives a null list. The block's effect is its write to
                // _globalAdsState, and SharingStarted.Eagerly runs it from creation, so every new
                // tab or booking re-runs it without any collector.
                it.screenName == screenName
            }
            // A null list and an empty list both take the reset branch.
            if (!screenAds.isNullOrEmpty()) {
                // A booking without an id gives an id of -1. The hero and sticky footer states are
                // built from the same filtered list, and heroKeepAroundMillis is read from remote
                // config on each run.
                _globalAdsState.update {
                    it.copy(
                        id = bookingItem?.id ?: -1,
                        heroAdState = screenAds.getHeroBannerState().withAdTags(globalAdsRepository),
                        stickyFooterAdState = screenAds.getStickyFooterState().withAdTags(
                            globalAdsRepository
                        ),
                        heroKeepAroundMillis = remoteConfigHelper.globalAdsHeroToStickyTimeThreshold
                    )
                }
            } else {
                // Resetting to a default GlobalAdsState drops ads left over from a previously
                // selected tab or booking.
                _globalAdsState.emit(GlobalAdsState())
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, GlobalAdsState())

    val premiumStatus = premiumManager.premiumStateFlow

    fun selectCompetition(
        competitionId: Int,
        loadTable: Boolean = false,
        loadScorers: Boolean = false,
        loadNews: Boolean = false,
        loadVideos: Boolean = false
    ) {
        // A competitionId of -1 means no competition was given, so the id from remote config is
        // used instead. Screen state and _selectedCompetitionId both get the resolved id.
        val selectedCompetitionId = if (competitionId == -1) {
            remoteConfigHelper.cupAppCompetitionId.toInt()
        } else {
            competitionId
        }
        // This launch is separate from the one below, so the package check runs alongside the page
        // building. Its join suspends only this coroutine.
        viewModelScope.launch {
            globalAdsRepository.evaluateCompetitionPackage(selectedCompetitionId).join()
        }
        viewModelScope.launch {
            // update competition
            _selectedCompetitionId.emit(selectedCompetitionId)
            _screenState.update { it.copy(competitionId = selectedCompetitionId) }

            // Read once per call. The loop below keeps this order and drops tab names that match
            // no page.
            val competitionTabs = remoteConfigHelper.competitionTabsOrder

            // Collect core data to get competitions (via Flow)
            configRepository.coreDataState.collect { baseList ->
                val competition = baseList?.competitions?.find { it.id == selectedCompetitionId }
                // A null list, or an id absent from it, marks the competition unavailable and
                // leaves the pages, name and flags from earlier updates in the state.
                if (competition == null) {
                    _screenState.update {
                        it.copy(competitionAvailable = false)
                    }
                } else {
                    // Rebuilt from scratch on each emission. A tab name repeated in the remote
                    // order adds the same page twice.
                    val updatedPages = mutableListOf<CompetitionPage>()
                    for (tab in competitionTabs) {
                        when {
                            // Page names are compared through fresh default instances. Matches is
                            // added whenever its name is in the order, because it has no
                            // availability flag, and it alone gets no trackPage callback.
                            tab == CompetitionPage.Matches().pageName -> {
                                updatedPages.add(CompetitionPage.Matches(onResume = ::onResume))
                            }

                            tab == CompetitionPage.Table().pageName -> {
                                // The remaining pages are added only when the competition has the
                                // matching flag; for example, hasTable false drops the table tab
                                // even when the order lists it.
                                if (competition.hasTable) {
                                    updatedPages.add(
                                        CompetitionPage.Table(
                                            onResume = ::onResume,
                                            trackPage = ::trackPage
                                        )
                                    )
                                }
                            }

                            tab == CompetitionPage.Scorers().pageName -> {
                                if (competition.hasScorers) {
                                    updatedPages.add(
                                        CompetitionPage.Scorers(
                                            onResume = ::onResume,
                                            trackPage = ::trackPage
                                        )
                                    )
                                }
                            }

                            tab == CompetitionPage.News().pageName -> {
                                if (competition.hasNews) {
                                    updatedPages.add(
                                        CompetitionPage.News(
                                            onResume = ::onResume,
                                            trackPage = ::trackPage
                                        )
                                    )
                                }
                            }

                            tab == CompetitionPage.Highlights().pageName -> {
                                // Highlights depends on hasHighlights, which the screen state
                                // exposes as hasVideos.
                                if (competition.hasHighlights) {
                                    updatedPages.add(
                                        CompetitionPage.Highlights(
                                            onResume = ::onResume,
                                            trackPage = ::trackPage
                                        )
                                    )
                                }
                            }
                        }
                    }

                    // Determine initial page (priority: Table > Scorers > News > Videos)
                    val initialPage = when {
                        // The first matching flag wins, in the order Table, Scorers, News, Videos.
                        // When the remote tab order leaves that page out even though the
                        // competition has it, the first page opens. For example, with tabs
                        // [matches, news, table], hasTable and loadTable set, the result is 2.
                        loadTable && competition.hasTable -> {
                            updatedPages.indexOfFirst { it is CompetitionPage.Table }
                        }

                        // A load flag whose page the competition lacks does not end the search.
                        // For example, loadTable with hasTable false plus loadScorers with
                        // hasScorers true opens the scorers page.
                        loadScorers && competition.hasScorers -> {
                            updatedPages.indexOfFirst { it is CompetitionPage.Scorers }
                        }

                        loadNews && competition.hasNews -> {
                            updatedPages.indexOfFirst { it is CompetitionPage.News }
                        }

                        loadVideos && competition.hasHighlights -> {
                            updatedPages.indexOfFirst { it is CompetitionPage.Highlights }
                        }

                        else -> 0
                    }.coerceAtLeast(0)

                    // Each emission overwrites pages and initialPage, so a later core-data update
                    // resets the opening page to the value computed here.
                    _screenState.update {
                        it.copy(
                            competitionAvailable = true,
                            competitionId = selectedCompetitionId,
                            competitionName = competition.name,
                            hasTable = competition.hasTable,
                            hasScorers = competition.hasScorers,
                            hasNews = competition.hasNews,
                            hasVideos = competition.hasHighlights,
                            pages = updatedPages,
                            initialPage = initialPage
                        )
                    }
                }
            }
        }
    }

    /**
     * Serves first loads from onResume, next pages from onLoadNextPage and refreshes from
     * onRefresh. The page counter is moved before the use case runs, so the use case sees the page
     * it should fetch.
     */
    private fun loadNews(isRefresh: Boolean = false, trackNextPage: Boolean = false, isManual: Boolean = false) {
        viewModelScope.launch {
            // A manual refresh sets currentPage to 0. Otherwise 3 becomes 4 and -1 becomes 0.
            // isLoadingLazy is forced to true only on a manual refresh and is kept otherwise.
            _screenState.update { currentState ->
                currentState.copy(
                    newsScreenState = currentState.newsScreenState.copy(
                        competitionId = _screenState.value.competitionId,
                        isRefreshing = isRefresh,
                        currentPage = if (isManual) 0 else if (_screenState.value.newsScreenState.currentPage != -1) _screenState.value.newsScreenState.currentPage + 1 else 0,
                        isLoadingLazy = if (isManual) true else _screenState.value.newsScreenState.isLoadingLazy
                    )
                )
            }
            // The use case receives the just-updated news state, and its result replaces
            // newsScreenState as a whole. The trailing lambda logs a "next_page" impression only
            // when trackNextPage is set, which onLoadNextPage does.
            val updatedState = updateCompetitionNewsScreenStateUseCase.updateNewsState(
                competitionNewsScreenState = _screenState.value.newsScreenState,
                loadNews = true,
                isRefreshing = isRefresh
            ) {
                if (trackNextPage) {
                    trackPage(CompetitionPage.News(), "next_page")
                }
            }
            _screenState.update { currentState ->
                currentState.copy(newsScreenState = updatedState)
            }

        }
    }

    /**
     * Scorers have no paging, so only competitionId and the refresh flag are set before the use
     * case returns the complete new state.
     */
    private fun loadScorers(isRefresh: Boolean = false) {
        viewModelScope.launch {
            _screenState.update { currentState ->
                currentState.copy(
                    scorersScreenState = currentState.scorersScreenState.copy(
                        competitionId = _screenState.value.competitionId,
                        isRefreshing = isRefresh,
                    )
                )
            }
            val updatedState = updateScorersScreenUiStateUseCase.updateScorersState(
                scorersScreenUiState = _screenState.value.scorersScreenState
            )
            _screenState.update { currentState ->
                currentState.copy(scorersScreenState = updatedState)
            }

        }
    }

    private fun loadTable(isRefresh: Boolean = false, toggleExpansion: Boolean = false) {
        viewModelScope.launch {

            _screenState.update { currentState ->
                val tableState = currentState.tableScreenState
                // A toggle negates isExpanded and the view mode's own expanded flag, each from its
                // current value. Without a toggle, both are carried over unchanged.
                val isExpanded = if (toggleExpansion) !tableState.isExpanded else tableState.isExpanded
                val tableViewMode = if (toggleExpansion) {
                    tableState.tableViewMode.withExpanded(
                        !tableState.tableViewMode.isExpanded
                    )
                } else {
                    tableState.tableViewMode
                }
                // The screen name set here is the one onTableExpanded later reports to analytics.
                currentState.copy(
                    tableScreenState = tableState.copy(
                        competitionId = _screenState.value.competitionId,
                        screenName = "competition_standings",
                        isRefreshing = isRefresh,
                        isExpanded = isExpanded,
                        tableViewMode = tableViewMode
                    )
                )
            }
            // loadData is false for a toggle. An expansion change therefore goes through the use
            // case without a data load, while first loads and refreshes pass true.
            val updatedState = updateTableScreenUiStateUseCase.updateTablesState(
                tableScreenUiState = _screenState.value.tableScreenState,
                loadData = !toggleExpansion,
                context = context
            )
            _screenState.update { currentState ->
                currentState.copy(tableScreenState = updatedState)
            }

        }
    }

    /**
     * Reuses the news use case with loadNews = false on highlightsScreenState. The page counter
     * and isLoadingLazy follow the same rules as in loadNews.
     */
    private fun loadHighlights(isRefresh: Boolean = false, trackNextPage: Boolean = false, isManual: Boolean = false) {
        viewModelScope.launch {
            _screenState.update { currentState ->
                currentState.copy(
                    highlightsScreenState = currentState.highlightsScreenState.copy(
                        competitionId = _screenState.value.competitionId,
                        isRefreshing = isRefresh,
                        currentPage = if (isManual) 0 else if (_screenState.value.highlightsScreenState.currentPage != -1) _screenState.value.highlightsScreenState.currentPage + 1 else 0,
                        isLoadingLazy = if (isManual) true else _screenState.value.highlightsScreenState.isLoadingLazy
                    )
                )
            }
            val updatedState = updateCompetitionNewsScreenStateUseCase.updateNewsState(
                competitionNewsScreenState = _screenState.value.highlightsScreenState,
                loadNews = false,
                isRefreshing = isRefresh
            ) {
                if (trackNextPage) {
                    trackPage(CompetitionPage.Highlights(), "next_page")
                }
            }
            _screenState.update { currentState ->
                currentState.copy(highlightsScreenState = updatedState)
            }

        }
    }

    /**
     * Only News and Highlights page. A currentPage of -1 means no next page is requested, and
     * every other page is ignored.
     */
    fun onLoadNextPage(page: CompetitionPage) {
        viewModelScope.launch {
            when (page) {
                is CompetitionPage.News -> {
                    if (_screenState.value.newsScreenState.currentPage > -1) {
                        // Neither the refresh nor the manual flag is set, so currentPage moves up
                        // by one and a "next_page" impression may be logged.
                        loadNews(trackNextPage = true)
                    }
                }

                is CompetitionPage.Highlights -> {
                    if (_screenState.value.highlightsScreenState.currentPage > -1) {
                        loadHighlights(trackNextPage = true)
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * A NewPage that is none of the five competition pages leaves the tab unchanged. A new tab
     * name re-runs the ad filter in _adState.
     */
    fun onPageChanged(currentPage: NewPage) {
        viewModelScope.launch {
            val currentTagPage = when (currentPage) {
                is CompetitionPage.Matches -> "competition_matches"
                is CompetitionPage.Table -> "competition_standings"
                is CompetitionPage.Scorers -> "competition_scorers"
                is CompetitionPage.News -> "competition_news"
                is CompetitionPage.Highlights -> "competition_highlights"
                else -> null
            }
            currentTagPage?.let { page ->
                _selectedTab.emit(page)
            }
        }
    }

    /**
     * Matches does nothing. Every other page reloads with isRefresh true, and only a manual
     * refresh logs an impression, with page number 0 and origin "refresh" when none is given.
     */
    fun onRefresh(page: CompetitionPage, manualRefresh: Boolean, origin: String?) {
        viewModelScope.launch {
            when (page) {
                is CompetitionPage.Matches -> {

                }

                is CompetitionPage.Table -> {
                    loadTable(true)
                    if (manualRefresh) {
                        trackPage(page, origin ?: "refresh", 0)
                    }
                }

                is CompetitionPage.Scorers -> {
                    loadScorers(true)
                    if (manualRefresh) {
                        trackPage(page, origin ?: "refresh", 0)
                    }
                }

                is CompetitionPage.News -> {
                    // For news and highlights, a manual refresh resets currentPage to 0. A
                    // non-manual refresh advances the counter like a next-page load, for example 2
                    // to 3.
                    loadNews(true, isManual = manualRefresh)
                    if (manualRefresh) {
                        trackPage(page, origin ?: "refresh", 0)
                    }
                }

                is CompetitionPage.Highlights -> {
                    loadHighlights(true, isManual = manualRefresh)
                    if (manualRefresh) {
                        trackPage(page, origin ?: "refresh", 0)
                    }
                }
            }
        }
    }

    /**
     * Given to each page as its resume callback. It first tracks the last shown ad impression
     * through handleIntent(OnResume), then loads a page only when its list is empty, so returning
     * to a filled page fetches nothing.
     */
    private fun onResume(page: CompetitionPage) {
        viewModelScope.launch {
            handleIntent(OnResume)
            when (page) {
                is CompetitionPage.Matches -> {

                }

                is CompetitionPage.Table -> {
                    if (_screenState.value.tableScreenState.listItems.isEmpty()) {
                        loadTable()
                    }
                }

                is CompetitionPage.Scorers -> {
                    if (_screenState.value.scorersScreenState.listItems.isEmpty()) {
                        loadScorers()
                    }
                }

                is CompetitionPage.News -> {
                    if (_screenState.value.newsScreenState.universalListItems.isEmpty()) {
                        loadNews()
                    }
                }

                is CompetitionPage.Highlights -> {
                    if (_screenState.value.highlightsScreenState.universalListItems.isEmpty()) {
                        loadHighlights()
                    }
                }
            }
        }
    }

    private fun trackPage(page: CompetitionPage, origin: String, pageNumber: Int? = null) {

        // A blank origin falls back to analytics.previousOrigin. Matches is never logged.
        when (page) {
            is CompetitionPage.Matches -> {
                //ignored
            }

            is CompetitionPage.Table -> {
                // The filter reports the table's expansion at the moment of logging. groupNumber
                // is null when groupId is -1.
                analytics.logPageImpression(
                    screenName = page.pageName,
                    origin = origin.ifBlank { analytics.previousOrigin },
                    competitionId = _screenState.value.competitionId,
                    filter = if (_screenState.value.tableScreenState.isExpanded) "extended" else "default",
                    groupNumber = _screenState.value.tableScreenState.groupId.takeIf { it != -1 },
                )
            }

            is CompetitionPage.Scorers -> {
                analytics.logPageImpression(
                    screenName = page.pageName,
                    origin = origin.ifBlank { analytics.previousOrigin },
                    competitionId = _screenState.value.competitionId,
                )
            }

            is CompetitionPage.News -> {
                // The page number prefers the explicit argument, then the current page, then 0
                // when the counter is -1. For example, a refresh passes 0, while next-page
                // tracking passes nothing and reports the advanced counter.
                analytics.logPageImpression(
                    screenName = page.pageName,
                    origin = origin.ifBlank { analytics.previousOrigin },
                    pageNumber = pageNumber ?: _screenState.value.newsScreenState.currentPage.takeIf { it != -1 } ?: 0,
                    competitionId = _screenState.value.competitionId,
                )
            }

            is CompetitionPage.Highlights -> {
                analytics.logPageImpression(
                    screenName = page.pageName,
                    origin = origin.ifBlank { analytics.previousOrigin },
                    pageNumber = pageNumber ?: _screenState.value.highlightsScreenState.currentPage.takeIf { it != -1 } ?: 0,
                    competitionId = _screenState.value.competitionId,
                )
            }
        }
    }

    fun openRoundsPicker(analyticsOrigin: String) {
        // Stored before delegating, so later impressions logged with a blank origin reuse it.
        analytics.previousOrigin = analyticsOrigin
        handleUniversalListIntentUseCase(OpenRoundsPicker(analyticsOrigin), analyticsOrigin)
    }

    fun setTableExpanded(expandTable: Boolean) {
        // Expansion changes only when the requested value differs and the table is not loading.
        // For example, expandTable true while loading, or while already expanded, only sets
        // initialExpandSet.
        if (_screenState.value.tableScreenState.isExpanded != expandTable &&
            !_screenState.value.tableScreenState.isLoading
        ) {
            _screenState.update { currentState ->
                val tableState = currentState.tableScreenState
                currentState.copy(
                    tableScreenState = tableState.copy(
                        isExpanded = expandTable,
                        tableViewMode = tableState.tableViewMode.withExpanded(expandTable),
                        initialExpandSet = true
                    )
                )
            }
        } else {
            _screenState.update { currentState ->
                currentState.copy(
                    tableScreenState = currentState.tableScreenState.copy(
                        initialExpandSet = true
                    )
                )
            }
        }
    }

    /**
     * Refresh intents depend on refreshAction for the reload; without one they only track the ad
     * impression.
     */
    fun handleIntent(
        intent: UniversalListIntent,
        screenName: String = "",
        refreshAction: ((Boolean, String?) -> Unit?)? = null
    ) {
        when (intent) {
            PullToRefresh, RefreshBtn, RefreshErrorBtn -> {
                // Maps the intent to the analytics origin handed to refreshAction; RefreshErrorBtn
                // gets "refresh".
                val origin = when (intent) {
                    PullToRefresh -> "pull_to_refresh"
                    RefreshBtn -> "refresh_btn"
                    else -> "refresh"
                }
                refreshAction?.invoke(true, origin)
                // Runs after refreshAction returns and reports the last shown ad for the current
                // adPlacement, which may still be null.
                _globalAdsState.value.trackLastShownImpression(adPlacement, globalAdsRepository)
            }

            AutoRefresh -> {
                // AutoRefresh passes false and null, so a refresh through this action logs no page
                // impression.
                refreshAction?.invoke(false, null)
            }

            is onTableSizeChanges -> {
                // The view mode is recomputed from the new size and the current expansion. No data
                // is loaded.
                val tableViewMode = calculateTableViewModeUseCase(
                    intent.size,
                    _screenState.value.tableScreenState.isExpanded
                )
                _screenState.update { currentState ->
                    currentState.copy(tableScreenState = currentState.tableScreenState.copy(tableViewMode = tableViewMode))
                }
            }

            is onTableExpanded -> {
                // Logged before loadTable toggles, so the filter negates the current isExpanded to
                // report the state after the toggle; for example, a collapsed table logs
                // "extended".
                analytics.logPageImpression(
                    screenName = _screenState.value.tableScreenState.screenName,
                    origin = "filter",
                    competitionId = _screenState.value.competitionId,
                    filter = if (!_screenState.value.tableScreenState.isExpanded) "extended" else "default",
                    groupNumber = _screenState.value.tableScreenState.groupId.takeIf { it != -1 },
                )
                // Toggles the expansion without loading data and without marking a refresh.
                loadTable(false, true)
            }

            is OnShowingHeroBanner -> {
                // Only the placement is recorded here; impressions are tracked later on refresh
                // and resume.
                adPlacement = "hero"
            }

            is OnShowingStickyFooter -> {
                adPlacement = "footer"
            }

            is OnResume -> {
                _globalAdsState.value.trackLastShownImpression(adPlacement, globalAdsRepository)
            }

            is OpenTeamSeasonalScreen -> {
                // As in openRoundsPicker, the origin is stored before delegating.
                analytics.previousOrigin = screenName
                handleUniversalListIntentUseCase(intent, screenName)
            }

            else -> {
                // All other intents are delegated along with screenName, which defaults to an
                // empty string.
                handleUniversalListIntentUseCase(intent, screenName)
            }
        }

    }
}
