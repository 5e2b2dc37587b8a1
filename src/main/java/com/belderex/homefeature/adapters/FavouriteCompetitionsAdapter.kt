/*
 * Builds and shows a sectioned list in which each group adds a header row followed by its
 * competitions. Each competition is marked checked when its id appears in the on-home list.
 * Headers and competition rows use different view types and layouts, and the first header hides
 * its divider. Tapping a competition row flips that stored item's isChecked before passing the
 * competition to the outer listener, so the item list itself holds the toggled state. Item
 * equality includes isChecked, and areItemsTheSame compares whole items.
 */
package com.belderex.homefeature.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belderex.core.CyreZaSimpleAdapter
import com.belderex.core.util.ui.inflate
import com.belderex.homefeature.R
import com.belderex.homefeature.listener.OnCompetitionClickListener
import com.belderex.homefeature.models.CompetitionGroup
import com.belderex.homefeature.view_holders.FavouriteCompetitionRowViewHolder
import com.belderex.homefeature.view_holders.HeaderRowViewHolder
import com.belderex.models.coredata.Competition

class FavouriteCompetitionsAdapter(
    items: List<SectionItem>,
    val listener: OnCompetitionClickListener
) : CyreZaSimpleAdapter<FavouriteCompetitionsAdapter.SectionItem, RecyclerView.ViewHolder>() {

    init {
        this.items.clear()
        this.items.addAll(items)
    }

    override fun areItemsTheSame(
        oldItem: SectionItem,
        newItem: SectionItem,
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        // Full equality is used here, so an item that differs only in isChecked is not treated as
        // the same item.
        return oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_HEADER) {
            HeaderRowViewHolder(inflate(parent, R.layout.row_header))
        } else {
            FavouriteCompetitionRowViewHolder(inflate(parent, R.layout.row_add_competitions))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == TYPE_HEADER) {
            // The cast holds because getItemViewType returns TYPE_HEADER only for items whose
            // isHeader is true, and only FavouriteCompetitionHeader returns true.
            val headerItem = items[position] as FavouriteCompetitionHeader
            (holder as HeaderRowViewHolder).bind(headerItem.name)
            // Only the header at position 0 loses its divider, so no line is drawn above the top
            // section.
            holder.divider.visibility = if (position == 0) View.GONE else View.VISIBLE
        } else {
            val currentItem: SectionItem = items[position]
            val item = (currentItem as FavouriteCompetitionItem)
            (holder as FavouriteCompetitionRowViewHolder).bind(
                item.competition,
                item.isChecked,
                object : OnCompetitionClickListener {
                    override fun onCompetitionClicked(competition: Competition) {
                        // Changes the item stored in the list without a notify call. Because
                        // isChecked takes part in equals and hashCode, the item's identity for
                        // comparisons changes too.
                        currentItem.isChecked =
                            !currentItem.isChecked
                        listener.onCompetitionClicked(competition)
                    }
                }
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (items[position].isHeader()) {
            TYPE_HEADER
        } else {
            // Competition rows use the base class's view type. onCreateViewHolder treats any type
            // other than 2 as a competition row.
            super.getItemViewType(position)
        }
    }

    companion object {
        /**
         * Picks the header layout in onCreateViewHolder and the header branch in onBindViewHolder.
         */
        private const val TYPE_HEADER = 2

        fun createList(
            competitionGroups: List<CompetitionGroup>,
            onHomeList: List<Competition>
        ): List<SectionItem> {
            return mutableListOf<SectionItem>().apply {
                for (group in competitionGroups) {
                    // The header always comes first in its section. A group with no competitions
                    // still adds its header alone.
                    val section = listOf(FavouriteCompetitionHeader(group.name)).plus(
                        group.competitions.map { competition ->
                            FavouriteCompetitionItem(
                                competition,
                                onHomeList.any {
                                    // Matched by id, not by Competition equality. The any call
                                    // scans the whole on-home list for each competition.
                                    it.id == competition.id
                                }
                            )
                        }
                    )
                    addAll(section)
                }
            }
        }
    }

    interface SectionItem {
        fun isHeader(): Boolean
    }

    data class FavouriteCompetitionHeader(val name: String) : SectionItem {
        override fun isHeader(): Boolean = true
    }

    data class FavouriteCompetitionItem(
        val competition: Competition,
        var isChecked: Boolean,
    ) : SectionItem {
        override fun isHeader(): Boolean = false

        override fun equals(other: Any?): Boolean {
            return if (other == null || other !is FavouriteCompetitionItem) {
                false
            } else {
                this.competition == other.competition && this.isChecked == other.isChecked
            }
        }

        override fun hashCode(): Int {
            // Combines both fields so the hash stays consistent with equals. Equal competitions
            // with different check states usually hash differently.
            return competition.hashCode() * 31 + isChecked.hashCode()
        }
    }
}
