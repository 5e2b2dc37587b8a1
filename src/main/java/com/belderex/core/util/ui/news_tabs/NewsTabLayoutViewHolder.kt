/*
 * Binds one tab's title view and routes taps to the shared OnClick with the tab's index and
 * position. When the tab's position equals the selected position, the whole title is highlighted,
 * using the given colour if there is one. Otherwise plain text in the default text colour is
 * shown.
 */
package com.belderex.core.util.ui.news_tabs

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belderex.R
import com.belderex.core.util.ui.SpecialTextView

internal class NewsTabLayoutViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {


    fun bind(tab: NewsTabItem, onClick: OnClick, selected: Int, color: Int?) {

        itemView.setOnClickListener {
            onClick.onClick(tab.index, tab.position)
        }

        if (tab.position == selected) {
            // When color is null, the view keeps whatever highlight colour it already had.
            val specialTextView = itemView.findViewById<SpecialTextView>(R.id.news_tab_item_title)!!
            color?.run {
                specialTextView.setSpecialColor(this)
            }
            specialTextView.setSpecialTextHighlightAll(tab.title)
        } else {
            val specialTextView = itemView.findViewById<SpecialTextView>(R.id.news_tab_item_title)!!
            specialTextView.text = tab.title
            val color = ContextCompat.getColor(specialTextView.context, R.color.default_text_color)
            specialTextView.setTextColor(color)
        }
    }
}
