/*
 * A parcelable list row for one news article. It shows a large card when newsSize is 1 and a small
 * card with an optional divider otherwise. The key and cached value both follow that size.
 */
package com.cyreza.core.universallist.old_universal_list.news

import android.os.Parcelable

import androidx.compose.runtime.Composable

import com.belderex.core.models.news.NewsArticle
import com.cyreza.core.universallist.old_universal_list.UniversalListItem

import kotlinx.parcelize.Parcelize

@Parcelize
data class NewsListItem(
	private val news: NewsArticle,
	private val category: String,
	private val showDivider: Boolean
) : UniversalListItem(), Parcelable {
	@Composable
	override fun ListComposable() {
		if (news.newsSize == 1) {
			LargeNewsCard(news = news)
		} else {
			SmallNewsCard(news = news, showDivider = showDivider)
		}
	}

	override fun uniqueKey(): String {
		// Category "top", id 7, size 1 gives "top_news_7_1", so a size change yields a new key.
		return "${category}_news_${news.id}_${news.newsSize}"
	}

	override val cachedValue: Any
		get() = if (news.newsSize == 1) "news_card_1" else "news_card_0"

	companion object
}
