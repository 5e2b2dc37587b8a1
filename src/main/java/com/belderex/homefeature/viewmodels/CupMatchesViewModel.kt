/*
 * Turns cup match responses from the repository into state flows for a match list screen.
 * loadCupMatches picks one repository source from the stored group or round and collects it twice.
 * The raw copy feeds refreshTime, and a reshaped copy feeds _matchesState, which
 * universalListItems turns into list items. The loaded flag lets only the first load or a refresh
 * start a new collection, and it cancels the previous one. refresh reuses the stored selection,
 * and a manual refresh also raises the refreshing flag and logs a page impression.
 */
package com.belderex.homefeature.viewmodels

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.base.util.Resource
import com.belderex.core.helpers.RemoteConfigHelper
import com.belderex.core.manager.UIManager
import com.belderex.core.models.coredata.ResponseData
import com.belderex.core.models.coredata.UniversalDataResponse
import com.belderex.core.repositories.CupMatchesRepository
import com.cyreza.core.universallist.old_universal_list.UniversalListItem
import com.cyreza.core.universallist.old_universal_list.UniversalListItemGenerator
import com.cyreza.core.universallist.old_universal_list.match.MatchesCardListItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class CupMatchesViewModel @Inject constructor(
    application: Application,
    private val repository: CupMatchesRepository,
    val listItemGenerator: UniversalListItemGenerator,
    val analytics: CyreZaAnalytics,
    private val remoteConfigHelper: RemoteConfigHelper,
    private val context: Context,
    private val uiManager: UIManager
) : ViewModel() {

    /**
     * Set by non-refresh loads from whether a group is given, and used as the analytics screen
     * name on manual refresh.
     */
    var eventCategory: String = "cup_all_matches"
        private set

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshingFlow = _isRefreshing.asStateFlow()

    /**
     * Goes to 0 while a flagged match card is pending and headerPending is true, and back to 1 in
     * resetHeader.
     */
    private val _alpha = MutableStateFlow(1f)
    val alphaFlow = _alpha.asStateFlow()

    private val _refreshEvents = MutableSharedFlow<Boolean>()
    val refreshEventsFlow = _refreshEvents.asSharedFlow()

    /**
     * Starts with null data, which universalListItems filters out, so the list stays empty until
     * real data arrives.
     */
    private val _matchesState = MutableStateFlow(Resource<Any?>(Resource.Companion.State.SUCCESS, null, null))
    /**
     * -1 means unset, and groupOrNull and currentRound map it to null.
     */
    private var selectedGroup = -1
    private var selectedRound = -1
    private var loaded: Boolean = false
    private var loadJob: Job? = null
    var headerPending: Boolean = true
        private set


    val matchesStateFlow = _matchesState.asStateFlow()

    // Raw repository response, used to read the refresh interval
    private val _rawMatchesState = MutableStateFlow<Resource<out Any?>>(Resource<Any?>(Resource.Companion.State.SUCCESS, null, null))

    /**
     * Falls back to 120 whenever the response or its refreshTime is null, including while loading.
     */
    val refreshTime: StateFlow<Int> = _rawMatchesState
        .map {
            (it.data as UniversalDataResponse?)?.refreshTime ?: 120
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, 120)

    val universalListItems = _matchesState
        .filter { it.data != null }
        .map {
            listItemGenerator.buildListItems(
                data = (it.data as List<ResponseData>),
                context = context,
                screenName = if (selectedGroup != -1) "cup_group_matches" else "cup_all_matches"
            )
        }
        .onEach {
            // Yields -1 when no card has scrollTo set, which leaves alpha unchanged.
            val indexToScrollTo = it.indexOfFirst { element  ->
                element is MatchesCardListItem && element.scrollTo
            }

            // Hide the header while a match card still has to be scrolled to
            if (indexToScrollTo != -1 && headerPending) _alpha.value = 0f

        }.stateIn(viewModelScope, SharingStarted.Eagerly, listOf())


    /**
     * The cup app's competition id from remote config, passed to analytics as the competition id.
     */
    internal val cupCompetitionId: Int
        get() = remoteConfigHelper.cupAppCompetitionId.toInt()


    val groupOrNull: Int?
        get() {
            return if (selectedGroup == -1) {
                null
            } else {
                selectedGroup
            }
        }

    private val currentRound: Int?
        get() {
            return if (selectedRound == -1) {
                null
            } else {
                selectedRound
            }
        }

    fun loadCupMatches(group: Int = -1, round: Int = -1, isRefreshing: Boolean = false
    ) {
        // Refreshes keep the stored selection. After the first load, a non-refresh call only
        // updates the selection and eventCategory, because loaded is already true.
        if (!isRefreshing) {
            selectedGroup = group
            selectedRound = round
            eventCategory = if (group != -1) "cup_group_matches" else "cup_all_matches"
        }
        if (!loaded || isRefreshing) {
            loaded = true
            // Cancelling the job also stops both child collections of the previous source.
            loadJob?.cancel()
            loadJob = viewModelScope.launch {

                val src: LiveData<out Resource<out UniversalDataResponse>> = when {
                    // A group takes precedence over a round, and with neither set the current
                    // matches are loaded.
                    selectedGroup != -1 -> repository.loadCupMatches(selectedGroup)
                    selectedRound != -1 -> repository.loadFinalCupMatches(selectedRound)
                    else -> repository.loadCurrentCupMatches()
                }

                // Runs in its own child coroutine because collecting a LiveData flow does not
                // complete on its own, and it would otherwise block the collection below.
                launch { _rawMatchesState.emitAll(src.asFlow()) }

                val data = src.map { resource ->
                    if (resource.state != Resource.Companion.State.LOADING) {
                        // Launched separately because the LiveData map transform cannot suspend.
                        viewModelScope.launch {
                            _isRefreshing.emit(false)
                        }
                    }
                    Resource<Any?>(
                        state = resource.state,
                        data = if (resource.data != null && resource.state != Resource.Companion.State.LOADING) {
                            // Loading resources carry null data, which universalListItems skips,
                            // so the previous list stays visible during a reload.
                            resource.data?.data
                        } else null,
                        error = resource.error
                    )
                }

                _matchesState.emitAll(data.asFlow())
                loaded = true
            }
        }
    }

    /**
     * After this call, scroll-target cards no longer hide the header.
     */
    fun resetHeader() {
        headerPending = false
        _alpha.value = 1f
    }

    /**
     * Every call reloads, but only manual refreshes show the refreshing flag and log analytics.
     */
    fun refresh(manualRefresh: Boolean) {
        loadCupMatches(isRefreshing = true)
        if (manualRefresh) {
            viewModelScope.launch {
                _isRefreshing.emit(true)

                // Round and group are sent as null when unset.
                analytics.logPageImpression(
                    screenName = eventCategory,
                    origin = "refresh",
                    competitionId = cupCompetitionId,
                    roundNumber = currentRound,
                    groupNumber = groupOrNull
                    )
            }
        }

    }
}
