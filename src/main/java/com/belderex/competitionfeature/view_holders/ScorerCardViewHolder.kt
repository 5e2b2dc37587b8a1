/*
 * Hosts a nested vertical list of scorer rows. The layout manager is created once per holder, and
 * bind attaches whichever row adapter the caller gives it.
 */
package com.belderex.competitionfeature.view_holders

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belderex.competitionfeature.R
import com.belderex.competitionfeature.adapters.ScorersRowAdapter

class ScorerCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val recyclerView = itemView.findViewById<RecyclerView>(R.id.scorers_row_recycler_view)

    init {
        // The nested list's size may change with its content, so RecyclerView re-measures it
        // whenever items change.
        recyclerView.setHasFixedSize(false)
        recyclerView.layoutManager =
            LinearLayoutManager(itemView.context)
    }

    fun bind(childAdapter: ScorersRowAdapter) {
        recyclerView.adapter = childAdapter
    }
}
