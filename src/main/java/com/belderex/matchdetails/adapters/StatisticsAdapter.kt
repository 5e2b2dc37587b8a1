/*
 * Shows the rows of one statistics card, binding each MatchStat to an inflated statistics row with
 * both team colours. The list is fixed when the adapter is built, so new statistics need a new
 * adapter.
 */
package com.belderex.matchdetails.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belderex.matchdetails.R
import com.belderex.matchdetails.view_holders.StatisticsRowViewHolder
import com.belderex.models.MatchStat

/**
 * The rows of one statistics card, each bar in the home and away team colours.
 */
class StatisticsAdapter(
    private val statistics: List<MatchStat>,
    private val homeTeamColor: Int,
    private val awayTeamColor: Int,
) : RecyclerView.Adapter<StatisticsRowViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatisticsRowViewHolder =
        StatisticsRowViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.statistics_row, parent, false))

    override fun onBindViewHolder(holder: StatisticsRowViewHolder, position: Int) {
        // The position is the list index, and every row gets the same pair of colours.
        holder.bind(statistics[position], homeTeamColor, awayTeamColor)
    }

    override fun getItemCount(): Int = statistics.size
}
