/*
 * Holds the state of a competition screen: it resolves which competition to show, starts its ads
 * load, and builds the tab pages from remote config tab names filtered by the competition's
 * feature flags. News and highlights are fetched one page at a time into the same state flow.
 * Pages get onResume and trackPage as callbacks, so each page triggers its own first load and
 * analytics. Each list allows one running load at a time, tracked in a job field and guarded by a
 * lock. init must run before any load, because loaders read the competition id from the state.
 */
package com.belderex.competitionfeature.compose

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belderex.competitionfeature.repository.CompetitionHighlightsRepository
import com.belderex.competitionfeature.repository.CompetitionNewsRepository
import com.belderex.core.GlobalAdsRepository
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.base.CyreZaViewModel
import com.belderex.core.base.util.Resource
import com.belderex.core.helpers.RemoteConfigHelper
import com.belderex.core.manager.UIManager
import com.belderex.core.repositories.ConfigRepository
import com.belderex.ui.list_items.news.NewsListItem
import com.cyreza.core.universallist.old_universal_list.UniversalListItem
import com.cyreza.core.universallist.old_universal_list.UniversalListItemGenerator
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Handlers run on the private Default-dispatcher scope, while the load jobs themselves run in
 * viewModelScope; both can write the shared state flow.
 */
@HiltViewModel
class CompetitionScreenViewModel @Inject constructor(
    private val sharedPreferences: SharedPreferences,
    val configRepository: ConfigRepository,
    val analytics: CyreZaAnalytics,
    val remoteConfigHelper: RemoteConfigHelper,
    private val globalAdsRepository: com.belderex.core.GlobalAdsRepository,
    private val competitionNewsRepository: CompetitionNewsRepository,
    private val competitionHighlightsRepository: CompetitionHighlightsRepository,
    private val listGenerator: UniversalListItemGenerator,
    private val uiManager: UIManager,
) : CyreZaViewModel() {

    /**
     * Holds the latest news load; while it is not completed, further news loads return at once
     * without fetching.
     */
    private var loadNewsJob: Job? = null
    private var loadVideosJob: Job? = null
    /**
     * Collects core data for the current competition; it is replaced on every init call.
     */
    private var coreDataJob: Job? = null

    /**
     * SupervisorJob keeps a failing child from cancelling its siblings; this scope is not tied to
     * viewModelScope, so onCleared cancels it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Holds -1 until init posts the resolved id; postValue lets it be set from a background
     * thread, and observers see the value later.
     */
    val selectedCompetitionId = MutableLiveData(-1)
    private val _screenState = MutableStateFlow(CompetitionScreenState())
    val screenState: StateFlow<CompetitionScreenState>
        get() = _screenState.asStateFlow()
    /**
     * A default MutableSharedFlow has no replay or buffer, so an event emitted while nothing is
     * collecting is dropped.
     */
    val roundsPickerEvents = MutableSharedFlow<Unit>()

    fun init(
        competitionId: Int,
        restoreTable: Boolean = false,
        restoreScorers: Boolean = false,
        restoreNews: Boolean = false,
        restoreHighlights: Boolean = false,
    ) {
        // -1 selects the remote-config default. For example, init(-1) uses that default id, while
        // init(42) uses 42.
        val resolvedCompetitionId = if (competitionId == -1) remoteConfigHelper.getDefaultCompetitionId().toInt() else competitionId
        selectedCompetitionId.postValue(resolvedCompetitionId)
        // The ads load is launched on its own and is not cancelled when init runs again.
        scope.launch {
            globalAdsRepository.loadAds(resolvedCompetitionId).join()
        }
        // The old collection is cancelled first, so core data for a previous competition cannot
        // overwrite state for the new one.
        coreDataJob?.cancel()
        coreDataJob = scope.launch {
            // Replacing the whole state drops news and highlights lists loaded for the previous
            // competition, and sets competitionId before any loader reads it.
            _screenState.emit(
                CompetitionScreenState(competitionId = resolvedCompetitionId)
            )
            // Pages follow this list's order; unmatched names add nothing and repeated names add
            // repeated pages. If core data is null or lacks the competition, the state is replaced
            // with competitionAvailable = false, discarding loaded lists.
            val activeTabTrackingNames = remoteConfigHelper.getCompetitionTabs()
            // Every coreData emission updates the competition fields of the state and keeps any
            // loaded news or highlights lists.
            configRepository.getCoreData().collect { coreData ->
                coreData
                    ?.competitions
                    ?.firstOrNull { it.id == resolvedCompetitionId }
                    ?.let { competition ->
                        val pages = buildList {
                            activeTabTrackingNames.forEach { trackingName ->
                                when (trackingName) {
                                    CompetitionPage.Matches.trackingName -> add(CompetitionPage.Matches)
                                    // Matches is always added when named; every other page also
                                    // needs its competition flag.
                                    CompetitionPage.Table.trackingName -> if (competition.hasTable) add(CompetitionPage.Table)
                                    CompetitionPage.Scorers.trackingName -> if (competition.hasScorers) add(CompetitionPage.Scorers)
                                    // A News instance built without arguments is used only to read
                                    // the tracking name; the page actually added carries the
                                    // callbacks.
                                    CompetitionPage.News().trackingName -> if (competition.hasNews) {
                                        add(
                                            CompetitionPage.News(
                                                onResume = ::onResume,
                                                trackPage = ::trackPage
                                            )
                                        )
                                    }

                                    CompetitionPage.Highlights().trackingName -> if (competition.hasHighlights) {
                                        add(
                                            CompetitionPage.Highlights(
                                                onResume = ::onResume,
                                                trackPage = ::trackPage
                                            )
                                        )
                                    }
                                }
                            }
                        }
                        // The first restore flag that is set and whose feature exists wins,
                        // checked in the order table, scorers, news, highlights. indexOfFirst
                        // gives -1 when that page was not in the tab list, and coerceAtLeast turns
                        // that into the first page. Example: restoreNews with pages [Matches,
                        // News] gives 1; with pages [Matches] it gives 0.
                        val initialPage = when {
                            restoreTable && competition.hasTable -> pages.indexOfFirst { it is CompetitionPage.Table }
                            restoreScorers && competition.hasScorers -> pages.indexOfFirst { it is CompetitionPage.Scorers }
                            restoreNews && competition.hasNews -> pages.indexOfFirst { it is CompetitionPage.News }
                            restoreHighlights && competition.hasHighlights -> pages.indexOfFirst { it is CompetitionPage.Highlights }
                            else -> 0
                        }.coerceAtLeast(0)
                        // copy keeps the existing news and highlights states, so repeated core
                        // data emissions do not wipe loaded lists.
                        _screenState.update {
                            it.copy(
                                competitionAvailable = true,
                                competitionId = resolvedCompetitionId,
                                competitionName = competition.name,
                                hasTable = competition.hasTable,
                                hasScorers = competition.hasScorers,
                                hasNews = competition.hasNews,
                                hasVideos = competition.hasHighlights,
                                pages = pages,
                                initialPage = initialPage
                            )
                        }
                    }
                    ?: _screenState.emit(CompetitionScreenState(competitionAvailable = false))
            }
        }
    }

    /**
     * Returns true only when the fetched page produced at least one list item; it returns false
     * when another news load is running or the page came back empty. The job is created lazily so
     * it can be registered under the lock before it starts.
     */
    private suspend fun loadNews(reset: Boolean = false): Boolean {
        var hasNewItems = false
        // This check runs without the lock; it is repeated inside synchronized because two callers
        // on Default threads can both pass it.
        if (loadNewsJob?.isCompleted == false) return hasNewItems
        val newJob = viewModelScope.launch(start = CoroutineStart.LAZY) {
            // A reset clears the list and sets lastLoadedPage to -1, so the page computed below is
            // 0.
            if (reset) {
                _screenState.update {
                    it.copy(
                        newsScreenState = it.newsScreenState.copy(
                            universalListItems = emptyList(),
                            lastLoadedPage = -1,
                            resource = Resource.loading(null)
                        )
                    )
                }
            } else {
                _screenState.update {
                    it.copy(
                        newsScreenState = it.newsScreenState.copy(
                            resource = Resource.loading(null)
                        )
                    )
                }
            }
            // Example: lastLoadedPage 2 gives page 3; a reset gives page 0.
            val page = if (reset) 0 else _screenState.value.newsScreenState.lastLoadedPage + 1
            val resource = competitionNewsRepository.getCompetitionNews(_screenState.value.competitionId, page)
            val responses = resource.data?.response?.data
            // On empty or missing data only the resource is stored; the list and lastLoadedPage
            // stay the same, so the next call asks for the same page again.
            if (!responses.isNullOrEmpty()) {
                val listItems = listGenerator.buildListItems(responses, competitionId = _screenState.value.competitionId)
                if (listItems.isNotEmpty()) {
                    hasNewItems = true
                }
                // lastLoadedPage advances only here, after a non-empty response.
                _screenState.update {
                    it.copy(
                        newsScreenState = it.newsScreenState.copy(
                            universalListItems = mergeFirstNewsCard(
                                it.newsScreenState.universalListItems,
                                listItems
                            ),
                            lastLoadedPage = page,
                            resource = resource
                        )
                    )
                }
            } else {
                _screenState.update {
                    it.copy(
                        newsScreenState = it.newsScreenState.copy(
                            resource = resource
                        )
                    )
                }
            }
        }
        // Check and assignment happen atomically; the losing caller cancels its never-started job
        // and returns false.
        synchronized(this) {
            if (loadNewsJob?.isCompleted == false) {
                newJob.cancel()
                return hasNewItems
            }
            loadNewsJob = newJob
        }
        // join starts the lazy job and waits for it, so hasNewItems has been set by the job before
        // it is returned.
        newJob.join()
        return hasNewItems
    }

    /**
     * Works like loadNews, but against the highlights state and repository; it also merges with
     * mergeFirstNewsCard.
     */
    private suspend fun loadVideos(reset: Boolean = false): Boolean {
        var hasNewItems = false
        if (loadVideosJob?.isCompleted == false) return hasNewItems
        val newJob = viewModelScope.launch(start = CoroutineStart.LAZY) {
            if (reset) {
                _screenState.update {
                    it.copy(
                        highlightsScreenState = it.highlightsScreenState.copy(
                            universalListItems = emptyList(),
                            lastLoadedPage = -1,
                            resource = Resource.loading(null)
                        )
                    )
                }
            } else {
                _screenState.update {
                    it.copy(
                        highlightsScreenState = it.highlightsScreenState.copy(
                            resource = Resource.loading(null)
                        )
                    )
                }
            }
            val page = if (reset) 0 else _screenState.value.highlightsScreenState.lastLoadedPage + 1
            val resource = competitionHighlightsRepository.getCompetitionHighlights(_screenState.value.competitionId, page)
            val responses = resource.data?.response?.data
            if (!responses.isNullOrEmpty()) {
                val listItems = listGenerator.buildListItems(responses, competitionId = _screenState.value.competitionId)
                if (listItems.isNotEmpty()) {
                    hasNewItems = true
                }
                _screenState.update {
                    it.copy(
                        highlightsScreenState = it.highlightsScreenState.copy(
                            universalListItems = mergeFirstNewsCard(
                                it.highlightsScreenState.universalListItems,
                                listItems
                            ),
                            lastLoadedPage = page,
                            resource = resource
                        )
                    )
                }
            } else {
                _screenState.update {
                    it.copy(
                        highlightsScreenState = it.highlightsScreenState.copy(
                            resource = resource
                        )
                    )
                }
            }
        }
        // Uses the same lock object as loadNews; the lock covers only job registration, not the
        // loads themselves.
        synchronized(this) {
            if (loadVideosJob?.isCompleted == false) {
                newJob.cancel()
                return hasNewItems
            }
            loadVideosJob = newJob
        }
        newJob.join()
        return hasNewItems
    }

    /**
     * Appends newItems to existingItems. Only the first new item is changed, and only when it is a
     * NewsListItem and the existing list's first item has payload "news_card_0". Example: existing
     * [card with that payload] plus new [N1, N2] gives [card, N1 with showDivider = true, N2];
     * with an empty existing list, the new items pass through unchanged.
     */
    private fun mergeFirstNewsCard(
        existingItems: List<UniversalListItem>,
        newItems: List<UniversalListItem>
    ): List<UniversalListItem> {
        val updatedNewItems = newItems.mapIndexed { index, item ->
            if (index == 0 && item is NewsListItem) {
                val existingFirstNewsCardItem = existingItems.firstOrNull()
                if (existingFirstNewsCardItem != null && existingFirstNewsCardItem.payload == "news_card_0") {
                    item.copy(showDivider = true)
                } else item
            } else item
        }
        return existingItems + updatedNewItems
    }

    /**
     * Given to the News and Highlights pages. It fetches only when the page's list is empty, so
     * returning to a filled tab does not fetch again.
     */
    private fun onResume(page: CompetitionPage) {
        scope.launch {
            when (page) {
                is CompetitionPage.Matches -> TODO()
                is CompetitionPage.Table -> TODO()
                is CompetitionPage.Scorers -> TODO()
                is CompetitionPage.News -> {
                    if (_screenState.value.newsScreenState.universalListItems.isEmpty()) {
                        loadNews()
                    }
                }
                is CompetitionPage.Highlights -> {
                    if (_screenState.value.highlightsScreenState.universalListItems.isEmpty()) {
                        loadVideos()
                    }
                }
            }
        }
    }

    fun onLoadNextPage(page: CompetitionPage) {
        scope.launch {
            when (page) {
                is CompetitionPage.Matches -> TODO()
                is CompetitionPage.Table -> TODO()
                is CompetitionPage.Scorers -> TODO()
                is CompetitionPage.News -> {
                    // Skipped until a first page has loaded, or right after a reset, while
                    // lastLoadedPage is still -1.
                    if (_screenState.value.newsScreenState.lastLoadedPage <= -1) return@launch
                    // "next_page" is tracked only when the load added items.
                    if (loadNews()) {
                        trackPage(page, "next_page")
                    }
                }
                is CompetitionPage.Highlights -> {
                    if (_screenState.value.highlightsScreenState.lastLoadedPage <= -1) return@launch
                    if (loadVideos()) {
                        trackPage(page, "next_page")
                    }
                }
            }
        }
    }

    fun resetState() {

    }

    /**
     * Only the private scope needs cancelling here; viewModelScope is cancelled with the view
     * model.
     */
    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }

    /**
     * Reloads from page 0. A manual refresh is tracked even when the load was skipped because
     * another load of that list was running.
     */
    fun onRefresh(page: CompetitionPage, manualRefresh: Boolean) {
        scope.launch {
            when (page) {
                is CompetitionPage.Matches -> TODO()
                is CompetitionPage.Table -> TODO()
                is CompetitionPage.Scorers -> TODO()
                is CompetitionPage.News -> loadNews(true)
                is CompetitionPage.Highlights -> loadVideos(true)
            }
            if (manualRefresh) {
                trackPage(page, "refresh", pageNumber = 0)
            }
        }
    }

    /**
     * Tracking happens right away; the event is emitted on viewModelScope, so it is lost if
     * nothing is collecting.
     */
    fun openRoundsPicker(analyticsOrigin: String) {
        analytics.trackRoundsPickerOpened(analyticsOrigin)
        viewModelScope.launch {
            roundsPickerEvents.emit(Unit)
        }
    }

    /**
     * When pageNumber is null, the page's lastLoadedPage is reported, with -1 mapped to 0. A blank
     * origin falls back to the analytics' current origin. Example: after page 3 loads, "next_page"
     * reports 3.
     */
    private fun trackPage(
        page: CompetitionPage,
        origin: String,
        pageNumber: Int? = null
    ) {
        when (page) {
            is CompetitionPage.Matches -> TODO()
            is CompetitionPage.Table -> TODO()
            is CompetitionPage.Scorers -> TODO()
            is CompetitionPage.News -> analytics.trackPageView(
                name = page.trackingName,
                origin = origin.ifBlank { analytics.getCurrentOrigin() },
                competition_id = _screenState.value.competitionId,
                page = pageNumber ?: (_screenState.value.newsScreenState.lastLoadedPage.takeUnless { it == -1 } ?: 0)
            )
            is CompetitionPage.Highlights -> analytics.trackPageView(
                name = page.trackingName,
                origin = origin.ifBlank { analytics.getCurrentOrigin() },
                competition_id = _screenState.value.competitionId,
                page = pageNumber ?: (_screenState.value.highlightsScreenState.lastLoadedPage.takeUnless { it == -1 } ?: 0)
            )
        }
    }
}
