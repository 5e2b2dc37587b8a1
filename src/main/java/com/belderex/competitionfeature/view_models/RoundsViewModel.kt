/*
 * Loads round-based match data for one competition and exposes it to a rounds screen as eagerly
 * started state flows. `init` supplies the competition id and a 1-based round override. A
 * four-source `combine` then chooses between fetching the current round and fetching a picked
 * round. Each response updates the round index, the current round and the titles. Every other data
 * flow is derived from `roundsAndMatches`. `onRoundsSelected`, `refresh` and `setCompetitionId`
 * push new values into the combine, which triggers a refetch.
 */
package com.belderex.competitionfeature.view_models

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belderex.core.a_newstructure.domain.model.universallist.UniversalWrapperDomainModel
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.base.util.DataResource
import com.belderex.core.base.util.mapData
import com.belderex.core.models.Round
import com.cyreza.core.competition.domain.usecase.FetchCurrentRoundDataUseCase
import com.cyreza.core.competition.domain.usecase.FetchSelectedRoundDataUseCase
import com.cyreza.core.match.domain.usecase.FlattenMatchesUseCase
import com.cyreza.core.universallist.domain.model.UniversalListDomainModelMapper
import com.cyreza.core.universallist.domain.usecase.HandleUniversalListIntentUseCase
import com.cyreza.core.universallist.old_universal_list.UniversalListItemGenerator

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class RoundsViewModel @Inject constructor(
    private val fetchCurrentRoundData: FetchCurrentRoundDataUseCase,
    private val fetchSelectedRoundData: FetchSelectedRoundDataUseCase,
    private val handleUniversalListIntentUseCase: HandleUniversalListIntentUseCase,
    val mapper: UniversalListDomainModelMapper,
    val flattenMatches: FlattenMatchesUseCase,
    private val listItemGenerator: UniversalListItemGenerator,
    val analytics: CyreZaAnalytics,
) : ViewModel() {

    /**
     * Passed as the screen name when `refresh` logs a page impression.
     */
    var competitionKey: String = "competition_matches"

    var roundsPickerHeightLive = MutableLiveData(0)

    var roundsPickerXLive = MutableLiveData(0)

    var roundsPickerYLive = MutableLiveData(0)
    var roundsPickerWidthLive = MutableLiveData(0)

    /**
     * There is no replay, so a refresh only counts if the eagerly started combine is already
     * collecting; `init` emits null here purely to give the combine its first value.
     */
    private val refreshEvents = MutableSharedFlow<Boolean?>()
    private val refreshEventsFlow: SharedFlow<Boolean?> = refreshEvents.asSharedFlow()

    private val _loadingFlow = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = _loadingFlow.asStateFlow()

    private val _secondaryTitleFlow = MutableStateFlow("")
    val secondaryTitleFlow: StateFlow<String> = _secondaryTitleFlow.asStateFlow()

    private val _primaryTitleFlow = MutableStateFlow("")
    private val primaryTitleFlow: StateFlow<String> = _primaryTitleFlow.asStateFlow()

    private val _competitionIdFlow = MutableStateFlow<Int?>(null)
    val competitionIdFlow: StateFlow<Int?> = _competitionIdFlow.asStateFlow()

    // -1 means no round has been picked by the user yet
    private var _currentRound: Int = -1
    /**
     * `rawCurrentRound` keeps the -1 sentinel, while `currentRound` turns it into null, which is
     * what the analytics call receives.
     */
    val rawCurrentRound: Int get() = _currentRound
    val currentRound: Int? get() = if (_currentRound != -1) _currentRound else null
    private val currentRoundState = MutableStateFlow<Int?>(null)
    /**
     * Converts the 1-based current round from the latest response into a 0-based index: 3 becomes
     * 2, and 0 becomes -1, which is dropped as null.
     */
    val finalCurrentRound: StateFlow<Int?> =
        currentRoundState.map { value ->
            value?.minus(1)?.takeIf { it >= 0 }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Holds a 1-based round; any value below 1 means fetch whatever the server treats as the
     * current round.
     */
    private val selectedRoundOverrideFlow = MutableStateFlow<Int?>(null)
    /**
     * Written both inside the combine before a selected-round fetch and again in
     * `updateRoundState` after each response.
     */
    private val roundIndexFlow = MutableStateFlow<Int?>(null)
    val roundIndex: StateFlow<Int?> = roundIndexFlow

    /**
     * Set by `onRoundsSelected`; while true, the next `init` call only clears it instead of
     * starting initialization.
     */
    private var initPending = false

    private val initializedState = MutableStateFlow(false)
    private val initializedFlow: StateFlow<Boolean> = initializedState.asStateFlow()

    /**
     * Nothing is emitted until the initialized flag, a non-null override, a non-null competition
     * id and one refresh event have all arrived. After that, a new value from any source reruns
     * the fetch with the latest values of the others.
     */
    val roundsAndMatches: StateFlow<DataResource<UniversalWrapperDomainModel>?> =
        combine(
            initializedFlow,
            selectedRoundOverrideFlow.filterNotNull(),
            competitionIdFlow.filterNotNull(),
            refreshEventsFlow,
        ) { isReady, roundOverride, competitionId, _ ->
            when {
                // Can still be reached while init has set both values but has not yet flipped
                // initializedState.
                !isReady -> DataResource.Loading<UniversalWrapperDomainModel>()
                // For example, an override of 0 or -1 fetches the current round, while 4 fetches
                // round 4.
                roundOverride < 1 -> fetchCurrentRoundData.fetchCurrentRoundData(competitionId)
                else -> {
                    // Sets the index before the fetch so the picker can move at once;
                    // `updateRoundState` recomputes the same value afterwards.
                    roundIndexFlow.value = roundOverride - 1
                    fetchSelectedRoundData.fetchSelectedRoundData(competitionId, roundOverride)
                }
            }
        }.onEach { response ->
            updateRoundState(response)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * A positive override beats the response's current round. For example, override 4 gives index
     * 3, and override 0 with current round 2 gives index 1. With neither, the index becomes null.
     */
    private fun updateRoundState(response: DataResource<UniversalWrapperDomainModel>) {
        val currentRoundValue = response.data?.currentRound
        currentRoundState.value = currentRoundValue
        roundIndexFlow.value =
            (selectedRoundOverrideFlow.value?.takeIf { it > 0 } ?: currentRoundValue)?.minus(1)
        handleRoundTitles(response)
    }

    /**
     * Titles update only when a round is known. The 1-based round is shifted to a 0-based index
     * into `rounds` for the secondary title and into `roundDetails` for the short primary title.
     * Out-of-range indexes yield empty strings.
     */
    private fun handleRoundTitles(response: DataResource<UniversalWrapperDomainModel>) {
        response.data
            ?.takeIf { wrapper ->
                wrapper.currentRound != null ||
                    selectedRoundOverrideFlow.value?.takeIf { it > 0 } != null
            }?.let { wrapper ->
                val round = selectedRoundOverrideFlow.value?.takeIf { it > 0 }
                    ?: wrapper.currentRound
                    ?: return
                val roundDetails = wrapper.roundDetails
                val secondaryTitle = wrapper.rounds?.getOrNull(round.minus(1)) ?: ""
                val primaryTitle = roundDetails?.getOrNull(round.minus(1))?.roundShortTitle ?: ""

                // Both titles are emitted from a launched coroutine, not inline in the response
                // callback.
                viewModelScope.launch {
                    _primaryTitleFlow.emit(primaryTitle)
                    _secondaryTitleFlow.emit(secondaryTitle)
                }
            }
    }

    /**
     * Falls back to an empty list while no response or no data is present.
     */
    val roundDetails: StateFlow<List<Round>> =
        roundsAndMatches
            .map { response ->
                response?.data?.roundDetails.orEmpty()
            }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * -1 stands for no response or no data.
     */
    val selectableRounds: StateFlow<Int> =
        roundsAndMatches
            .map { it?.data?.selectableRounds ?: -1 }
            .stateIn(viewModelScope, SharingStarted.Eagerly, -1)

    /**
     * Skips the initial null, reduces each response to its items, then drops successes whose items
     * are null.
     */
    private val _filteredRoundsAndMatches =
        roundsAndMatches
            .filterNotNull()
            .mapResponses()
            .filterResponses()

    /**
     * Starts as Loading so the screen shows progress before the first response.
     */
    val filteredRoundsAndMatches: StateFlow<DataResource<*>?> =
        _filteredRoundsAndMatches.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            DataResource.Loading<UniversalWrapperDomainModel>(),
        )

    /**
     * 120 is used whenever no response or value is available.
     */
    val refreshTime: StateFlow<Int> =
        roundsAndMatches
            .map { it?.data?.refreshTime ?: 120 }
            .stateIn(viewModelScope, SharingStarted.Eagerly, 120)

    /**
     * Takes effect only once. After `initializedState` is true, every call falls into the else
     * branch and just clears `initPending`.
     */
    fun init(
        competitionId: Int,
        roundOverride: Int,
    ) {
        // `initPending` guards the window before the launched coroutine sets the initialized flag.
        if (!initializedState.value && !initPending) {
            viewModelScope.launch {
                // Emitted before the other values so the combine below already holds a refresh
                // value; it emits nothing until each of its four sources has emitted once.
                refreshEvents.emit(null)
                _competitionIdFlow.value = competitionId
                selectedRoundOverrideFlow.value = roundOverride
                initializedState.value = true
            }
        } else {
            initPending = false
        }
    }

    /**
     * The index is 0-based and stored as a 1-based round. For example, index 2 sets the override
     * to 3, which fetches round 3 and gives `roundIndex` 2.
     */
    fun onRoundsSelected(index: Int) {
        viewModelScope.launch {
            analytics.roundSelectionPending = true
            _currentRound = index + 1
            selectedRoundOverrideFlow.emit(index + 1)
            setInitPending(true)
        }
    }

    /**
     * Each emission reruns the combine with its current values, even when the same boolean
     * repeats. When loading, the spinner flag set here is cleared in `mapDataResponseToMatches`
     * once a non-Loading response arrives.
     */
    fun refresh(
        isLoading: Boolean,
        origin: String = "refresh",
    ) {
        viewModelScope.launch {
            refreshEvents.emit(isLoading)
            if (isLoading) {
                _loadingFlow.emit(true)
                analytics.logPageImpression(
                    screenName = competitionKey,
                    origin = origin,
                    competitionId = analytics.currentCompetitionId,
                    roundNumber = currentRound,
                )
            }
        }
    }

    /**
     * Because this is a StateFlow, setting the same id again does not trigger a refetch.
     */
    fun setCompetitionId(value: Int) {
        _competitionIdFlow.value = value
    }

    fun setInitPending(value: Boolean) {
        initPending = value
    }

    private fun Flow<DataResource<UniversalWrapperDomainModel>>.mapResponses(): Flow<DataResource<*>> =
        map { response ->
            mapDataResponseToMatches(response)
        }

    private fun Flow<DataResource<*>>.filterResponses(): Flow<DataResource<*>> =
        filter { response ->
            !(response is DataResource.Success && response.data == null)
        }

    /**
     * Any Success or error response switches the loading flag off, so a refresh started with
     * `isLoading` ends here.
     */
    private fun mapDataResponseToMatches(outerResponse: DataResource<UniversalWrapperDomainModel>): DataResource<*> {
        if (outerResponse !is DataResource.Loading<*>) {
            viewModelScope.launch {
                _loadingFlow.emit(false)
            }
        }

        // mapData runs even when data is null, so the resource keeps its state type with null
        // items.
        return outerResponse.mapData { it.items }
    }
}
