/*
 * Bundles everything needed to open one news item into an immutable value with generated equality
 * and copy.
 */
package com.belderex.core.navigation

import com.belderex.core.a_newstructure.domain.model.NewsType

/**
 * Only providerNewsId and newsType may be null.
 */
data class NewsNavModel(val url: String,
                         val urlAdFree: String,
                         val newsId: Int,
                         val providerNewsId: String?,
                         val provider: String,
                         val color: String,
                         val detailsType: Int,
                         val providerId: Int,
                         val isPremium: Boolean,
                         val trigger: String,
                        val newsType: NewsType?)
