/*
 * Loads a competition's scorer list and turns it into list items for the UI. Setting
 * tableParamsLiveData makes switchMap fetch from ScorersRepository. The result passes through
 * scorers, which clears the loading state once a resource stops loading, and then through a
 * forever observer that builds header and row items off the main thread into listItems.
 * loadScorers must run first, since it registers that observer and sets the params; refresh
 * re-sets the same params to reload, and onCleared removes the observer.
 */
package com.belderex.competitionfeature.view_models

import android.app.Application
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import coil.annotation.ExperimentalCoilApi
import com.belderex.competitionfeature.compose.cells.ScorersHeaderListItem
import com.belderex.competitionfeature.compose.cells.ScorersRowListItem
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.base.util.Resource
import com.belderex.core.models.TableParams
import com.belderex.core.models.coredata.UniversalDataResponse
import com.belderex.core.repositories.ScorersRepository
import com.belderex.core.testhooks.TestIdler
import com.cyreza.core.universallist.old_universal_list.UniversalListItem
import com.cyreza.core.universallist.old_universal_list.UniversalListItemGenerator
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@ExperimentalAnimationApi
@ExperimentalCoilApi
@HiltViewModel
class ScorersViewModel @Inject constructor(
    application: Application,
    private val scorersRepository: ScorersRepository,
    private val listItemGenerator: UniversalListItemGenerator,
    val analytics: CyreZaAnalytics
) : ViewModel() {
    private val tableParamsLiveData = MutableLiveData<TableParams>()
    /**
     * Each new params value makes switchMap call loadScorers again and drop the previous source.
     */
    private val scorersLiveData = tableParamsLiveData.switchMap { tableParams ->
        scorersRepository.loadScorers(tableParams)
    }

    /**
     * Read each time items are built and on each refresh, so a change here only affects later
     * builds and analytics calls.
     */
    var analyticsScreen = "competition_scorers"
    /**
     * Set to true only by a refresh that shows loading, and reset to false once a resource that is
     * not LOADING arrives.
     */
    private val loadingState = MutableStateFlow(false)
    val loadingStateFlow = loadingState.asStateFlow()

    /**
     * Has no replay, so only collectors that are active at the time receive each refresh's
     * showLoading value.
     */
    private val loadingEvents = MutableSharedFlow<Boolean>()
    val loadingFlow = loadingEvents.asSharedFlow()

    /**
     * Falls back to 120 when a resource has no data or no refreshTime, and holds 120 before the
     * first emission; Eagerly starts collecting as soon as the ViewModel exists.
     */
    val refreshTimes = scorersLiveData.asFlow().map { resource ->
        resource.data?.refreshTime ?: 120
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        120
    )

    private val listItemsLiveData = MutableLiveData<List<UniversalListItem>?>(listOf())
    val listItems: MutableLiveData<List<UniversalListItem>?>
        get() = listItemsLiveData

    /**
     * Stays null until loadScorers has set params.
     */
    val competitionId: Int?
        get() = tableParamsLiveData.value?.competitionId

    // Clears the loading state as soon as a resource is no longer loading
    val scorers: LiveData<Resource<UniversalDataResponse>> =
        scorersLiveData.map { resource ->
            if (resource.state != Resource.Companion.State.LOADING) {
                // emit is a suspend call and this map lambda is not, so the reset runs in a
                // coroutine.
                viewModelScope.launch {
                    loadingState.emit(false)
                }
            }
            resource
        }

    private val scoreListConverter =
        Observer<Resource<UniversalDataResponse>> { res ->
            res.data?.data?.also { items ->
                viewModelScope.launch {
                    // The build runs on Dispatchers.Default, which is why the result is delivered
                    // with postValue rather than setValue.
                    withContext(Dispatchers.Default) {
                        val convertedItems = listItemGenerator.buildListItemsWithDefaults(
                            items,
                            application.applicationContext,
                            competitionId = competitionId ?: -1,
                            analyticsScreen = analyticsScreen,
                        ) { _, responseData, _ ->
                            val scorers =
                                responseData.scorers ?: return@buildListItemsWithDefaults emptyList()

                            // The header is always the first item, followed by one row per scorer
                            // in the order given.
                            val headerItem =
                                ScorersHeaderListItem(id = "scorer_header")
                            mutableListOf<UniversalListItem>().apply {
                                add(headerItem)
                                // For example, positions 1, 2, 2, 3 give the values 1, 0, -1, 0.
                                scorers.forEachIndexed { index, scorer ->
                                    // 1 for the first row, -1 if the position equals the previous row's, else 0
                                    val differenceToPreviousRow =
                                        if (index == 0) 1
                                        else if (scorer.position == scorers[index - 1].position) -1
                                        else 0

                                    add(
                                        ScorersRowListItem(
                                            scorer,
                                            differenceToPreviousRow,
                                            index != 0
                                        )
                                    )
                                }
                            }

                        }
                        listItems.postValue(convertedItems)
                    }
                }
            }
        }

    /**
     * observeForever is not tied to a lifecycle, so without this removal the converter would keep
     * receiving and building items after the ViewModel is cleared.
     */
    override fun onCleared() {
        scorers.removeObserver(scoreListConverter)
        super.onCleared()
    }

    /**
     * Ensures the forever observer is registered at most once, however many times loadScorers is
     * called.
     */
    private var observing: Boolean = false

    /**
     * Always requests matchday -1 for the given competition.
     */
    fun loadScorers(competitionId: Int) {
        if (!observing) {
            scorers.observeForever(scoreListConverter)
            observing = true
        }
        val tableParams = TableParams(
            competitionId = competitionId,
            matchday = -1
        )
        // Skips the reload when the new params equal the current ones.
        if (tableParamsLiveData.value != tableParams) {
            TestIdler.accessibleTaskStarted("loadScorers()")
            tableParamsLiveData.value = tableParams
        }
    }

    /**
     * refresh the view model data
     */
    fun refresh(showLoading: Boolean) {
        // reload data asychronously
        viewModelScope.launch {
            // If collectors are active, emit may suspend until they receive the value, which
            // delays the reload below.
            loadingEvents.emit(showLoading)
            if (showLoading) {
                loadingState.emit(true)

                analytics.refresh(
                    screen = analyticsScreen,
                    "refresh",
                    competitionId = tableParamsLiveData.value?.competitionId
                )
            }

            // With no params set, nothing is reloaded. Reassigning the current value makes
            // LiveData notify again, so switchMap fetches fresh data.
            if (tableParamsLiveData.value != null) {
                TestIdler.accessibleTaskStarted("refresh()")
                tableParamsLiveData.value = tableParamsLiveData.value
            }
        }
    }
}
