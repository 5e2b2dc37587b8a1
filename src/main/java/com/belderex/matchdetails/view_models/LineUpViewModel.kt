/*
 * Loads a match's line-up from matchDetailsRepository and turns the response into list items and
 * flags for the screen. Setting paramsLiveData makes switchMap call loadLineup, and that result
 * feeds refreshTime, lineUpResponseLiveData and two forever-observers. One observer builds
 * lineupListLiveData and the other sets hasLineupLiveData and hides the loading content.
 * onParamsChanged must run before any of this reaches the list, since only it attaches the
 * observers; onCleared detaches them. refresh re-posts the current params to reload, and only
 * shows progress and tracks the event when asked to.
 */
package com.belderex.matchdetails.view_models

import android.app.Application
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.belderex.core.R.string as CoreString
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.base.util.Resource
import com.belderex.core.manager.UIManager
import com.belderex.core.models.MatchDetailsParams
import com.belderex.core.models.coredata.ResponseData
import com.belderex.core.repositories.MatchDetailsRepository
import com.belderex.core.testhooks.TestIdler
import com.belderex.matchdetails.R
import com.belderex.matchdetails.compose.CoachesCardListItem
import com.belderex.matchdetails.compose.DefaultLineUpCardListItem
import com.belderex.matchdetails.compose.LineUpCardListItem
import com.belderex.matchdetails.compose.SubstitutionsCardListItem
import com.cyreza.core.universallist.old_universal_list.HeaderTitleListItem
import com.cyreza.core.universallist.old_universal_list.EmptyStateListItem
import com.cyreza.core.universallist.old_universal_list.UniversalListItem
import com.cyreza.core.universallist.old_universal_list.UniversalListItemGenerator
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@ExperimentalAnimationApi
@HiltViewModel
class LineUpViewModel @Inject constructor(
    application: Application,
    private val uiManger: UIManager,
    private val matchDetailsRepository: MatchDetailsRepository,
    private val analytics: CyreZaAnalytics,
    private val listItemGenerator:UniversalListItemGenerator
) : ViewModel() {
    /**
     * Only non-null params are ever assigned in this class, which the !! in switchMap relies on.
     */
    private val paramsLiveData = MutableLiveData<MatchDetailsParams?>()

    /**
     * switchMap runs loadLineup on every params assignment, including a re-assignment of the same
     * value, so re-setting the value reloads.
     */
    private val responseLiveData = paramsLiveData.switchMap {
        matchDetailsRepository.loadLineup(it!!)
    }

    private val refreshEvents = MutableSharedFlow<Boolean>()
    val refreshEventsFlow = refreshEvents.asSharedFlow()

    private val loadingFlag = MutableStateFlow<Boolean>(false)
    val loading = loadingFlag.asStateFlow()

    /**
     * Falls back to 120 until the first response arrives and whenever the data or its refreshTime
     * is null.
     */
    val refreshTime =  responseLiveData.asFlow().map { it.data?.refreshTime?:120 }.stateIn(viewModelScope, SharingStarted.Eagerly, 120)

    val lineUpResponseLiveData = responseLiveData.map {
        // Any state other than LOADING ends the loading indicator that refresh turned on.
        if (it.state != Resource.Companion.State.LOADING) {
            viewModelScope.launch {
                loadingFlag.emit(false)
            }
        }
        Resource(state = it.state, data = it.data?.data, error = it.error)
    }

    /**
     * Starts true and is switched to false by hasLineupChecker once a finished response with data
     * arrives.
     */
    val contentVisible = MutableStateFlow<Boolean>(true)

    val contentVisibleState = contentVisible.asStateFlow()

    val hasLineupLiveData = MutableLiveData(false)

    private val hasLineupChecker = Observer<Resource<List<ResponseData>>> { res ->
        if(res.state != Resource.Companion.State.LOADING && res.data != null)
        {
            val data = res.data?:listOf()
            // True only if some entry has a lineup and no entry has info; for example, a lineup
            // entry plus an info entry gives false.
            hasLineupLiveData.postValue(data.any { it.lineup != null } && data.all { it.info == null })
            viewModelScope.launch {
                contentVisible.emit(false)
            }
        }
    }

    val lineupListLiveData = MutableLiveData<List<UniversalListItem>>(listOf())

    /**
     * Runs for every emission that carries data, builds the items in a coroutine and posts them,
     * so the list changes after the response does.
     */
    private val lineupListConverter = Observer<Resource<List<ResponseData>>> {
        it.data?.let { lineupData ->
            viewModelScope.launch {
                val resource = application.applicationContext.resources
                val title = resource.getString(R.string.lineup_header)
                val headerTitleSubstitutions = resource.getString(R.string.substitutions_header)
                val headerTitleCoach = resource.getString(CoreString.coaches_header)

                // With no params set, -1 is passed as the competition id.
                val competitionId = paramsLiveData.value?.competitionId?:-1

                var coachListItem : CoachesCardListItem? = null

                // Each entry yields at most one kind of block: lineup first, then substitutions,
                // then an info item with an image. Otherwise it yields nothing.
                val result = listItemGenerator.buildListItems(
                    data = lineupData,
                    context = application.applicationContext,
                    competitionId = competitionId,
                    screenName = "match_lineup"
                ) { _, it, _ ->
                    it.lineup?.let { lineUpResponse ->
                        buildList {
                            // If either formation is null or empty, the simpler card is shown only
                            // when both player lists exist; otherwise no lineup header or card is
                            // added, though the coach card can still be built.
                            if (lineUpResponse.homeTeamLineUp?.formation.isNullOrEmpty() || lineUpResponse.awayTeamLineUp?.formation.isNullOrEmpty()) {
                                if (lineUpResponse.homeTeamLineUp?.players != null && lineUpResponse.awayTeamLineUp?.players != null) {
                                    add(HeaderTitleListItem(title))
                                    add(DefaultLineUpCardListItem(lineUpResponse))
                                }
                            } else {
                                add(HeaderTitleListItem(title))
                                add(LineUpCardListItem(lineUpResponse))
                            }

                            // The coach card needs both coaches. A missing team name falls back to
                            // the short name, and a later lineup entry replaces an earlier card.
                            if (lineUpResponse.homeTeamLineUp?.coach != null && lineUpResponse.awayTeamLineUp?.coach != null) {
                                coachListItem = CoachesCardListItem(lineUpResponse.homeTeamLineUp!!.teamName ?: lineUpResponse.homeTeamLineUp!!.shortName,lineUpResponse.homeTeamLineUp!!.coach!!,lineUpResponse.awayTeamLineUp!!.teamName ?: lineUpResponse.awayTeamLineUp!!.shortName,lineUpResponse.awayTeamLineUp!!.coach!!)
                            }
                        }
                    }
                    ?: it.substitutions?.let { substitutionResponse ->
                        buildList {
                            add(HeaderTitleListItem(headerTitleSubstitutions))
                            add(SubstitutionsCardListItem(substitutionResponse))
                        }
                    }
                    ?: it.info?.takeIf { it.img != null }?.let { responseInfo ->
                        buildList {
                            add(EmptyStateListItem(responseInfo))
                        }

                    }
                    ?: emptyList()
                }.toMutableList()

                coachListItem?.let {coacheCardListiItem ->
                    // Finde den Index des letzten relevanten Elements
                    val index = result.indexOfLast { item ->
                        item is LineUpCardListItem ||
                                item is DefaultLineUpCardListItem ||
                                item is SubstitutionsCardListItem
                    }

                    // Falls kein relevantes Element gefunden wurde, füge am Ende der Liste ein
                    val insertPosition = if (index == -1) result.size else index + 1

                    // For example, with [header, lineup card, header, substitutions card] the last
                    // matching index is 3, so the coach header and card go in at 4 and 5.
                    result.addAll(insertPosition, listOf(HeaderTitleListItem(headerTitleCoach),coacheCardListiItem))

                }



                lineupListLiveData.postValue(result)
            }
        }
    }


    /**
     * The TestIdler count goes up even when the params are unchanged and nothing is reloaded.
     */
    fun loadMatch(competitionId: Int, matchId: Long) {

        TestIdler.increment()

        val params = MatchDetailsParams(competitionId, matchId)

        // Equal params are not re-assigned, so calling this again for the same match does not
        // trigger another load.
        if (paramsLiveData.value != params) {
            paramsLiveData.value = params
        }
    }

    /**
     * Navigates from a coroutine because the navigate call runs in a coroutine scope.
     */
    fun onEmptyStateButtonActionClicked(){
        viewModelScope.launch {
            uiManger.navigate("settings/notificationCategories")
        }
    }


    /**
     * progress set to false gives a silent reload: it still emits the refresh event and re-posts
     * params, but skips the loading flag and analytics.
     */
    fun refresh(progress : Boolean, wifiStrength : Int?)
    {

        viewModelScope.launch {
            refreshEvents.emit(progress)
            TestIdler.increment()

            if (paramsLiveData.value != null) {
                // Assigning the current value again makes switchMap call loadLineup once more.
                paramsLiveData.value = paramsLiveData.value
            }

            if(!progress)
                return@launch
            else
                loadingFlag.emit(true)

            // This runs only for refreshes with progress, after the reload has been started.
            analytics.trackEvent(
                tracking_class =  "match_lineup",
                action = "refresh",
                contentId0 = paramsLiveData.value?.matchId?.toInt(),
                contentId2 = paramsLiveData.value?.competitionId,
                wifiStrength = wifiStrength
            )
        }


    }

    /**
     * observeForever is not tied to a lifecycle, so without these removals the observers would
     * stay attached to the LiveData after the view model is cleared.
     */
    override fun onCleared() {
        lineUpResponseLiveData.removeObserver(lineupListConverter)
        lineUpResponseLiveData.removeObserver(hasLineupChecker)


        super.onCleared()
    }

    /**
     * Makes sure the two observers are attached only once for this view model, on the first
     * onParamsChanged call.
     */
    private var observersAttached = false

    fun onParamsChanged(competitionId: Int, matchId: Long) {
        if (!observersAttached) {
            lineUpResponseLiveData.observeForever(lineupListConverter)
            lineUpResponseLiveData.observeForever(hasLineupChecker)
            observersAttached = true
        }

        paramsLiveData.value?.let { params ->
            MatchDetailsParams(competitionId = params.competitionId, matchId = params.matchId).let {
                if (paramsLiveData.value != it) {
                    paramsLiveData.value = it
                }

            }
        }

        // loadMatch sets the new params if they differ, which starts the load that the observers
        // attached above receive.
        loadMatch(competitionId, matchId)
    }
}
