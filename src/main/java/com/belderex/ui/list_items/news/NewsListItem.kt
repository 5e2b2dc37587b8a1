/*
 * Shows one news article as a list entry. It uses a large card when newsSize is 1, and otherwise a
 * small card with an optional divider.
 */
package com.belderex.ui.list_items.news

import android.os.Parcelable
import androidx.compose.runtime.Composable
import com.belderex.core.models.news.NewsArticle
import com.belderex.ui.universal_list.UniversalListItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class NewsListItem(
    val news: NewsArticle,
    val category: String,
    val showDivider: Boolean
) : UniversalListItem(), Parcelable {
    /**
     * The key joins the category, article id and size, so the same article under two categories
     * gets two distinct keys.
     */
    override val key: String
        get() = "${category}_news_${news.id}_${news.newsSize}"
    /**
     * The payload only tells the two layouts apart: newsSize 1 gives "news_card_1", and 3 gives
     * "news_card_0".
     */
    override val payload: Any
        get() = "news_card_${if(news.newsSize == 1) "1" else "0"}"

    @Composable
    override fun ListComposable() {
        if (news.newsSize == 1) {
            LargeNewsCard(news = news)
        } else {
            SmallNewsCard(news = news, showDivider = showDivider)
        }
    }

    companion object
}
