/*
 * Fetches a news summary by id from the API, attaching the query parameters from the data API
 * query params provider to each request.
 */
package com.belderex.core.repositories

import com.belderex.core.base.remote.CyreZaApi
import com.belderex.core.models.coredata.DataAPIQueryParamsProvider

class NewsListUseCase(
        private val cyreZaApi: CyreZaApi,
        private val queriesProvider: DataAPIQueryParamsProvider
) : NewsListRepository {

    override suspend fun fetchNews(newsId: Int) =
            cyreZaApi.getNewsSummary(newsId, queriesProvider.queryParams())
}
