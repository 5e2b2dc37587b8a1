/*
 * Binds a category header row in a list of news sections. It sets the title and, when asked, makes
 * the whole row open that category and shows the "more" button. The title's top margin depends on
 * whether rows sit above the header, and the theme is applied to the button last.
 */
package com.belderex.newsfeature.view_holders

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belderex.AppModule
import com.belderex.core.util.ui.HeaderTextView
import com.belderex.listeners.OnNewsClickListener
import com.belderex.newsfeature.R

class NewsOverviewHeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bind(title: String, categoryId: Int, listener: OnNewsClickListener, hasRowsAbove: Boolean, showMoreButton: Boolean) {
        itemView.findViewById<HeaderTextView>(R.id.highlight_title).text = title
        // Holders are recycled, so each branch sets both the listener and the visibility;
        // otherwise a row could keep the previous category's click handler.
        if (showMoreButton) {
            itemView.setOnClickListener {
                listener.openNewsCategory(title, categoryId, "category_header")
            }

            itemView.findViewById<TextView>(R.id.more_button).visibility = View.VISIBLE
        } else {
            itemView.setOnClickListener(null)

            // INVISIBLE still reserves the button's space, so the title's layout does not shift
            // between rows with and without the button.
            itemView.findViewById<TextView>(R.id.more_button).visibility = View.INVISIBLE
        }

        // Margins are given in dp and converted to px. At density 2.0, 18dp becomes 36px and 36dp
        // becomes 72px, and a header with rows above it gets the larger gap.
        val density: Float = itemView.resources.displayMetrics.density
        if (!hasRowsAbove) {
            // The cast assumes the title's parent gives it margin params. Reassigning the params
            // makes the view request a new layout with the changed margin.
            val params = itemView.findViewById<HeaderTextView>(R.id.highlight_title).layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = (18 * density).toInt()
            itemView.findViewById<HeaderTextView>(R.id.highlight_title).layoutParams = params
        } else {
            val params = itemView.findViewById<HeaderTextView>(R.id.highlight_title).layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = (36 * density).toInt()
            itemView.findViewById<HeaderTextView>(R.id.highlight_title).layoutParams = params
        }

        AppModule.themeRepo.applyCurrentTheme(itemView.context, itemView.findViewById(R.id.more_button))
    }
}
