/*
 * Shows a list of match events in two mirrored row layouts, choosing the side by the team each
 * event belongs to and striping rows by position. The constructor copies the given events into the
 * base adapter's list once. getItemViewType then picks LEFT or RIGHT, and onCreateViewHolder
 * inflates the matching layout.
 */
package com.belderex.matchdetails.adapters

import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.belderex.core.CyreZaSimpleAdapter
import com.belderex.core.util.ui.inflate
import com.belderex.matchdetails.R
import com.belderex.matchdetails.view_holders.MatchDetailRowViewHolder
import com.belderex.models.MatchDetail

class HighlightsAdapter(
    items: List<MatchDetail>,
    private val homeTeamId: Int,
    private val awayTeamId: Int,
    val context: Context
) :
    CyreZaSimpleAdapter<MatchDetail, MatchDetailRowViewHolder>() {
    /**
     * Even positions use this value and odd positions use the resource color below, which gives
     * the striped rows.
     */
    private var firstBackgroundColor: Int = 0
    private val secondBackgroundColor: Int =
        ContextCompat.getColor(context, R.color.details_second_item_background)

    init {
        items.let {
            this.items.clear()
            this.items.addAll(items)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatchDetailRowViewHolder =
        when (viewType) {
            LEFT -> MatchDetailRowViewHolder(parent.inflate(R.layout.match_detail_row_left))
            RIGHT -> MatchDetailRowViewHolder(parent.inflate(R.layout.match_detail_row_right))
            else -> throw AssertionError("unknown item view type")
        }

    override fun onBindViewHolder(holder: MatchDetailRowViewHolder, position: Int) {
        holder.bind(
            this.items[position],
            if (position % 2 == 0) firstBackgroundColor else secondBackgroundColor
        )
    }

    /**
     * Home-team events go left. Away-team events, and events whose teamId matches neither team, go
     * right.
     */
    override fun getItemViewType(position: Int): Int =
        if (this.items[position].teamId == homeTeamId) LEFT
        else if (this.items[position].teamId == awayTeamId) RIGHT
        else RIGHT

    companion object {
        private const val LEFT = 1
        private const val RIGHT = 2
    }
}
