/*
 * Turns a mixed list of Competition items and the EMPTY marker into favourite cards and an empty
 * placeholder card. getItemViewType maps a Competition to type 100 and the marker to EMPTY.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder binds according to the
 * holder's class. Items of any other kind fall back to the base adapter. createList builds the
 * input list.
 */
package com.belderex.homefeature

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belderex.core.CyreZaSimpleAdapter
import com.belderex.core.util.ui.inflate
import com.belderex.homefeature.listener.HomeItemListener
import com.belderex.models.coredata.Competition

class HomeFavouritesAdapter(
        private val elevation: Float,
        private val navigationListener: HomeItemListener.View,
        private val customisationListener: HomeItemListener.User? = null
) : CyreZaSimpleAdapter<Any, RecyclerView.ViewHolder>() {

    override fun areItemsTheSame(
            oldItem: Any,
            newItem: Any,
            oldItemPosition: Int,
            newItemPosition: Int
    ): Boolean {

        // Competitions match by id, so a changed competition counts as the same item. Other items,
        // such as the EMPTY marker, match by equality.
        return if (oldItem is Competition && newItem is Competition) oldItem.id == newItem.id else oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
             100 -> FavouriteCompetitionViewHolder(parent.inflate(R.layout.favourites_card))
             EMPTY -> EmptyFavoriteViewHolder(parent.inflate(R.layout.favorites_empty))
            else -> super.createViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FavouriteCompetitionViewHolder) {
            holder.bind(items[position] as Competition, navigationListener)
        } else if (holder is EmptyFavoriteViewHolder) {
            holder.bind(navigationListener)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            items[position] is Competition -> 100
            // The marker is the Int 200 itself, so this compares the list item with that value.
            items[position] == EMPTY -> EMPTY
            else -> super.getItemViewType(position)
        }
    }

    companion object {
        const val EMPTY = 200

        // Appends the empty placeholder item when there is at most one favourite
        fun createList(favorites: List<Competition>): List<Any> {
                // With zero favourites this gives [EMPTY], and with one it gives [c, EMPTY]. Two
                // or more are returned unchanged.
                return if (favorites.size <= 1) favorites.plus(EMPTY) else favorites
        }
    }

}
