/*
 * Binds a header row: it sets the title text and makes the title itself, rather than the whole
 * row, call the given onClick on each tap.
 */
package com.belderex.homefeature.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belderex.core.util.ui.HeaderTextView
import com.belderex.homefeature.R

class HomeHeaderViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    private val titleView: HeaderTextView = itemView.findViewById(R.id.home_header_title)

    fun bind(title: String, onClick: () -> Unit) {
        titleView.text = title
        titleView.setOnClickListener {
            onClick()
        }
    }
}
