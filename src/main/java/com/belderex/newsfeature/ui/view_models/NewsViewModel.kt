/*
 * Drives the all-news screen: it keeps one screen state in a StateFlow, fills it by fetching a
 * news overview and mapping its items to UI models, and derives a live list of category titles
 * from the header items in that state. Reloads come from three sources: manual refresh calls from
 * the UI, changes to the premium flag in global params, and refresh events from the universal list
 * updates. The isLoaded flag is shared between loading and the premium observer, so the premium
 * observer only reloads after one successful fetch. Category page impressions are logged to
 * analytics, and the last logged sub-screen name is remembered so repeats are not sent twice.
 */
package com.belderex.newsfeature.ui.view_models

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belderex.core.a_newstructure.ui.model.RefreshReason
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.base.util.DataResource
import com.belderex.core.manager.GlobalParamsUpdateManager
import com.cyreza.core.universallist.ui.model.UniversalListIntent
import com.belderex.newsfeature.ui.model.NewsScreenUIState
import com.cyreza.core.news.domain.usecase.FetchNewsOverviewUseCase
import com.cyreza.core.news.ui.model.NewsCategoryHeaderUIModel
import com.cyreza.core.universallist.domain.model.UniversalListDomainModelMapper
import com.cyreza.core.universallist.domain.usecase.GetUniversalListUpdatesUseCase
import com.cyreza.core.universallist.domain.usecase.HandleUniversalListIntentUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@ExperimentalAnimationApi
@HiltViewModel
class NewsViewModel @Inject constructor(
    private val fetchNewsOverviewUseCase: FetchNewsOverviewUseCase,
    private val mapper: UniversalListDomainModelMapper,
    private val analytics: CyreZaAnalytics,
    private val globalParamsUpdateManager: GlobalParamsUpdateManager,
    private val handleUniversalListIntentUseCase: HandleUniversalListIntentUseCase,
    private val getUniversalListUpdatesUseCase: GetUniversalListUpdatesUseCase,
) : ViewModel() {

    // set on the first successful load; global param changes only trigger a refresh after that
    var isLoaded = false;

    private val _uiState = MutableStateFlow(NewsScreenUIState())
    val uiState: StateFlow<NewsScreenUIState> = _uiState.asStateFlow()
    /**
     * Only sendCategoryImpression writes this field; inside trackCategoryPageImpression a
     * parameter of the same name hides it, so that check uses the caller's value.
     */
    private var lastTrackedSubScreen = ""

    /**
     * For each header the title is used, or the short title when the title is empty, so a header
     * with title "" and short title "Tech" yields "Tech"; eager sharing keeps it current from
     * creation.
     */
    val categoryTitles: StateFlow<List<CharSequence>> =
        uiState.map { state ->
            state.items
                .filterIsInstance<NewsCategoryHeaderUIModel>()
                .map { header ->
                    header.state.title.ifEmpty { header.state.shortTitle }
                }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Both collectors start right away, but neither reloads on its own until a refresh condition
     * is met.
     */
    init {
        observeGlobalParams()
        observeUniversalListUpdates()
    }



    /**
     * Intents are handled under the same "all_news" screen id used for mapping and analytics.
     */
    fun onIntent(intent: UniversalListIntent){
        handleUniversalListIntentUseCase(intent, "all_news")
    }

    /**
     * The caller keeps the returned name and passes it back: with last "Sports", "Sports" logs
     * nothing and returns "Sports", while "World" logs and returns "World". A null or blank name,
     * or paused scroll analytics, also returns the old value unchanged.
     */
    fun trackCategoryPageImpression(
        subScreenName: String?,
        origin: String? = null,
        lastTrackedSubScreen: String = "",
        pauseScrollAnalytics: Boolean = false,
    ): String {
        Timber.d("logCategoryPageImpression: $subScreenName, $origin, $lastTrackedSubScreen, $pauseScrollAnalytics")
        return if (
            subScreenName != null &&
            subScreenName.isNotBlank() &&
            subScreenName != lastTrackedSubScreen &&
            pauseScrollAnalytics.not()
        ) {
            sendCategoryImpression(
                subScreenName = subScreenName,
                origin = origin ?: analytics.previousOrigin
            )
            subScreenName
        } else {
            lastTrackedSubScreen
        }
    }

    /**
     * A blank or null name leaves the stored one in place, so the log repeats the previous
     * sub-screen; if none is stored yet, it logs null and a null origin becomes an empty string.
     */
    fun sendCategoryImpression(subScreenName: String?, origin: String?) {
        if (subScreenName != null && subScreenName.isNotBlank()) {
            lastTrackedSubScreen = subScreenName
        }

        analytics.logPageImpression(
            screenName = "all_news",
            origin = origin ?: "",
            subScreenName = lastTrackedSubScreen.takeIf { it.isNotBlank() }
        )
    }

    /**
     * Only manual refreshes log an impression and show the refreshing indicator; automatic ones
     * reload silently.
     */
    fun refresh(
        isManualRefresh: Boolean,
        subScreenName: String? = null,
        origin: String = "refresh",
    ) {
        if (isManualRefresh) {
            sendCategoryImpression(subScreenName, origin)
        }

        if (isManualRefresh) {
            _uiState.update { it.copy(isRefreshing = true) }
        }

        loadNews(isManualRefresh)
    }

    /**
     * On error the old items stay and only isError is set; on success the items are replaced, with
     * null data giving an empty list and refresh time 0.
     */
    private fun loadNews(isManualRefresh: Boolean) {
        viewModelScope.launch {
            when (val result = fetchNewsOverviewUseCase()) {
                is DataResource.Error<*> -> {
                    _uiState.update { 
                        it.copy(
                            isRefreshing = false,
                            isError = true
                        ) 
                    }
                }
                is DataResource.Success<*> -> {
                    isLoaded = true
                    _uiState.update { state ->
                        val allNewsItems = mapper.mapToUiModels(
                            list = result.data?.items ?: emptyList(),
                            refreshReason = RefreshReason(isManualRefresh = isManualRefresh),
                            screenId = "all_news"
                        )

                        state.copy(
                            items = allNewsItems,
                            refreshTime  = result.data?.refreshTime ?: 0,
                            isRefreshing = false,
                            isError = false
                        )
                    }
                }
                else -> {}
            }
            // Runs after any result, including ones matched by neither branch, so the indicator
            // never stays on.
            _uiState.update { it.copy(isRefreshing = false) }
        }
    }

    private fun observeGlobalParams() {
        viewModelScope.launch {
            // Only changes of the premium flag get through, and the first value always does, but a
            // reload happens only once isLoaded is true.
            globalParamsUpdateManager.propertiesFlow
                .distinctUntilChangedBy { it.isPremium }
                .collect {
                    if (isLoaded) {
                        refresh(isManualRefresh = false)
                    }
                }
        }
    }

    private fun observeUniversalListUpdates() {
        viewModelScope.launch {
            // Only refresh events reload; other list updates are ignored here.
            getUniversalListUpdatesUseCase()
                .filter { it.isRefreshEvent }
                .collect {
                    refresh(isManualRefresh = false)
                }
        }
    }
}
