/*
 * Drives a paged news list for one category. setCategoryId starts the first load, loadNextPage
 * appends later pages, and refresh clears the list and reloads page 0. Each load fetches in
 * viewModelScope, maps the items to UI models and publishes them through one state flow. A refresh
 * counter drops responses that a newer refresh has overtaken. currentPage rolls back when a later
 * page fails or comes back empty.
 */
package com.belderex.newsfeature.ui.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belderex.core.a_newstructure.ui.model.RefreshReason
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.base.util.DataResource
import com.belderex.feature.home.ui.model.PullToRefresh
import com.belderex.feature.home.ui.model.RefreshBtn
import com.cyreza.core.universallist.ui.model.RefreshErrorBtn
import com.cyreza.core.universallist.ui.model.UniversalListIntent
import com.belderex.newsfeature.ui.model.NewsCategoryScreenUIState
import com.cyreza.core.news.domain.usecase.FetchNewsCategoryUseCase
import com.cyreza.core.universallist.domain.model.UniversalListDomainModelMapper
import com.cyreza.core.universallist.domain.usecase.HandleUniversalListIntentUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class NewsCategoryViewModel @Inject constructor(
    private val fetchCategoryUseCase: FetchNewsCategoryUseCase,
    private val domainModelMapper: UniversalListDomainModelMapper,
    private val analytics: CyreZaAnalytics,
    private val listIntentUseCase: HandleUniversalListIntentUseCase
): ViewModel() {

    /**
     * Set only on a successful response.
     */
    private var loaded = false
    /**
     * Starts at -1, so a next-page call before any load asks for page 0, which is treated as a
     * refresh.
     */
    private var currentPage = -1
    private var categoryId = 0
    /**
     * Raised on every page-0 load; each coroutine keeps the value it started with and drops its
     * result if this has changed since.
     */
    private var refreshGeneration = 0

    private val mutableState = MutableStateFlow(NewsCategoryScreenUIState())
    val state = mutableState.asStateFlow()


    private fun loadPage(page: Int) {
        // Only later pages are blocked while loading; page 0 always goes through and supersedes
        // requests still in flight.
        if(state.value.isLoading && page > 0) return
        currentPage = page
        if(page == 0) refreshGeneration++
        if(page == 0) mutableState.update {
            it.copy(items = emptyList(), isRefreshing = true, isLoading = false, isError = false)
        }
        else mutableState.update { it.copy(isLoading = true) }

        val generation = refreshGeneration
        viewModelScope.launch {
            val result = fetchCategoryUseCase(categoryId, page)
            // A result requested before a newer refresh no longer belongs to the list.
            if(generation != refreshGeneration) return@launch
            when(result) {
                is DataResource.Success<*> -> {
                    loaded = true
                    val data = result.data
                    val items = data?.items.orEmpty()
                    // An empty later page marks the end: currentPage steps back, so page 3 coming
                    // back empty leaves it at 2 and the next call asks for 3 again.
                    if(items.isEmpty() && page > 0) {
                        currentPage--
                        mutableState.update { it.copy(isLoading = false) }
                    } else {
                        val uiModels = domainModelMapper.mapToUiModels(items, refreshReason = RefreshReason(page == 0))
                        mutableState.update {
                            it.copy(
                                items = if (page == 0) uiModels else {
                                    it.items + uiModels
                                },
                                isRefreshing = false,
                                refreshTime = data?.refreshTime ?: 0,
                                isLoading = false,
                                isError = false,
                                currentPage = currentPage
                            )
                        }
                    }
                }
                is DataResource.Error<*> -> {
                    // A failed later page rolls back the same way; a failed refresh keeps page 0
                    // with the list already cleared.
                    if(page > 0) currentPage--
                    mutableState.update { it.copy(isRefreshing = false, isLoading = false, isError = true) }
                }
                else -> mutableState.update { it.copy(isRefreshing = false, isLoading = false) }
            }
        }
    }

    fun setCategoryId(categoryId: Int) {
        this.categoryId = categoryId
        // A failed first load leaves loaded false, so the next call loads again.
        if(!this.loaded) loadPage(0)
    }

    fun onIntent(intent: UniversalListIntent) {
        when(intent) {
            is PullToRefresh, RefreshBtn, RefreshErrorBtn -> refresh(origin = when(intent) {
                PullToRefresh -> "pull_to_refresh"
                RefreshBtn -> "refresh_btn"
                else -> "refresh"
            })
            else -> listIntentUseCase(intent, "category_news")
        }
    }

    fun loadNextPage() {
        // Skipped while a page or a refresh is still pending.
        if(state.value.isLoading || state.value.isRefreshing) return
        // The impression is logged before the fetch, even if that page then turns out empty or
        // fails.
        this.trackPage("next_page", this.currentPage + 1)
        this.loadPage(this.currentPage + 1)
    }

    fun trackPage(origin: String? = null, page: Int = currentPage) {
        analytics.logPageImpression(
            screenName = "category_news",
            origin = origin ?: analytics.previousOrigin,
            detailsId = categoryId,
            pageNumber = page
        )
    }
    fun refresh(isManualRefresh: Boolean = true, origin: String = "refresh") {
        // Callers pass false for automatic reloads, which then log no impression.
        if(isManualRefresh) this.trackPage(origin)
        this.loadPage(0)
    }

}
