/*
 * Fetches a summarized news article by id and returns it wrapped in a Result, so callers get a
 * failure value instead of an exception; each failure is also recorded to Crashlytics.
 */
package com.belderex.core.usecase

import com.belderex.Constants.DATA_API
import com.belderex.core.base.remote.CyreZaRemoteService
import com.belderex.core.models.coredata.DataAPIQueryParamsProvider
import com.belderex.core.models.coredata.SummarizedNewsArticleResponse
import com.belderex.core.repositories.NewsListUseCase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Singleton

@Singleton
class FetchNewsArticleSummary(
    private val remoteService: CyreZaRemoteService,
    private val queriesProvider: DataAPIQueryParamsProvider
) {
    suspend fun fetchSummary(newsId: Int): Result<SummarizedNewsArticleResponse> {
        return runCatching {
            // A new NewsListUseCase is built on every call, asking the remote service for the
            // DATA_API client each time.
            val newsListUseCase = NewsListUseCase(cyreZaApi = remoteService.getApi2(DATA_API), queriesProvider = queriesProvider)

            newsListUseCase.fetchNews(newsId)
        }.onFailure {
            // Recording does not change the outcome: the failed Result is still returned to the
            // caller.
            FirebaseCrashlytics.getInstance().recordException(it)
        }
    }
}
