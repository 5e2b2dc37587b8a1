/*
 * Hosts a nested vertical list of match information. The layout manager is set once at
 * construction, and each bind only swaps in the adapter supplied by the caller, which owns the
 * list's data.
 */
package com.belderex.matchdetails.view_holders

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belderex.matchdetails.R
import com.belderex.matchdetails.adapters.MatchInformationAdapter

class MatchInfoViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val recyclerView : RecyclerView = itemView.findViewById(R.id.match_info_recycler_view)

    init {
        recyclerView.layoutManager = LinearLayoutManager(view.context)
    }

    fun bind(adapter: MatchInformationAdapter) {
        recyclerView.adapter = adapter
    }
}
