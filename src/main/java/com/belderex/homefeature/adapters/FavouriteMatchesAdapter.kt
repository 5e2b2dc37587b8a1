/*
 * Extends a shared item adapter and renders two card kinds itself, today's matches and cup
 * matches; every other view type goes to the base class. Each card holds a nested RecyclerView.
 * Every bind builds a new nested adapter: MatchAdapter for today items and
 * SingleDayMatchesRowAdapter for cup items, both using the same match click listener. The
 * constructor data replaces the base items list.
 */
package com.belderex.homefeature.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belderex.R
import com.belderex.adapters.MatchAdapter
import com.belderex.core.CyreZaItemAdapter
import com.belderex.core.CyreZaItemAdapter.CupMatchesItem
import com.belderex.core.CyreZaItemAdapter.RecyclerViewItem
import com.belderex.core.CyreZaItemAdapter.TodayItem
import com.belderex.core.util.ui.inflate
import com.belderex.listeners.CupMatchesClickListener
import com.belderex.listeners.OnMatchClickListener
import com.belderex.listeners.OnNewsClickListener
import com.belderex.listeners.TodayOnClickListener
import com.belderex.view_holders.MatchesCardViewHolder

class FavouriteMatchesAdapter(
    data: List<RecyclerViewItem>,
    val listener: TodayOnClickListener,
    val matchClickListener: OnMatchClickListener,
    onNewsClickListener: OnNewsClickListener,
    private val onCupMatchesClickListener: CupMatchesClickListener? = null,
) : CyreZaItemAdapter<RecyclerViewItem>(
    onNewsClickListener = onNewsClickListener,
    onMatchClickListener = matchClickListener
) {
    init {
        // Clears before adding so the list holds only the constructor data.
        items.clear()
        items.addAll(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // today's matches card and cup matches card
            CyreZaItemAdapter.TODAY, CyreZaItemAdapter.CUP_MATCHES -> {
                MatchesCardViewHolder(inflate(parent, R.layout.matches_row_card)).also {
                    // Each created card gets its own new pool, so row views of the nested list are
                    // not shared between cards.
                    val viewPool = RecyclerView.RecycledViewPool()
                    it.recyclerView.setRecycledViewPool(viewPool)
                }
            }
            else -> {
                // Every other view type is created by the base adapter.
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentItem = items[position]
        // Dispatches on the item's own type. The casts below assume the holder was created for the
        // same type, which is the case when that type agrees with the view type reported for the
        // position.
        when (currentItem.itemViewType) {
            // today's matches card
            CyreZaItemAdapter.TODAY -> {
                // The nested adapter uses this holder's context and is replaced each time the card
                // is bound.
                with(currentItem as TodayItem) {
                    (holder as MatchesCardViewHolder).bindTodayMatches(
                        compId = this.competition.competitionId,
                        competitionName = this.competition.name,
                        roundName = this.competition.roundTitle,
                        adapter = MatchAdapter(
                            match = this.competition.matches,
                            context = holder.itemView.context,
                            listener = matchClickListener,
                            competitionId = this.competition.competitionId
                        ),
                        listener = listener,
                    )
                }
            }
            // cup matches card
            CyreZaItemAdapter.CUP_MATCHES -> {
                // Rows come from SingleDayMatchesRowAdapter.createList over this competition and
                // its matches. The card listener is null when no cup click listener was passed.
                with(currentItem as CupMatchesItem) {
                    (holder as MatchesCardViewHolder).bindCupMatches(
                        competition = this.competition,
                        adapter = SingleDayMatchesRowAdapter(
                            data = SingleDayMatchesRowAdapter.createList(
                                this.competition,
                                this.matches
                            ),
                            matchClickListener = matchClickListener
                        ),
                        listener = onCupMatchesClickListener,
                    )
                }
            }
            else -> {
                // Every other item kind is bound by the base adapter.
                super.onBindViewHolder(holder, position)
            }
        }
    }
}
