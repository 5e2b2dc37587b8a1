/*
 * Holds the state for the news overview screen. loadNewsOverview subscribes to the use case's news
 * stream and writes LOADING, SUCCESS or ERROR into _resources, and newsItems maps every such value
 * into list items through the generator. refresh pushes its showLoading flag into refreshFlow and
 * reloads; it can also log analytics and raise loading. A collector started in init reloads
 * without the spinner whenever global properties ask for a refresh, but only once a load has
 * succeeded. The one disposable keeps at most one subscription held, and it is disposed on clear.
 */
package com.belderex.newsfeature.view_models

import android.app.Application
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.base.util.Resource
import com.belderex.core.manager.GlobalParamsUpdateManager
import com.belderex.core.models.coredata.UniversalDataResponse
import com.belderex.core.repositories.NewsOverviewUseCase
import com.belderex.ui.universal_list.UniversalListItemGenerator
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

@ExperimentalAnimationApi
@HiltViewModel
class NewsOverviewModel @Inject constructor(
    private val context: Application,
    private val newsOverviewUseCase: NewsOverviewUseCase,
    private val listItemGenerator: UniversalListItemGenerator,
    val analytics: CyreZaAnalytics,
    private val globalParamsUpdateManager: GlobalParamsUpdateManager
) : AndroidViewModel(context) {
    /**
     * Replaced on each load after the previous one is disposed, so only the latest request
     * delivers results.
     */
    private var disposable: Disposable? = null

    private val _resources = MutableLiveData<Resource<List<*>>>()
    val resources: LiveData<Resource<List<*>>> get() = _resources
    val loading = MutableLiveData(false)

    val refreshFlow = MutableSharedFlow<Boolean>()

    /**
     * Recomputed on every _resources change. LOADING keeps the previous data, so the list stays
     * visible while reloading. ERROR carries null data, so the list becomes empty.
     */
    val newsItems =
        _resources.map {
            toListItems(it)
        }

    private var loaded = false
    val isLoaded: Boolean get() = loaded

    init {
        observeGlobalParams()
    }

    /**
     * Analytics is logged only for refreshes that show loading and have a non-blank screen name.
     * For example, refresh(false, "home") logs nothing. The emit runs in a coroutine, so
     * collectors may see it after the load has already started.
     */
    fun refresh(showLoading: Boolean, screenName: String = "") {
        viewModelScope.launch {
            refreshFlow.emit(showLoading)
        }

        loadNewsOverview()

        if (!screenName.isBlank() && showLoading) {
            analytics.logEvent("all_news", "refresh", screenName = screenName)
        }

        if (showLoading) {
            loading.value = true
        }
    }

    fun loadNewsOverview() {
        // Keeps the old data while reloading. LiveData.value must be set on the main thread, so
        // this must be called from it.
        _resources.value = Resource(
            Resource.Companion.State.LOADING,
            _resources.value?.data,
            null,
        )

        disposable?.dispose()
        disposable = newsOverviewUseCase.loadNews().subscribe(
            { onLoadSuccess(it) },
            { onLoadError(it) }
        )
    }

    private fun onLoadSuccess(it: UniversalDataResponse<*>) {
        // Enables the silent reloads triggered by global params. It is never reset, even after a
        // later error.
        loaded = true
        _resources.value = Resource(
            Resource.Companion.State.SUCCESS,
            it.data,
            null,
        )

        loading.value = false
    }

    private fun onLoadError(it: Throwable) {
        // Data is dropped, so newsItems maps an error to an empty list.
        _resources.value = Resource(
            Resource.Companion.State.ERROR,
            null,
            it,
        )

        viewModelScope.launch {
            loading.value = false
        }

    }

    private fun toListItems(resource: Resource<*>): List<*> {
        val listItems = mutableListOf<Any>()

        (resource.data as List<*>?)?.let {
            listItems.addAll(
                listItemGenerator.buildListItems(
                    data = it,
                    context = context.applicationContext,
                    screenName = "all_news"
                )
            )
        }

        return listItems
    }

    // Reloads the overview silently when the global properties ask for it, once it has been loaded.
    private fun observeGlobalParams() {
        // Runs in viewModelScope, so collection stops when the view model is cleared.
        viewModelScope.launch {
            globalParamsUpdateManager.globalPropertiesFlow()
                .filter { params -> params.shouldRefresh() }
                .collect {
                    if (loaded) {
                        refresh(false)
                    }
                }
        }
    }

    override fun onCleared() {
        super.onCleared()

        // Stops a pending load so its callbacks don't touch LiveData after clearing.
        disposable?.dispose()
    }
}
