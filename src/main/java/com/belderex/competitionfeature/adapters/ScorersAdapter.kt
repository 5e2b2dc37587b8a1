/*
 * Extends the shared item adapter with a scorer card view type and passes every other row type to
 * the base class. Each scorer card holds a nested list whose rows come from a ScorersRowAdapter
 * built from the item's scorer data.
 */
package com.belderex.competitionfeature.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belderex.competitionfeature.R
import com.belderex.competitionfeature.view_holders.ScorerCardViewHolder
import com.belderex.core.CyreZaItemAdapter
import com.belderex.core.util.ui.inflate
import com.belderex.listeners.OnMatchClickListener
import com.belderex.listeners.OnNewsClickListener

class ScorersAdapter(
    onNewsClickListener: OnNewsClickListener,
    onMatchClickListener: OnMatchClickListener
) : CyreZaItemAdapter<CyreZaItemAdapter.RecyclerViewItem>(onNewsClickListener,onMatchClickListener) {

    init {
        items.run {
            clear()
            addAll(items)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 15 is the scorer card view type
        return if (viewType == SCORERS) {
            ScorerCardViewHolder(parent.inflate(R.layout.score_card)).also {
                // Each card gets a pool of its own, so nested scorer rows are not recycled across
                // cards.
                val scorerPool = RecyclerView.RecycledViewPool()
                it.recyclerView.setRecycledViewPool(scorerPool)
            }
        } else super.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A new ScorersRowAdapter is created on every bind; the cast relies on SCORERS rows being
        // ScorersItem instances.
        this.items[position].let { rowElement ->
            if (rowElement.itemViewType == SCORERS) {
                (rowElement as CyreZaItemAdapter.ScorersItem).scorersData.run {
                    (holder as ScorerCardViewHolder).bind(ScorersRowAdapter(this, holder.itemView.context))
                }
            } else super.onBindViewHolder(holder, position)
        }
     }
}
