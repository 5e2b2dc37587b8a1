/*
 * Hosts a nested vertical list of rounds. The layout manager is set once when the holder is built,
 * and bind only swaps in the adapter the caller supplies.
 */
package com.belderex.competitionfeature.view_holders

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belderex.competitionfeature.R
import com.belderex.competitionfeature.adapters.RoundsAdapter

class RoundsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val recyclerView: RecyclerView = itemView.findViewById(R.id.rounds_recycler_view)

    init {
        recyclerView.layoutManager =
            LinearLayoutManager(itemView.context)
    }

    fun bind(roundsRowAdapter: RoundsAdapter) {
        // Setting an adapter replaces any earlier one, so the nested list is rebuilt from the
        // given adapter.
        recyclerView.adapter = roundsRowAdapter
    }

}
