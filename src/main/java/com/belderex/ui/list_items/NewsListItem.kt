/*
 * Wraps a news article as a parcelable list entry that draws a single-story or multi-story card,
 * chosen by the article's newsSize. Writing to a parcel and reading back in CREATOR use the same
 * field order: the article, then the category, then the divider flag stored as an int.
 */
package com.belderex.ui.list_items

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.Composable

import com.belderex.core.models.news.NewsArticle

import listitem.ListItem

import newscards.MultiNewsCard
import newscards.SingleNewsCard

class NewsListItem(
    private val news: NewsArticle,
    private val category: String,
    private val showDivider: Boolean
) : ListItem(), Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NewsListItem> {
            override fun createFromParcel(parcel: Parcel) = NewsListItem(
                parcel.readParcelable(NewsListItem::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<NewsListItem>(size)
        }
    }

    @Composable
    override fun ListComposable() {
        // Only a newsSize of exactly 1 gets the single card. Any other value, including 0, gets
        // the multi card, which is the only card that uses showDivider.
        if (news.newsSize == 1) {
            SingleNewsCard(news = news)
        } else {
            MultiNewsCard(news = news, showDivider = showDivider)
        }
    }

    /**
     * The key joins category, id, post time and size. For example, category "top", id 7, time 100
     * and size 3 give "top_news_7_100_3".
     */
    override fun getId() = category + "_news_" + news.id + "_" + news.post_time + "_" + news.newsSize

    /**
     * Each distinct newsSize gets its own content type string.
     */
    override fun getContentType() = "news_card_${news.newsSize}"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewsListItem) return false

        if (news != other.news) return false
        if (category != other.category) return false
        if (showDivider != other.showDivider) return false

        return true
    }

    override fun hashCode(): Int {
        var result = news.hashCode()
        result = 31 * result + category.hashCode()
        // This hashes the same three fields that equals compares, so equal items hash alike.
        result = 31 * result + if (showDivider) 1 else 0
        return result
    }

    override fun toString(): String {
        return "NewsListItem(news=$news, category=$category, showDivider=$showDivider)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(news, flags)
        parcel.writeString(category)
        parcel.writeInt(if (showDivider) 1 else 0)
    }
}
