/*
 * Loads a category's news page by page through NewsListUseCase and appends each page's items to
 * newsResource, which getListItems maps to generated list items. refresh clears the data and loads
 * page 0, while loadNextPage requests the page after the current one unless a load is already in
 * progress. After an error or an empty page the counter steps back, so the next call retries the
 * same page number.
 */
package com.belderex.newsfeature.view_models

import android.app.Application
import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.belderex.Constants.DATA_API
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.base.CyreZaAndroidViewModel
import com.belderex.core.base.remote.CyreZaRemoteService
import com.belderex.core.base.util.Resource
import com.belderex.core.models.coredata.DataAPIQueryParamsProvider
import com.belderex.core.repositories.NewsListUseCase
import com.belderex.ui.universal_list.UniversalListItem
import com.belderex.ui.universal_list.UniversalListItemGenerator

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.disposables.Disposable

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class CategoryNewsViewModel @Inject constructor(
    application: Application,
    remoteService: CyreZaRemoteService,
    queriesProvider: DataAPIQueryParamsProvider,
    private val listItemGenerator: UniversalListItemGenerator,
    val analytics: CyreZaAnalytics,
) : CyreZaAndroidViewModel(application) {

    private val newsListUseCase: NewsListUseCase = NewsListUseCase(
        remoteService.getApi(DATA_API),
        queriesProvider,
    )

    val newsResource = MutableLiveData<Resource<List<UniversalListItem>>>()
    /**
     * The value -1 means no page has been loaded yet, so the first loadNextPage requests page 0.
     */
    private var mutablePage = MutableLiveData(-1)
    val page: LiveData<Int> = mutablePage

    private var requestDisposable: Disposable? = null

    val loading: MutableLiveData<Boolean> = MutableLiveData(false)
    var categoryId: Int = 0

    init {
        trackLiveData(newsResource)
    }

    private fun loadPage(page: Int) {
        mutablePage.value = page
        // Keeps the existing items and error but marks the state LOADING, which makes loadNextPage
        // return early until this request finishes.
        newsResource.value =
            Resource(
                Resource.Companion.State.LOADING,
                newsResource.value?.data ?: emptyList(),
                newsResource.value?.error
            )

        // Only the latest subscription is kept here, and refresh disposes it before starting over.
        requestDisposable = newsListUseCase.load(
            categoryId = categoryId,
            page = page,
        ).subscribe { response, error ->
            if (response != null) {
                newsResource.postValue(
                    Resource(
                        Resource.Companion.State.SUCCESS,
                        (newsResource.value?.data ?: emptyList()) + response.data,
                        error
                    )
                )
                // An empty page steps the counter back: if page 3 returns nothing, page goes back
                // to 2, so the next call asks for 3 again.
                if (response.data.isEmpty()) mutablePage.value?.let { mutablePage.value = it - 1 }
                loading.postValue(false)
            } else {
                newsResource.postValue(
                    Resource(
                        Resource.Companion.State.ERROR,
                        newsResource.value?.data ?: emptyList(),
                        error
                    )
                )
                mutablePage.value?.let { mutablePage.value = it - 1 }
                viewModelScope.launch { loading.postValue(false) }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing stops a pending response from posting into the resource after the view model
        // is cleared.
        requestDisposable?.dispose()
        untrackLiveData(newsResource)
    }

    fun getListItems(context: Context): LiveData<List<UniversalListItem>> {
        // Each change to newsResource rebuilds the whole list from all the data gathered so far,
        // and null data yields an empty list.
        return newsResource.map {
            mutableListOf<UniversalListItem>().apply {
                it.data?.let { data ->
                    addAll(
                        listItemGenerator.buildListItems(
                            data,
                            context,
                            tagListContext = "category_news"
                        )
                    )
                }
            }
        }
    }

    fun refresh() {
        requestDisposable?.dispose()
        // Clearing the data first means the page loaded next starts a fresh list instead of being
        // appended to the old items.
        newsResource.value = Resource(Resource.Companion.State.LOADING, emptyList(), null)
        loadPage(0)
        analytics.trackEvent("category_news", "refresh", valueInt = 0)
        loading.postValue(true)
    }

    fun loadNextPage() {
        if (newsResource.value?.state == Resource.Companion.State.LOADING) return
        mutablePage.value?.let { page ->
            if (page != -1) analytics.trackEvent("category_news", "next_page", valueInt = page + 1)
            loadPage(page + 1)
        }
    }
}
