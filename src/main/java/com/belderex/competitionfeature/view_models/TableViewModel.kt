/*
 * Loads a competition or group standings table, turns it into list items for a universal list, and
 * tracks the view mode, loading state and refresh interval. Calling loadTable sets tableParams,
 * and switchMap picks the repository call. The result passes through maybeFetchInfo, which clears
 * the loading state, and reaches a forever-observer that builds the items on Dispatchers.Default
 * and posts them to listItems. refresh assigns the same params again so the load runs again. Width
 * sizing, toggling and setExpandTable all update a single view-mode StateFlow. loadTable must run
 * first, because it attaches the observer that onCleared removes.
 */
package com.belderex.competitionfeature.view_models

import android.app.Application
import android.content.res.Resources
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.belderex.competitionfeature.compose.LegendListItem
import com.belderex.competitionfeature.compose.PunishmentsCardListItem
import com.belderex.competitionfeature.compose.TableHeaderListItem
import com.belderex.competitionfeature.compose.TableRowListItem
import com.belderex.competitionfeature.model.TableViewMode
import com.belderex.competitionfeature.model.withExpanded
import com.belderex.core.R
import com.belderex.core.RemoteConfigService
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.base.util.Resource
import com.belderex.core.helpers.RemoteConfigHelper
import com.belderex.core.manager.UIManager
import com.belderex.core.models.TableParams
import com.belderex.core.models.coredata.ResponseData
import com.belderex.core.models.coredata.UniversalDataResponse
import com.belderex.core.repositories.TableInfoRepository
import com.belderex.core.testhooks.TestIdler
import com.cyreza.core.universallist.old_universal_list.HeaderTitleListItem
import com.cyreza.core.universallist.old_universal_list.UniversalListItem
import com.cyreza.core.universallist.old_universal_list.UniversalListItemGenerator
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@ExperimentalAnimationApi
@HiltViewModel
class TableViewModel @Inject constructor(
    application: Application,
    private val tableInfoRepository: TableInfoRepository,
    private val listItemGenerator: UniversalListItemGenerator,
     val remoteConfigService: RemoteConfigService,
    val analytics: CyreZaAnalytics,
    private val remoteConfigHelper: RemoteConfigHelper,
    private val uiManager: UIManager
) : ViewModel() {
    var screenName = "competition_standings"

    /**
     * Makes sure observeForever is registered only on the first loadTable call, however many times
     * it is called.
     */
    private var observerAttached = false
    private val tableParams = MutableLiveData<TableParams>()

    /**
     * Starts as Normal, not expanded, until calculateTableViewMode replaces it with a width-based
     * mode.
     */
    private val viewModeState = MutableStateFlow<TableViewMode>(TableViewMode.Normal(false))
    val viewModeFlow = viewModeState.asStateFlow()
    /**
     * Shared lazily and reads false until first collected.
     */
    val expandedState = viewModeFlow
        .map { it.expanded }
        .stateIn(viewModelScope, SharingStarted.Lazily, false)

    // A groupId of -1 means no specific group is selected
    private val tableData: LiveData<Resource<UniversalDataResponse>> =
        tableParams.switchMap {
            if (it.groupId == -1) tableInfoRepository.loadCompetitionTable(it)
            else tableInfoRepository.loadGroupTable(it)
        }
    /**
     * A MutableSharedFlow with default settings keeps no replay, so emissions made while nothing
     * collects are lost.
     */
    private val loadingEvents = MutableSharedFlow<Boolean>()
    val loadingEventsFlow = loadingEvents.asSharedFlow()

    /**
     * Set true only by refresh(true) and set back to false by maybeFetchInfo once a resource that
     * is not LOADING arrives.
     */
    private val loadingState = MutableStateFlow(false)
    val loadingFlow = loadingState.asStateFlow()

    /**
     * A resource with null data, for example while loading, yields 120.
     */
    private val refreshTime =
        tableData.asFlow().map { it.data?.refreshTime ?: 120 }
    val refreshTimeFlow =
        refreshTime.stateIn(viewModelScope, SharingStarted.Eagerly, 120)

    /**
     * The mapping runs only while observed, which loadTable arranges through the forever-observer.
     */
    val tableResourceLiveData: LiveData<Resource<UniversalDataResponse>> =
        tableData.map { maybeFetchInfo(it) }

    private val listItems = MutableLiveData<List<UniversalListItem>>(emptyList())
    val listItemsLiveData get() = listItems
    /**
     * Once set, further setExpandTable calls are ignored for this ViewModel's lifetime;
     * toggleExpandedTable does not set it.
     */
    private var modeChanged = false
    val competitionId: Int? get() = tableParams.value?.competitionId
    val remoteRefreshTime get() = remoteConfigHelper.getRefreshTime().toInt()

    private val resourceObserver = Observer<Resource<UniversalDataResponse>> {
        onTableResource(
            application,
            it
        )
    }

    /**
     * Returns null both when no params are set yet and when the group is -1.
     */
    val groupId: Int?
        get() {
            return when (val id = tableParams.value?.groupId ?: return null) {
                -1 -> null
                else -> id
            }
        }

    fun loadTable(competitionId: Int, groupId: Int) {
        if (!observerAttached) {
            tableResourceLiveData.observeForever(resourceObserver)
            observerAttached = true
        }
        val params = TableParams(competitionId, groupId)
        // Requesting the same params again does not reload; refresh is the way to force a new
        // load.
        if (tableParams.value != params) {
            // Records the load as pending for the test idling hook before the new params trigger
            // it.
            TestIdler.increment("loadTables()")
            tableParams.value = params
        }
    }

    /**
     * With loading false, this only emits the event and reloads, leaving loadingState and
     * analytics untouched.
     */
    fun refresh(loading: Boolean) {
        viewModelScope.launch {
            loadingEvents.emit(loading)
            if (loading) {
                loadingState.emit(true)
                analytics.logEvent(
                    screen_name = screenName,
                    action = "refresh",
                    competition_id = tableParams.value?.competitionId,
                    display_type = if (viewModeFlow.value.expanded) "extended" else "default",
                    group_number = tableParams.value?.groupId
                        ?.let {
                            if (it == -1) null
                            else it
                        }
                )
            }
            if (tableParams.value != null) {
                TestIdler.increment("tableRefresh()")
                // Assigning the current value again still notifies switchMap, so the repository is
                // called again with the same params.
                tableParams.value = tableParams.value
            }
        }
    }

    fun setExpandTable(expandTable: Boolean) {
        // Example: expanded false, setExpandTable(true) expands and sets modeChanged; a later
        // setExpandTable(false) does nothing.
        if (viewModeState.value.expanded != expandTable && !modeChanged) {
            viewModeState.update { it.withExpanded(expandTable) }
            modeChanged = true
        }
    }

    fun toggleExpandedTable() {
        // Computed from the state before the toggle, so it names the mode being switched to.
        val newDisplayType = if (!viewModeFlow.value.expanded) "extended" else "default"
        analytics.logEvent(
            screen_name = screenName,
            action = "filter",
            competition_id = tableParams.value?.competitionId,
            display_type = newDisplayType,
            group_number = tableParams.value?.groupId
                ?.let {
                    if (it == -1) null
                    else it
                }
        )
        viewModelScope.launch {
            viewModeState.update { it.withExpanded(!it.expanded) }
        }
    }

    override fun onCleared() {
        tableResourceLiveData.removeObserver(resourceObserver)
        super.onCleared()
    }

    fun calculateTableViewMode(width: Dp) {
        viewModelScope.launch {
            viewModeState.update {
                when {
                    // Example: 300dp falls through to XSmallDevice and keeps the current expanded
                    // flag; 600dp gives Tablet, which takes no expanded argument.
                    width < 270.dp -> TableViewMode.XXSmallDevice(it.expanded)
                    width < 325.dp -> TableViewMode.XSmallDevice(it.expanded)
                    width < 375.dp -> TableViewMode.SmallDevice(it.expanded)
                    width < 520.dp -> TableViewMode.Normal(it.expanded)
                    else -> TableViewMode.Tablet
                }
            }
        }
    }

    /**
     * Returns the resource unchanged and only clears loadingState for any state other than
     * LOADING.
     */
    private fun maybeFetchInfo(res: Resource<UniversalDataResponse>): Resource<UniversalDataResponse> {
        if (res.state != Resource.Companion.State.LOADING) {
            viewModelScope.launch { loadingState.emit(false) }
        }
        return res
    }

    private fun onTableResource(
        application: Application,
        res: Resource<UniversalDataResponse>
    ) {
        // Resources without data produce no new items, so the list keeps showing the previous
        // items.
        res.data?.data?.let {
            viewModelScope.launch {
                withContext(Dispatchers.Default) {
                    val res = application.resources
                    // Runs off the main thread, which is why postValue is used instead of setting
                    // value; competitionId falls back to -1 when no params are set.
                    val items = listItemGenerator.buildListItems(
                        it,
                        application.applicationContext,
                        screenName = screenName,
                        competitionId = competitionId ?: -1,
                        extractMore = { i, d, upper ->
                            buildTableItems(res, i, d, upper)
                        }
                    )

                    listItems.postValue(items)
                }
            }
        }
    }

    /**
     * The section type is chosen by the first non-null field, checked in order: table,
     * punishments, legend, then a "header" type.
     */
    private fun buildTableItems(
        res: Resources,
        i: Int,
        data: ResponseData,
        upperItems: List<UniversalListItem>
    ): List<UniversalListItem> {
        return if (data.table != null) {
            buildList {
                data.table?.let { list ->
                    val hasHeaderAbove = upperItems.lastOrNull() is HeaderTitleListItem
                    // Top padding is dropped when the previous item is already a header title, and
                    // the key comes from the row list's hashCode.
                    add(
                        TableHeaderListItem(
                            title = list.getOrNull(0)?.title ?: "",
                            key = "table_header_${list.hashCode()}",
                            roundOrder = data.roundOrder ?: -1,
                            groupNumber = data.groupNumber ?: -1,
                            topPadding = !hasHeaderAbove,
                            hasPlayoffs = list.any { it.isPlaying }
                        )
                    )
                    // Rows are ranked from 1, and the third argument is false only for the first
                    // row.
                    list.forEachIndexed { index, item ->
                        add(TableRowListItem(item, index + 1, index != 0))
                    }
                }
            }
        } else if (data.punishments != null) {
            buildList {
                add(HeaderTitleListItem(res.getString(R.string.punishments)))
                // Each card receives its zero-based position in the punishments list.
                val punishmentItems = data.punishments!!.mapIndexed { index, punishment ->
                    PunishmentsCardListItem(punishment, index)
                }
                addAll(punishmentItems)
            }
        } else if (data.legend != null) {
            // The section index i, as a string, is passed along with the legend data.
            listOf(
                HeaderTitleListItem(res.getString(R.string.legend)),
                LegendListItem(data.legend!!, i.toString())
            )
        } else if (data.type == "header") {
            listOf(HeaderTitleListItem(data.headerTitle ?: ""))
        } else {
            // Sections of any other type contribute no items.
            emptyList()
        }
    }
}
