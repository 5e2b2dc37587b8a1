/*
 * Shows competitions as rows, each bound with the shared click listener, the adapter-wide display
 * state and whether the competition's id is in the favorites list. The constructor copies the
 * given items into the base adapter's list. setListState rebinds every row. setCurrentFavorites
 * only replaces the id list, so rows already on screen show the change only on their next bind.
 * During a drag, each move callback reorders the list at once, and the drop sends the whole new
 * competition order to the listener.
 */
package com.belderex.homefeature.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belderex.core.CyreZaSimpleAdapter
import com.belderex.core.util.HomeItemTouchHelperAdapter
import com.belderex.core.util.ui.inflate
import com.belderex.homefeature.R
import com.belderex.homefeature.listener.OnCompetitionClickListener
import com.belderex.homefeature.view_holders.CompetitionRowViewHolder
import com.belderex.models.coredata.Competition

class CompetitionGroupAdapter(
    items: List<AllCompetitionItem>,
    val listener: OnCompetitionClickListener,
    var state: CompetitionGroupState = CompetitionGroupState.DEFAULT,
    var customizer: OnCompetitionReordered? = null
) : CyreZaSimpleAdapter<CompetitionGroupAdapter.AllCompetitionItem, RecyclerView.ViewHolder>(),
    HomeItemTouchHelperAdapter {
    /**
     * Competition ids checked with a linear contains on every bind, so lookup cost grows with the
     * number of favorites.
     */
    private val favorites: MutableList<Int> = mutableListOf()

    init {
        this.items.clear()
        this.items.addAll(items)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return CompetitionRowViewHolder(inflate(parent, R.layout.row_all_competitions))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        (holder as CompetitionRowViewHolder).bind(
            competition = item.competition,
            listener = listener,
            state = state,
            isFavorite = favorites.contains(item.competition.id),
            customizer = customizer,
            index = position
        )
    }

    fun setListState(newState: CompetitionGroupState) {
        state = newState
        // Rebinds every current position so each row picks up the new state, since the state is
        // read only at bind time.
        notifyItemRangeChanged(0, itemCount)
    }

    fun setCurrentFavorites(currentFavorites: List<Int>) {
        this.favorites.clear()
        this.favorites.addAll(currentFavorites)
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        // Remove then insert. For example, moving A from 0 to 2 in A,B,C gives B,C after removeAt
        // and then B,C,A after add at index 2.
        items.add(toPosition, items.removeAt(fromPosition))
        notifyItemMoved(fromPosition, toPosition)
        return true
    }

    override fun onItemDrop(fromPosition: Int, toPosition: Int) {
        // Both positions are ignored; the listener always gets the full current order, including
        // every move made during the drag.
        listener.onCompetitionsReordered(items.map { it.competition })
    }

    override fun getCardZTranslation(): Float = 5f

    companion object {
        enum class CompetitionGroupState { DEFAULT, FAVORITE, EDIT }

        /**
         * Each item's round is copied from the competition's currentRound when the list is built.
         */
        fun createList(competitions: List<Competition>): List<AllCompetitionItem> {
            return competitions.map { competition ->
                AllCompetitionItem(competition, competition.currentRound)
            }
        }
    }

    data class AllCompetitionItem(
        val competition: Competition,
        val round: Int
    ) {
        /**
         * Only the competition is compared, so two items with the same competition but different
         * rounds are equal; hashCode below matches this.
         */
        override fun equals(other: Any?): Boolean {
            return if (other == null || other !is AllCompetitionItem) {
                false
            } else {
                competition == other.competition
            }
        }

        override fun hashCode(): Int {
            return competition.hashCode()
        }
    }
}
