/*
 * Binds a news category header row. It sets the title, makes the whole row open the category only
 * while the more button is shown, sets the title's top margin by whether this is the top header,
 * and themes the more button.
 */
package com.belderex.view_holders.news

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belderex.AppModule
import com.belderex.R
import com.belderex.core.util.ui.HeaderTextView
import com.belderex.listeners.OnNewsClickListener

class NewsHeaderHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    fun bind(
        title: String,
        categoryId: Int,
        listener: OnNewsClickListener,
        isTop: Boolean,
        showMoreButton: Boolean
    ) {
        itemView.findViewById<HeaderTextView>(R.id.highlight_title).text = title
        // The else branch resets the listener to null because a recycled holder would otherwise
        // keep the click handler from an earlier binding; INVISIBLE keeps the button's space in
        // the layout.
        if (showMoreButton) {
            itemView.setOnClickListener {
                listener.openNewsCategory(
                    title,
                    categoryId,
                    "category_header"
                )
            }
            itemView.findViewById<TextView>(R.id.more_button).visibility = View.VISIBLE
        } else {
            itemView.setOnClickListener(null)
            itemView.findViewById<TextView>(R.id.more_button).visibility = View.INVISIBLE
        }

        // Margins are dp values converted to pixels: at density 2.0 the top header gets 72 px and
        // other headers 36 px.
        val density = itemView.resources.displayMetrics.density
        if (!isTop) {
            val params =
                itemView.findViewById<HeaderTextView>(R.id.highlight_title).layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = (18 * density).toInt()
            itemView.findViewById<HeaderTextView>(R.id.highlight_title).layoutParams = params
        } else {
            val params =
                itemView.findViewById<HeaderTextView>(R.id.highlight_title).layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = (36 * density).toInt()
            itemView.findViewById<HeaderTextView>(R.id.highlight_title).layoutParams = params
        }

        AppModule.themeRepo.applyCurrentTheme(
            itemView.context,
            itemView.findViewById<TextView>(R.id.more_button)
        )
    }
}
