package com.belderex.core.repositories

import com.belderex.core.models.coredata.SummarizedNewsArticleResponse

/**
 * The AI summary of one news article.
 */
interface NewsListRepository {
    suspend fun fetchNews(newsId: Int): SummarizedNewsArticleResponse
}
