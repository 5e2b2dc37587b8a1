/*
 * Fetches the first page of one category's news from the remote repository and turns it into a
 * widget news state. Entries without a news item are dropped. The rest are mapped field by field,
 * with an empty string, -1 or 0f standing in for missing values, and at most ten are kept. The
 * result is an Available state that is not refreshing. It is stamped with the current time,
 * formatted through the given context, even when the response is null and the list is empty.
 */
package com.belderex.domain.usecase.news

import android.content.Context
import com.belderex.core.base.util.formatTime
import com.belderex.core.intOrNegativeOne
import com.belderex.core.premium.PremiumManager
import com.belderex.core.stringOrEmpty
import com.belderex.data.news.RemoteNewsWidgetRepository
import com.belderex.ui.model.RefreshState
import com.belderex.ui.model.WidgetNewsData
import com.belderex.ui.model.WidgetNewsInfo

/**
 * Domain Layer - Fetch News Articles for Category Business Use Case
 */
class FetchNewsArticlesForCategoryUseCase(
    private val remoteNewsWidgetRepository: RemoteNewsWidgetRepository,
    private val premiumManager: PremiumManager,
) {
    /**
     * Lade News-Artikel für bestimmte Kategorie
     * @param context Android Context
     * @param categoryId Kategorie-ID
     * @return WidgetNewsInfo mit News-Artikeln
     */
    suspend fun fetchArticlesForCategory(context: Context, categoryId: String): WidgetNewsInfo {
        // The categoryId string is converted with toInt before the call is made, so a non-numeric
        // id throws NumberFormatException and no request is sent. Only page 0 is ever requested.
        val response =
            remoteNewsWidgetRepository.getCategoryNewsArticles(categoryId = categoryId.toInt(), page = 0)

        // take(10) runs after mapNotNull, so ten usable articles are kept even when some entries
        // lack a news item. For example, 15 entries with 3 empty ones give 12 mapped articles,
        // which are cut to 10. A null response or null data falls through to emptyList.
        val newsItems =
            response
                ?.data
                ?.mapNotNull { dto ->
                    dto.newsItem?.let { item ->
                        // Transform to WidgetNewsData
                        WidgetNewsData(
                            categoryId = categoryId,
                            newsId = item.id.intOrNegativeOne(),
                            title = item.title.stringOrEmpty(),
                            kicker = item.kicker.stringOrEmpty(),
                            focusX = item.focusPointX?.toFloat() ?: 0f,
                            focusY = item.focusPointY?.toFloat() ?: 0f,
                            newsLinkWithAds = item.newsLinkAd.stringOrEmpty(),
                            newsLinkWithoutAds = item.newsLinkAdFree.stringOrEmpty(),
                            thumbnailUrl = item.thumbnailImageURL.stringOrEmpty(),
                            detailsType = item.newsProvider?.detailsType.intOrNegativeOne(),
                            providerId = item.newsProvider?.id.intOrNegativeOne(),
                            color = item.newsProvider?.providerColor.stringOrEmpty(),
                            provider = item.newsProvider?.providerName.stringOrEmpty(),
                            isPremium = item.isPremium,
                        )
                    }
                }
                ?.take(10) ?: emptyList()

        // isRefreshing is false because the fetch has already finished here. lastRefreshed is the
        // formatted time of this call, not a time taken from the server data.
        return WidgetNewsInfo.Available(
            news = newsItems,
            refreshState =
                RefreshState(
                    isRefreshing = false,
                    lastRefreshed = System.currentTimeMillis().formatTime(context),
                ),
        )
    }
}
