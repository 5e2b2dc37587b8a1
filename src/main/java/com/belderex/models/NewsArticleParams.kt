package com.belderex.models

import com.belderex.models.coredata.CoreDataParams

/**
 * The core data parameters sent with a request for one news article.
 */
data class NewsArticleParams(
    val coreData: CoreDataParams,
    val articleId: Int
)
