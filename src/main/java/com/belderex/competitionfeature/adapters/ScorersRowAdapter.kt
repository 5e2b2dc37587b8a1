/*
 * Lists scorers in rows, passing each row a flag for whether it starts a new position and hiding
 * the divider under the last row.
 */
package com.belderex.competitionfeature.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.belderex.competitionfeature.R
import com.belderex.competitionfeature.view_holders.ScorersRowViewHolder
import com.belderex.core.CyreZaSimpleAdapter
import com.belderex.core.util.ui.inflate
import com.belderex.models.Scorer

class ScorersRowAdapter(
    items: List<Scorer>,
    val context: Context
) : CyreZaSimpleAdapter<Scorer, ScorersRowViewHolder>() {

    init {
        this.items.run {
            clear()
            addAll(items)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScorersRowViewHolder =
        ScorersRowViewHolder(parent.inflate(R.layout.scorers_row))


    override fun onBindViewHolder(holder: ScorersRowViewHolder, position: Int) {

        val item = this.items[position]

        // The flag is true for the first row and wherever the position changes: positions 1, 2, 2,
        // 3 give true, true, false, true.
        holder.bind(item, position == 0 || this.items[position -1].position != item.position)

        if (position == this.items.size - 1) {
            holder.divider.visibility = View.INVISIBLE
        }
    }
}
