/*
 * Hosts a nested vertical list of match statistics. The layout manager is set once at
 * construction, and each bind only swaps in the caller's StatisticsAdapter, which supplies the
 * rows.
 */
package com.belderex.matchdetails.view_holders

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belderex.matchdetails.R
import com.belderex.matchdetails.adapters.StatisticsAdapter

class MatchStatsCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val recyclerView : RecyclerView = itemView.findViewById(R.id.match_stats_row_recycler_view)

    init {
        recyclerView.layoutManager = LinearLayoutManager(view.context)
    }

    fun bind(adapter: StatisticsAdapter) {
        recyclerView.adapter = adapter
    }
}
