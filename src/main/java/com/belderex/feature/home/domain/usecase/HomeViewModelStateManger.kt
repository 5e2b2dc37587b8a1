package com.belderex.feature.home.domain.usecase

import com.belderex.feature.home.ui.model.HomeScreenUIState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Holds the home screen state. Everything except isFetching and the fetch job is exposed as a
 * read-only flow over a private mutable one.
 */
class HomeViewModelStateManger {

    private val _uiState: MutableStateFlow<HomeScreenUIState> =
        MutableStateFlow(HomeScreenUIState())
    val uiState: StateFlow<HomeScreenUIState>
        get() = _uiState.asStateFlow()

    fun setUiState(newState: HomeScreenUIState) {
        // The lambda ignores the current value, so this replaces the whole state. Any change made
        // between a caller reading uiState.value and this call is overwritten.
        _uiState.update { newState }
    }

    /**
     * This is a plain field, not a flow, so nothing is notified when it changes.
     */
    private var _fetching: Boolean = false
    val isFetching: Boolean
        get() = _fetching

    fun setFetching(newState: Boolean) {
        _fetching = newState
    }

    // internal map that overrides the expanded state of cards
    // and the state of showAllAssociations
    private val _expandStates: MutableStateFlow<Map<String, Boolean>> =
        MutableStateFlow(emptyMap())
    val expandStates: StateFlow<Map<String, Boolean>>
        get() = _expandStates.asStateFlow()
    fun setExpandStates(newState: Map<String, Boolean>) {
        _expandStates.value = newState
    }

    /**
     * This has the same effect as setExpandStates. A StateFlow drops a value equal to the current
     * one, so emitting an equal map reaches no collector.
     */
    suspend fun emitExpandStates(newState: Map<String, Boolean>) {
        _expandStates.emit(newState)
    }

    private val _isLiveOn: MutableStateFlow<Boolean> =
        MutableStateFlow(false)
    val isLiveOn: StateFlow<Boolean>
        get() = _isLiveOn.asStateFlow()
    fun setLiveOn(newState: Boolean) {
        _isLiveOn.value = newState
    }

    private var _sectionKey = MutableStateFlow("")
    val sectionKey: StateFlow<String>
        get() = _sectionKey.asStateFlow()

    fun setSectionKey(newState: String) {
        _sectionKey.value = newState
    }

    // cancel the refresh data job when a new job is launched
    fun cancelFetchDataJob() {
        // Does nothing until a job has been stored. The reference is kept after cancelling.
        fetchDataJob?.cancel(CancellationException("New refresh home content job is launched"))
    }

    // set the refresh data job reference to the current refresh data job
    fun setFetchDataJob(newFetchDataJob: Job) {
        this.fetchDataJob = newFetchDataJob
    }

    private var fetchDataJob: Job? = null

    /**
     * There is no replay and no buffer, so an index emitted while nobody collects is lost.
     */
    private val _pageIndexEvents = MutableSharedFlow<Int>()
    val pageIndexEvents: SharedFlow<Int> = _pageIndexEvents.asSharedFlow()

    suspend fun emitPageIndex(newState: Int) {
        _pageIndexEvents.emit(newState)
    }
}
