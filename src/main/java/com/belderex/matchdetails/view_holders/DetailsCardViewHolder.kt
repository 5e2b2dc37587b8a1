/*
 * Holds a titled card with a nested vertical list whose rows come from a HighlightsAdapter
 * supplied by the caller. The layout manager is set once when the holder is created, and each bind
 * puts in the given title and adapter.
 */
package com.belderex.matchdetails.view_holders

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belderex.matchdetails.R
import com.belderex.matchdetails.adapters.HighlightsAdapter

class DetailsCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val recyclerView: RecyclerView = itemView.findViewById(R.id.details_row_recycler_view)
    val title: TextView = itemView.findViewById(R.id.details_card_title)

    init {
        recyclerView.layoutManager = LinearLayoutManager(view.context)
    }

    fun bind(title: String, adapter: HighlightsAdapter) {
        this.title.text = title
        // Assigning the adapter replaces whatever adapter this recycled holder showed before.
        recyclerView.adapter = adapter
    }
}
