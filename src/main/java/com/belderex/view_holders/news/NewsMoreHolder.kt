/*
 * Binds a footer card that shows a "more" text built from the category title and opens that
 * category with the source tag "category_cta" when tapped, then colors the card from the current
 * theme.
 */
package com.belderex.view_holders.news

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.belderex.AppModule
import com.belderex.R
import com.belderex.listeners.OnNewsClickListener

class NewsMoreHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bind(title: String, categoryId: Int, listener: OnNewsClickListener) {
        itemView.findViewById<TextView>(R.id.news_more_text).text =
            itemView.resources.getString(R.string.news_overview_footer_more, title)
        itemView.findViewById<CardView>(R.id.news_more).setOnClickListener {
            listener.openNewsCategory(
                title,
                categoryId,
                "category_cta"
            )
        }

        // Colors are set only when the theme repo already holds a theme; otherwise the card keeps
        // the colors it had, which may come from a recycled binding.
        val theme = AppModule.themeRepo.getTheme().value
        if (theme != null) {
            itemView.findViewById<CardView>(R.id.news_more).setCardBackgroundColor(theme.primaryColor)
            itemView.findViewById<TextView>(R.id.news_more_text).setTextColor(theme.secondaryColor)
        }

        AppModule.themeRepo.applyCurrentTheme(
            itemView.context,
            itemView.findViewById<CardView>(R.id.news_more)
        )
    }
}
