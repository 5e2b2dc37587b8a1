/*
 * Shows a list of rows in which each competition card holds a nested list of that day's matches,
 * and every other row type is handled by the CyreZaItemAdapter base class. The constructor fills
 * the inherited items list. onCreateViewHolder and onBindViewHolder handle only TODAY rows
 * themselves and pass every other view type to the base class.
 */
package com.belderex.homefeature.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belderex.R
import com.belderex.adapters.MatchAdapter
import com.belderex.core.CyreZaItemAdapter
import com.belderex.core.util.ui.inflate
import com.belderex.listeners.OnMatchClickListener
import com.belderex.listeners.OnNewsClickListener
import com.belderex.listeners.OnRecommendationsClickListener
import com.belderex.listeners.TodayOnClickListener
import com.belderex.models.Match
import com.belderex.view_holders.MatchesCardViewHolder

class TodayMatchesAdapter(data: List<CyreZaItemAdapter.RecyclerViewItem>,
                          val listener: TodayOnClickListener,
                          val matchClickListener: OnMatchClickListener,
                          onNewsClickListener: OnNewsClickListener,
                          onRecommendationsClickListener: OnRecommendationsClickListener) :
    CyreZaItemAdapter<CyreZaItemAdapter.RecyclerViewItem>(onNewsClickListener, onRecommendationsClickListener) {

    init {
        // Clearing first makes the inherited list hold exactly the given data, in the same order,
        // with nothing left over from before.
        items.clear()
        items.addAll(data)
    }

    // View type 17 is the card listing the day's matches of one competition
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            CyreZaItemAdapter.TODAY ->  {
                val holder = MatchesCardViewHolder(parent.inflate(R.layout.matches_row_card))
                // Each card gets its own new pool, so recycled match rows are not shared between
                // the nested lists of different cards.
                val viewPool = RecyclerView.RecycledViewPool()
                holder.recyclerView.setRecycledViewPool(viewPool)
                holder
            }
            else -> {
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        // The type is read from the item, not the holder, so it must match the view type that was
        // used to create the holder.
        if (item.getItemViewType() != CyreZaItemAdapter.TODAY) {
            super.onBindViewHolder(holder, position)
            return
        }

        // Both casts depend on TODAY items being TodayItem instances that are paired with
        // MatchesCardViewHolder. If that pairing breaks, a ClassCastException is thrown.
        val todayItem: CyreZaItemAdapter.TodayItem = item as CyreZaItemAdapter.TodayItem
        val todayCardViewHolder: MatchesCardViewHolder = holder as MatchesCardViewHolder
        val matches: List<Match> = todayItem.competition.matches
        // A new MatchAdapter is built on every bind, so a recycled card never keeps the matches of
        // a competition it showed earlier.
        todayCardViewHolder.bindTodayMatches(
            todayItem.competition.competitionId,
            todayItem.competition.name,
            todayItem.competition.roundTitle,
            MatchAdapter(
                matches,
                holder.itemView.context,
                matchClickListener,
                todayItem.competition.competitionId
            ),
            listener
        )
    }
}
