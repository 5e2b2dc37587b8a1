/*
 * Adds one row kind to the shared item adapter: a card holding a nested list of match statistics.
 * onCreateViewHolder builds the card with its own view pool, and onBindViewHolder turns the row's
 * StatsItem into a StatisticsAdapter coloured for each team.
 */
package com.belderex.matchdetails.adapters

import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belderex.core.CyreZaItemAdapter
import com.belderex.core.CyreZaItemAdapter.RecyclerViewItem
import com.belderex.core.CyreZaItemAdapter.StatsItem
import com.belderex.core.util.ui.inflate
import com.belderex.listeners.OnNewsClickListener
import com.belderex.matchdetails.R
import com.belderex.matchdetails.view_holders.MatchStatsCardViewHolder

/**
 * Adds the statistics card row (view type 9) and passes every other view type to
 * CyreZaItemAdapter.
 */
class MatchStatsAdapter(
    newsClickListener: OnNewsClickListener
) : CyreZaItemAdapter<RecyclerViewItem>(newsClickListener) {

    init {
        items.run {
            clear()
            addAll(items)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        when (viewType) {
            // statistics card row
            STATS -> holder = MatchStatsCardViewHolder(parent.inflate(R.layout.match_stats_row_card)).apply {
                with (recyclerView) {
                    // Each card gets a fresh pool, so the inner lists of two stats cards never
                    // exchange recycled rows.
                    val recycledViewPool = RecyclerView.RecycledViewPool()
                    setRecycledViewPool(recycledViewPool)
                }
            }
            else -> return super.onCreateViewHolder(parent, viewType)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            STATS -> {
                // Both casts rely on getItemViewType returning STATS only for StatsItem rows; any
                // other pairing throws ClassCastException.
                val viewHolder = holder as MatchStatsCardViewHolder
                val data = items[position] as StatsItem
                // A stats row must carry non-null statistics, or binding throws
                // NullPointerException.
                val statistics = data.data.statistics!!
                // A blank colour string becomes 0, which is fully transparent as an ARGB int.
                // Otherwise the string must be a form Color.parseColor accepts, such as "#FF0000"
                // giving 0xFFFF0000, or it throws IllegalArgumentException.
                val homeTeamColor = if (data.data.homeTeamColor.isBlank()) 0 else Color.parseColor(data.data.homeTeamColor)
                val awayTeamColor = if (data.data.awayTeamColor.isBlank()) 0 else Color.parseColor(data.data.awayTeamColor)

                viewHolder.bind(StatisticsAdapter(statistics, homeTeamColor, awayTeamColor))
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }
}
