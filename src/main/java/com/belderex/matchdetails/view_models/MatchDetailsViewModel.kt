/*
 * Drives a match details screen with a main page and lineup, statistics, table and live ticker
 * pages, each exposed as its own state flow. openMatchDetails starts the highlight toast collector
 * and then calls loadDetails, which stores competitionId and matchId; every page loader, analytics
 * call and widget action reads those two fields, so details must be loaded first or they see -1. A
 * details result has its score reconciled with cached push data, is mapped into pageStateFlow, and
 * its highlights are registered, which can trigger a delayed toast. Each page loader logs an
 * impression on manual refresh, writes the ids into its state and replaces that state with its use
 * case's result. handleIntent routes list intents to refreshes, analytics, ticker state changes or
 * the shared intent use case.
 */
package com.belderex.matchdetails.view_models

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belderex.competitionfeature.model.TablesScreenUiState
import com.belderex.competitionfeature.usecase.UpdateTableScreenUiStateUseCase
import com.belderex.core.RemoteConfigService
import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel
import com.belderex.core.a_newstructure.ui.model.RefreshReason
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.base.util.CompetitionUtils
import com.belderex.core.base.util.DataResource
import com.belderex.core.intOrNegativeOne
import com.belderex.core.listOrEmpty
import com.belderex.core.navigation.CompetitionNavModel
import com.belderex.core.notifications.InAppNotificationHandler
import com.belderex.feature.home.ui.model.AutoRefresh
import com.cyreza.core.universallist.ui.model.LogTickerEvents
import com.cyreza.core.universallist.ui.model.MarkHighlightAsRead
import com.belderex.core.universalist.OnClickSponsoredMatchInfoCard
import com.belderex.core.universalist.OnCompetitionRoundClicked
import com.belderex.core.universalist.OnImpressionSponsoredMatchInfoCard
import com.cyreza.core.universallist.ui.model.OpenCompetition
import com.cyreza.core.universallist.ui.model.OpenLink
import com.belderex.core.universalist.OpenTeamSeasonalScreen
import com.belderex.feature.home.ui.model.PullToRefresh
import com.belderex.feature.home.ui.model.RefreshBtn
import com.cyreza.core.universallist.ui.model.RefreshErrorBtn
import com.cyreza.core.universallist.ui.model.ScrollToTickerPage
import com.cyreza.core.universallist.ui.model.TickerEntrySeen
import com.cyreza.core.universallist.ui.model.TickerTempGoalCreativeShowing
import com.cyreza.core.universallist.ui.model.TrackMatchInfoUrl
import com.cyreza.core.universallist.ui.model.TrackTickerClick
import com.cyreza.core.universallist.ui.model.UniversalListIntent
import com.belderex.core.universalist.UniversalListStateProvider
import com.cyreza.core.universallist.ui.model.isListAtTop
import com.cyreza.core.universallist.ui.model.onAllTickerEntriesSeen
import com.belderex.domain.MatchWidgetManger
import com.belderex.matchdetails.ui.model.LineupPageUiState
import com.belderex.matchdetails.ui.model.MatchDetailsPageUiState
import com.belderex.matchdetails.ui.model.MatchStatisticsPageUiState
import com.belderex.matchdetails.ui.model.MatchTickerPageUiState
import com.belderex.matchdetails.usecase.UpdateLineupScreenUiStateUseCase
import com.belderex.matchdetails.usecase.UpdateMatchTickerScreenUiStateUseCase
import com.belderex.matchdetails.usecase.UpdateStatisticsScreenUiStateUseCase
import com.cyreza.core.match.domain.usecase.CheckPushNotificationRaceConditionUseCase
import com.cyreza.core.match.domain.usecase.FetchMatchDetailsUseCase
import com.cyreza.core.match.domain.usecase.RaceConditionResult
import com.cyreza.core.match.ui.model.MatchHighlightUiState
import com.cyreza.core.match.ui.model.MatchHighlightsItemUiModel
import com.cyreza.core.universallist.domain.model.UniversalListDomainModelMapper
import com.cyreza.core.universallist.ui.model.UniversalListUIModel
import com.cyreza.core.universallist.domain.usecase.HandleUniversalListIntentUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Also acts as the UniversalListStateProvider for the list, answering whether a tracking code was
 * already recorded for the current match.
 */
