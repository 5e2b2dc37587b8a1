/*
 * Binds the footer of a news section, which invites the user to see more of the category. Tapping
 * the card opens that category with the source "category_cta". Theme colors are set on the card
 * and its text when a theme is loaded, and then the current theme is applied to the card.
 */
package com.belderex.newsfeature.view_holders

import android.view.View
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.belderex.AppModule
import com.belderex.R
import com.belderex.listeners.OnNewsClickListener

class NewsOverviewMoreHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bind(
        title: String,
        categoryId: Int,
        listener: OnNewsClickListener
    ) {
        // The string resource comes from the app's R, while the view ids come from the news
        // feature's R.
        itemView.findViewById<TextView>(com.belderex.newsfeature.R.id.news_more_text).text =
            itemView.resources.getString(R.string.news_overview_footer_more, title)

        itemView.findViewById<CardView>(com.belderex.newsfeature.R.id.news_more)
            .setOnClickListener {
                listener.openNewsCategory(title, categoryId, "category_cta")
            }

        // With no theme loaded yet, the colors are left as the recycled view already had them; the
        // applyCurrentTheme call below runs in both cases.
        AppModule.themeRepo.getTheme().value?.let { theme ->
            itemView.findViewById<CardView>(com.belderex.newsfeature.R.id.news_more).setCardBackgroundColor(theme.primaryColor)
            itemView.findViewById<TextView>(com.belderex.newsfeature.R.id.news_more_text).setTextColor(theme.secondaryColor)
        }

        AppModule.themeRepo.applyCurrentTheme(itemView.context, itemView.findViewById(com.belderex.newsfeature.R.id.news_more))
    }
}
