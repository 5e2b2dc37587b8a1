/*
 * Forwards a tap on the empty-favourites row to the home navigation listener.
 */
package com.belderex.homefeature

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belderex.homefeature.listener.HomeItemListener

class EmptyFavoriteViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    fun bind(navigationListener: HomeItemListener.View) {
        itemView.setOnClickListener {
            navigationListener.onHomeEmptyClicked()
        }
    }
}
