/*
 * Binds a news article into a card. The image is loaded around the article's focus point, and the
 * title, accessibility description, provider icon and top-news badge are filled in. A click on the
 * card hands the article to the listener.
 */
package com.belderex.view_holders

import android.graphics.PointF
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belderex.R
import com.belderex.core.util.loadAndFocus
import com.belderex.core.util.loadWithCaution
import com.belderex.listeners.OnNewsClickListener
import com.belderex.models.news.NewsArticle

class NewsCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Holds the last description built in bind, the same text that is set on itemView.
     */
    var contentDescription = ""

    fun bind(newsArticle: NewsArticle, listener: OnNewsClickListener) {
        val focusPoint = PointF(newsArticle.pointX, newsArticle.pointY)

        itemView.findViewById<ImageView>(R.id.news_article_image).loadAndFocus(newsArticle.imageURL, focusPoint)

        itemView.findViewById<TextView>(R.id.news_article_title).text = newsArticle.title

        this.contentDescription = itemView.context.getString(R.string.news_article_card_content_description, newsArticle.title)
        itemView.contentDescription = contentDescription

        // A null or blank icon URL hides the icon with GONE. Otherwise the needs_inverted_images
        // string is appended to the URL before loading.
        if (newsArticle.provider.iconURL.isNullOrBlank()) {
            itemView.findViewById<ImageView>(R.id.news_article_type_icon).visibility = View.GONE
        } else {
            itemView.findViewById<ImageView>(R.id.news_article_type_icon).loadWithCaution(
                newsArticle.provider.iconURL + itemView.context.resources.getString(R.string.needs_inverted_images)
            )
            itemView.findViewById<ImageView>(R.id.news_article_type_icon).visibility = View.VISIBLE
        }

        // Comparing with true makes a null isTopNews count as not top news. The indicator lookup
        // is null-safe because a layout may lack that view.
        if (newsArticle.isTopNews == true) {
            itemView.findViewById<LinearLayout>(R.id.top_news_indicator)?.visibility = View.VISIBLE
        } else {
            itemView.findViewById<LinearLayout>(R.id.top_news_indicator)?.visibility = View.GONE
        }

        // The listener is replaced on every bind, so a recycled card opens its current article.
        itemView.setOnClickListener {
            listener.openNewsArticle(newsArticle)
        }
    }
}