@HiltViewModel
class MatchDetailsViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val remoteConfigService: RemoteConfigService,
    val analytics: CyreZaAnalytics,
    val inAppNotificationHandler: InAppNotificationHandler,
    private val matchWidgetManger: MatchWidgetManger,
    private val prefs: SharedPreferences,
    private val fetchMatchDetailsUseCase: FetchMatchDetailsUseCase,
    private val checkRaceConditionUseCase: CheckPushNotificationRaceConditionUseCase,
    private val mapper: UniversalListDomainModelMapper,
    private val intentUseCase: HandleUniversalListIntentUseCase,
    private val updateTableScreenUiStateUseCase: UpdateTableScreenUiStateUseCase,
    private val updateLineupScreenUiStateUseCase: UpdateLineupScreenUiStateUseCase,
    private val updateStatisticsScreenUiStateUseCase: UpdateStatisticsScreenUiStateUseCase,
    private val updateMatchTickerScreenUiStateUseCase: UpdateMatchTickerScreenUiStateUseCase,

    ) : ViewModel(), UniversalListStateProvider {

    // ── Widget ────────────────────────────────────────────────────────────────
    private val _matchAddedToWidgetState = MutableStateFlow(false)
    /**
     * True while the widget manager's current ids contain the key "competitionId_matchId" for the
     * loaded match, as computed in observeMatchAddedToWidget.
     */
    val matchAddedToWidgetStateFlow: StateFlow<Boolean>
        get() = _matchAddedToWidgetState

    /**
     * Has no replay, so a true emitted while nothing collects is lost; it only signals the moment
     * a match was added.
     */
    private val _widgetAddedEvents = MutableSharedFlow<Boolean>()
    val widgetAddedEventsFlow: SharedFlow<Boolean>
        get() = _widgetAddedEvents

    /**
     * Logs the impression, adds the match under its string ids and then emits the event. It uses
     * the stored ids, so calling it before a details load passes "-1" for both.
     */
    fun addMatchToWidget() {
        viewModelScope.launch {
            analytics.logPageImpression(
                screenName = "match_details",
                origin = "match_widget_added",
                detailsId = matchId,
                competitionId = competitionId,
            )
            matchWidgetManger.addMatchToWidget(context, matchId.toString(), competitionId.toString())
            _widgetAddedEvents.emit(true)
        }
    }

    /**
     * Emits no event; the widget state drops to false through the matchesFlow collector once the
     * manager's ids change.
     */
    fun removeMatchFromWidget() {
        viewModelScope.launch {
            analytics.logPageImpression(
                screenName = "match_details",
                origin = "match_widget_removed",
                detailsId = matchId,
                competitionId = competitionId,
            )
            matchWidgetManger.removeMatchesFromPreferences(context, matchId.toString(), competitionId.toString())
        }
    }

    /**
     * Holds the single widget collector so a new load can cancel the previous one.
     */
    private var widgetObserverJob: Job? = null

    /**
     * Cancels any earlier collector first, so repeated loads keep one collector. The cache key is
     * rebuilt on each emission, so it follows the ids stored by the latest loadDetails.
     */
    private fun observeMatchAddedToWidget() {
        widgetObserverJob?.cancel()
        widgetObserverJob = viewModelScope.launch {
            matchWidgetManger.matchesFlow.collectLatest { currentIds ->
                val cacheKey = "${competitionId}_${matchId}"
                _matchAddedToWidgetState.value = currentIds.contains(cacheKey)
            }
        }
    }

    /**
     * Allows adding while fewer than 20 ids are stored: 19 gives true, 20 gives false.
     */
    fun canAddMatchToWidget(): Boolean =
        matchWidgetManger.matchIds.size < 20

    // ── Page data ─────────────────────────────────────────────────────────────
    private val _pageStateFlow = MutableStateFlow(MatchDetailsPageUiState())
    /**
     * Main page state: the mapped list items, the header match, penalties, refresh interval and
     * refresh/error flags.
     */
    val pageStateFlow = _pageStateFlow.asStateFlow()

    /**
     * Stays -1 until the first loadDetails; only this class changes it.
     */
    var competitionId: Int = -1
        private set
    var matchId: Int = -1
        private set

    /**
     * Stores the ids, fetches details in a coroutine and writes the outcome to pageStateFlow;
     * success also feeds highlights to the toast logic. isManualRefresh is passed on to the mapper
     * as the RefreshReason.
     */
    private fun loadDetails(competitionId: Int, matchId: Long, isManualRefresh: Boolean = true) {
        // On a switch to another match, highlight read states, the first-batch flag and recorded
        // tracking codes are cleared so the old match's data neither suppresses nor triggers
        // anything for the new one. Reloading the same ids keeps them.
        if (this.competitionId != competitionId || this.matchId.toLong() != matchId) {
            highlightReadStates.clear()
            hasHighlights = false
            trackedMatchCodes.clear()
        }
        this.competitionId = competitionId
        this.matchId = matchId.toInt()
        viewModelScope.launch {
            // Success fills the page, Error sets isError, and any other result only ends the
            // refreshing state.
            when (val result = fetchMatchDetailsUseCase(competitionId, matchId)) {
                is DataResource.Success<*> -> {
                    // The first item is taken as the match header; if it is not a Match, the
                    // header becomes null while the rest of the items are still shown.
                    val pageModel = result.data
                    val incomingMatch = pageModel?.items
                        ?.firstOrNull()
                        as? UniversalDomainModel.Match

                    // ── Race condition resolution ─────────────────────────────
                    val resolvedMatch = incomingMatch?.let { match ->
                        val raceResult = checkRaceConditionUseCase.resolveRaceCondition(
                            matchId       = matchId,
                            competitionId = competitionId,
                            apiTimestamp  = match.lastEventHappenedAt,
                        )
                        // Only the score and lastEventHappenedAt come from the cached entry;
                        // every other match field stays as the API sent it.
                        if (raceResult is RaceConditionResult.UseCachedData) {
                            val cached = raceResult.cachedEntry
                            match.copy(
                                homeTeamGoals       = cached.homeTeamScore,
                                awayTeamGoals       = cached.awayTeamScore,
                                lastEventHappenedAt = cached.lastEventHappenedAt,
                            )
                        } else match
                    }

                    // Penalties are searched among all items, not only the first.
                    val penalties = pageModel?.items
                        ?.filterIsInstance<UniversalDomainModel.MatchPenalties>()
                        ?.firstOrNull()

                    // The first item is dropped because it is shown as the header match, and the
                    // mapper receives the previous items to compare against. With competition 8
                    // and match 1234 the screenId is "match_details_8_1234". A null refreshTime
                    // falls back to 120, and a match carrying competitionId -1 takes the requested
                    // id.
                    _pageStateFlow.update { current ->
                        current.copy(
                            items          = mapper.mapToUiModels(
                                list         = pageModel?.items?.drop(1).listOrEmpty(),
                                oldList      = current.items,
                                refreshReason = RefreshReason(isManualRefresh),
                                screenId     = "match_details_${competitionId}_$matchId",
                            ),
                            match          = resolvedMatch?.copy(
                                competitionId = if (resolvedMatch.competitionId == -1) competitionId else resolvedMatch.competitionId
                            ),
                            penalties      = penalties,
                            refreshTime    = pageModel?.refreshTime ?: 120,
                            isRefreshing   = false,
                            isError        = false,
                        )
                    }
                    // Reads the items just written, so registration sees this response's
                    // highlights.
                    val hasNewHighlights = registerHighlights(
                        _pageStateFlow.value.items.filterIsInstance<MatchHighlightsItemUiModel>()
                    )
                    // Only highlights new after the first batch return true; see
                    // registerHighlights.
                    if (hasNewHighlights) {
                        // Emitted in its own coroutine because toastTriggerEvents has no buffer:
                        // emit waits while the collector is in its delay, and this keeps the load
                        // from waiting with it.
                        viewModelScope.launch { toastTriggerEvents.emit(Unit) }
                    }
                }

                is DataResource.Error<*> -> {
                    // Previous items stay in place; only the flags change.
                    _pageStateFlow.update { it.copy(isRefreshing = false, isError = true) }
                }

                else -> {
                    // Ends the refresh indicator without touching items or the error flag.
                    _pageStateFlow.update { it.copy(isRefreshing = false) }
                }
            }
        }
        // Restarted on every load so the widget key follows the ids just stored.
        observeMatchAddedToWidget()
    }

    // ── UniversalListStateProvider ────────────────────────────────────────────
    private val trackedMatchCodes = mutableSetOf<String>()
    /**
     * Codes are recorded by trackMatchInfoCode and cleared when loadDetails switches match.
     */
    override fun hasTrackingCode(trackingCode: String): Boolean =
        trackedMatchCodes.contains(trackingCode)

    /**
     * matchStatus defaults to the header match's status at call time. Only a manual refresh shows
     * the refreshing flag and logs an impression; the reload itself always runs.
     */
    fun refresh(
        isManualRefresh: Boolean,
        matchStatus: Int? = _pageStateFlow.value.match?.status,
        origin: String = "refresh",
    ) {
        viewModelScope.launch {
            if (isManualRefresh) {
                _pageStateFlow.update { it.copy(isRefreshing = true) }
                analytics.logPageImpression(
                    screenName      = "match_details",
                    origin          = origin,
                    detailsId         = matchId,
                    competitionId   = competitionId,
                    matchStatus = matchStatus,
                )
            }
        }

        // Reuses the stored ids, so before any load this fetches with -1 for both.
        loadDetails(competitionId, matchId.toLong(), isManualRefresh)
    }

    /**
     * The toast collector is started before loading so a later load's trigger has a receiver;
     * without it those triggers are dropped.
     */
    fun openMatchDetails(competitionId: Int, matchId: Long) {
        observeHighlightToast()
        this.loadDetails(competitionId, matchId)
    }

    fun handleIntent(
        intent: UniversalListIntent,
        screenName: String = "match_details",
        refreshAction: ((Boolean, String?) -> Unit)? = null,
    ) {
        // Branches are checked in order; anything not listed goes to intentUseCase.
        when (intent) {
            is MarkHighlightAsRead -> markHighlightAsRead(intent.readId)

            is PullToRefresh, RefreshBtn, RefreshErrorBtn -> {
                // RefreshBtn and RefreshErrorBtn are matched by equality rather than type, and
                // both use the origin "refresh".
                val pullToRefresh = intent is PullToRefresh
                val origin = if (pullToRefresh) "pull_to_refresh" else "refresh"
                // A page can pass its own reload (e.g. loadLineup) as refreshAction; it gets true
                // for manual and the origin. Without one the details page refreshes.
                if (refreshAction != null) {
                    refreshAction(true, origin)
                } else {
                    refresh(true, origin = origin)
                }
            }

            is AutoRefresh -> refreshAction?.invoke(false, null)

            is ScrollToTickerPage -> {
                // Nothing happens when the intent has no match event id; the launch is needed
                // because scrollToTickerPage suspends.
                viewModelScope.launch { intent.matchEventId?.let { scrollToTickerPage(it) } }
            }

            is TrackMatchInfoUrl -> {
                // Records the code so the impression branch below treats it as already seen.
                trackMatchInfoCode(intent.trackingCode)
            }

            is OnImpressionSponsoredMatchInfoCard -> {
                // The ad impression is logged at most once per tracking code per loaded match,
                // with the CPM looked up from analytics as its revenue.
                if (!hasTrackingCode(intent.analyticsTrackingCode)) {
                    val cpm = analytics.getCpm("adjust_cpm_ad_ott_viewed")
                    analytics.logAdEvent(
                        eventType     = "impression",
                        format        = "ott_promotion",
                        adReference   = intent.adReference,
                        revenue       = cpm,
                    )
                    trackMatchInfoCode(intent.analyticsTrackingCode)
                }
            }

            is OnClickSponsoredMatchInfoCard -> {
                // Opens the CTA link first, then logs the click; every click is logged and no
                // revenue is sent.
                intentUseCase(
                    OpenLink(intent.ctaUrl),
                    screenName = screenName
                )
                analytics.logAdEvent(
                    eventType     = "click",
                    format        = "ott_promotion",
                    adReference   = intent.adReference,
                )
            }

            is OnCompetitionRoundClicked -> {
                // previousOrigin is set before navigating so the opened competition screen can
                // read this screen as its origin.
                analytics.previousOrigin = screenName
                intentUseCase(
                    OpenCompetition(
                        CompetitionNavModel(
                            intent.competitionId,
                            intent.competitionName,
                            intent.round,
                            intent.title
                        )
                    ),
                    screenName = screenName
                )
            }

            is OpenTeamSeasonalScreen -> {
                // Same origin handling as the competition branch, with the intent handed on
                // unchanged.
                analytics.previousOrigin = screenName
                intentUseCase(intent, screenName = screenName)

            }

            is LogTickerEvents -> {
                // The count of new events comes from the ticker state's unseen entries at this
                // moment.
                analytics.logTickerEvent(
                    eventType        = intent.clickOrigin,
                    matchId          = matchId.toLong(),
                    competitionId    = competitionId,
                    matchStatus      = _pageStateFlow.value.match?.status,
                    numNewEvents     = _tickerStateFlow.value.unSeenEntries
                )
            }

            is TrackTickerClick -> {
                // A blank event type logs nothing.
                if (intent.eventType.isNotBlank()) {
                    // Talks to the Analytic Service to track the events
                    analytics.logTickerEvent(
                        eventType        = "ticker_event_clicked",
                        matchId          = matchId.toLong(),
                        competitionId    = competitionId,
                        matchStatus      = _pageStateFlow.value.match?.status,
                        tickerEventType  = intent.eventType
                    )
                }
            }

            is TickerEntrySeen -> {
                // update reapplies the sync if the ticker state changed concurrently, so a seen
                // mark is not lost.
                _tickerStateFlow.update { current ->
                    UpdateMatchTickerScreenUiStateUseCase.syncEntryStates(
                        current          = current,
                        seenEntryId      = intent.id
                    )
                }
            }

            is onAllTickerEntriesSeen -> {
                // Marks every ticker entry seen in one state update.
                _tickerStateFlow.update { current ->
                    UpdateMatchTickerScreenUiStateUseCase.markAllEntriesSeen(current)
                }
            }

            is TickerTempGoalCreativeShowing -> {
                // Only the flag changes; entries stay as they are.
                _tickerStateFlow.update { it.copy(tempGoalCreativeShowing = intent.isShowing) }
            }

            is isListAtTop -> {
                // Records whether the ticker list is scrolled to the top.
                _tickerStateFlow.update { it.copy(isListAtTop = intent.isAtTop) }
            }

            else -> {
                // Navigation and other shared actions are handled by the common use case under
                // this screen name.
                intentUseCase(
                    intent,
                    screenName = screenName,
                )
            }
        }
    }

    // ── LINEUP PAGE ──────────────────────────────────────────────────────────
    private val _lineupStateFlow = MutableStateFlow(LineupPageUiState())
    /**
     * Lineup page state, filled only through loadLineup.
     */
    val lineupStateFlow = _lineupStateFlow.asStateFlow()
    /**
     * Logs the impression only on manual refresh, with origin defaulting to "refresh". The ids are
     * written into the state first because the use case reads them from the state it is given.
     */
    fun loadLineup(
        isRefreshing: Boolean = false,
        isManualRefresh: Boolean = false,
        origin: String? = null,
    ) {
        viewModelScope.launch {
            if (isManualRefresh) analytics.logPageImpression(
                screenName      = "match_lineup",
                origin          = origin ?: "refresh",
                detailsId         = matchId,
                competitionId   = competitionId,
                matchStatus = _pageStateFlow.value.match?.status,
            )

            _lineupStateFlow.update { current ->
                current.copy(
                    competitionId = competitionId,
                    matchId       = matchId.toLong(),
                    screenName    = "match_lineup",
                    isRefreshing  = isRefreshing,
                )
            }

            // The use case's returned state replaces the whole value.
            _lineupStateFlow.value = updateLineupScreenUiStateUseCase(_lineupStateFlow.value, context = context)
        }
    }

    // ── STATISTICS PAGE ──────────────────────────────────────────────────────
    private val _statisticsStateFlow = MutableStateFlow(MatchStatisticsPageUiState())
    /**
     * Statistics page state, filled only through loadStatistics.
     */
    val statisticsStateFlow = _statisticsStateFlow.asStateFlow()
    /**
     * Same sequence as loadLineup, and the header match's status is also copied into the state
     * before the use case runs.
     */
    fun loadStatistics(
        isRefreshing: Boolean = false,
        isManualRefresh: Boolean = false,
        origin: String? = null,
    ) {
        viewModelScope.launch {
            if (isManualRefresh) analytics.logPageImpression(
                screenName      = "match_stats",
                origin          = origin ?: "refresh",
                detailsId         = matchId,
                competitionId   = competitionId,
                matchStatus = _pageStateFlow.value.match?.status,
            )
            _statisticsStateFlow.update { current ->
                current.copy(
                    screenName    = "match_stats",
                    isRefreshing  = isRefreshing,
                    competitionId = competitionId,
                    matchId       = matchId.toLong(),
                    matchStatus   = _pageStateFlow.value.match?.status.intOrNegativeOne()
                )
            }
            // The returned state replaces the value as a whole.
            _statisticsStateFlow.value =
                updateStatisticsScreenUiStateUseCase.updateState(_statisticsStateFlow.value)
        }
    }

    // ── TABLE PAGE ───────────────────────────────────────────────────────────
    private val _tablesStateFlow = MutableStateFlow(TablesScreenUiState())
    /**
     * Table page state; it holds the competition id but no match id.
     */
    val tablesStateFlow = _tablesStateFlow.asStateFlow()

    /**
     * Same sequence as the other page loaders, with the table use case given the updated state,
     * true and the context.
     */
    fun loadTable(
        isRefreshing: Boolean = false,
        isManualRefresh: Boolean = false,
        origin: String? = null,
    ) {
        viewModelScope.launch {
            if (isManualRefresh) analytics.logPageImpression(
                screenName      = "match_standings",
                origin          = origin ?: "refresh",
                detailsId         = matchId,
                competitionId   = competitionId,
                matchStatus = _pageStateFlow.value.match?.status,
            )
            _tablesStateFlow.update {
                it.copy(
                    screenName   = "match_standings",
                    isRefreshing = isRefreshing,
                    competitionId = competitionId,
                )
            }
            _tablesStateFlow.value = updateTableScreenUiStateUseCase.updateTablesState(
                _tablesStateFlow.value, true, context = context,
            )
        }
    }

    // ── TICKER PAGE ──────────────────────────────────────────────────────────
    private val _tickerStateFlow = MutableStateFlow(MatchTickerPageUiState())
    /**
     * Ticker page state, changed both by loadMatchTicker and by ticker intents in handleIntent.
     */
    val tickerStateFlow = _tickerStateFlow.asStateFlow()

    // Highlight tracking
    data class HighlightReadState(
        val highlight: MatchHighlightUiState,
        val index: Int,
        var read: Boolean,
    ) {
        // read is a var changed in place, so the instance held in highlightReadStates changes
        // without reinsertion.
        fun markAsRead() {
            read = true
        }
    }

    /**
     * False until the first non-empty batch of highlights is registered for the current match;
     * that batch is stored as read so highlights already present on opening never toast.
     */
    private var hasHighlights = false
    /**
     * Keyed by the highlight's readId, so a highlight seen again on a later load is not
     * re-registered.
     */
    private val highlightReadStates = mutableMapOf<String, HighlightReadState>()
    /**
     * Internal trigger sent by loadDetails when new highlights arrived; observeHighlightToast
     * consumes it.
     */
    private val toastTriggerEvents = MutableSharedFlow<Unit>()
    /**
     * The screen collects this to show the highlight toast.
     */
    val highlightToastEvents = MutableSharedFlow<MatchHighlightUiState>()

    /**
     * Starts at creation, so no toast shows within the first 10 seconds unless
     * resetInteractionTime is never called later.
     */
    private var lastInteractionTime = System.currentTimeMillis()
    /**
     * Each trigger waits one second, then keeps unread highlights no more than 5 minutes before
     * the current match minute. At minute 67, a highlight at 63 (4) qualifies and one at 60 (7)
     * does not. With no header match the minute is 0.
     */
    private fun observeHighlightToast() {
        viewModelScope.launch {
            toastTriggerEvents.collect {
                delay(1000)
                val freshHighlights = highlightReadStates.filterValues { !it.read }
                val recentHighlights = freshHighlights.filterValues {
                    (pageStateFlow.value.match?.let { match -> CompetitionUtils.getMatchMinute(match.periodTime, match.status, 0) }
                        ?: 0) - it.highlight.minute <= 5
                }.values.toList()

                if (recentHighlights.isNotEmpty()) {
                    // Picks the highlight registered at the highest list position in its batch.
                    val highlight = recentHighlights.maxBy { it.index }
                    // The toast is suppressed when the user interacted within the last 10,000 ms.
                    if (System.currentTimeMillis() - lastInteractionTime > 10_000) {
                        highlightToastEvents.emit(highlight.highlight)
                    }
                }
                // Qualifying highlights are marked read even when the toast was suppressed, so
                // they never toast later; older unread ones stay unread.
                recentHighlights.forEach { it.markAsRead() }
            }
        }
    }

    /**
     * Called on user interaction to hold off toasts for the next 10 seconds.
     */
    fun resetInteractionTime() {
        lastInteractionTime = System.currentTimeMillis()
    }

    /**
     * Adds unseen highlights and reports whether any arrived after the first batch. First call
     * with 3 highlights: all stored as read, flag set, returns false. A later call with 1 new one:
     * stored unread, returns true.
     */
    private fun registerHighlights(freshHighlights: List<MatchHighlightsItemUiModel>): Boolean {
        var showHighlight = false
        freshHighlights.forEachIndexed { index, item ->
            if (highlightReadStates[item.highlight.readId] == null) {
                highlightReadStates[item.highlight.readId] =
                    HighlightReadState(item.highlight, index = index, read = !hasHighlights)
                if (hasHighlights) showHighlight = true
            }
        }
        // An empty batch does not set the flag, so the first non-empty batch is still treated as
        // initial.
        if (!hasHighlights && freshHighlights.isNotEmpty()) {
            hasHighlights = true
        }
        return showHighlight
    }

    /**
     * The impression uses the ticker state's screenName as it was before this call's update. A
     * manual refresh also sets scrollTickerToTop.
     */
    fun loadMatchTicker(
        isRefreshing: Boolean = false,
        isManualRefresh: Boolean = false,
        origin: String? = null,
    ) {
        viewModelScope.launch {
            if (isManualRefresh) analytics.logPageImpression(
                screenName      = _tickerStateFlow.value.screenName,
                origin          = origin ?: "refresh",
                detailsId         = matchId,
                competitionId   = competitionId,
                matchStatus = _pageStateFlow.value.match?.status,
            )
            _tickerStateFlow.update { current ->
                current.copy(
                    competitionId     = competitionId,
                    matchId           = matchId.toLong(),
                    matchStatus       = _pageStateFlow.value.match?.status.intOrNegativeOne(),
                    screenName        = "match_live_ticker",
                    isRefreshing      = isRefreshing,
                    scrollTickerToTop = isManualRefresh,
                )
            }
            // The returned state replaces the value as a whole.
            _tickerStateFlow.value =
                updateMatchTickerScreenUiStateUseCase.updateState(_tickerStateFlow.value)
        }
    }

    /**
     * Defaults to true, so the tooltip shows until it is dismissed.
     */
    fun shouldShowAddMatchToWidgetTooltip(): Boolean {
        return prefs.getBoolean("show_add_match_to_widget_tooltip", true)
    }

    fun dismissAddMatchToWidgetTooltip() {
        // The false value persists in SharedPreferences, so later view models also skip the
        // tooltip.
        prefs.edit { putBoolean("show_add_match_to_widget_tooltip", false) }
    }

    /**
     * An unknown readId is ignored.
     */
    private fun markHighlightAsRead(readId: String) {
        val state = highlightReadStates[readId]
        state?.markAsRead()
    }

    private fun trackMatchInfoCode(trackingCode: String) {
        trackedMatchCodes.add(trackingCode)
    }

    /**
     * Carries no data; collectors read the target id from tickerStateFlow.
     */
    val tickerScrollEvents = MutableSharedFlow<Unit>()

    /**
     * Suspends until highlightEvents' subscribers receive the highlight, since that flow has no
     * buffer.
     */
    suspend fun emitHighlight(highlight: MatchHighlightUiState) {
        highlightEvents.emit(highlight)
    }

    val highlightEvents = MutableSharedFlow<MatchHighlightUiState>()

    /**
     * The id is stored before the signal so a collector reacting to it reads the new target.
     */
    suspend fun scrollToTickerPage(id: Int) {
        _tickerStateFlow.update { it.copy(scrollToTickerMatchEventId = id) }
        tickerScrollEvents.emit(Unit)
    }
}
