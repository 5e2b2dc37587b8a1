/*
 * Fills a card that pairs a highlighted headline with a nested list of features. Each feature row
 * gets the same bullet icon, chosen when the card is constructed.
 */
package com.fentalix.inapppurchase

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fentalix.inapppurchase.adapters.InAppPremiumFeaturesAdapter
import com.fentalix.inapppurchase.adapters.LayoutBinder
import com.belderex.core.util.ui.SpecialTextView

class InAppCardListItem(
    val item: InAppCardItem,
    darkMode: Boolean
) :
    LayoutBinder<RecyclerView.ViewHolder>(R.layout.iap_item_list) {

    /**
     * This is evaluated once in the constructor, so later theme changes do not affect it. In dark
     * mode with imageUrlDark set, it takes bulletIconDark; otherwise it takes bulletIcon. A null
     * icon becomes an empty string.
     */
    private val bulletIcon = when {
        darkMode && item.imageUrlDark != null -> item.bulletIconDark ?: ""
        else -> item.bulletIcon ?: ""
    }

    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        // Both headline and list must be non-null, or bind throws.
        holder.itemView.findViewById<SpecialTextView>(R.id.list_title).setSpecialTextHighlightAll(item.headline!!)
        holder.itemView.findViewById<RecyclerView>(R.id.feature_list).apply {
            // A new layout manager and adapter are attached on every bind.
            layoutManager = LinearLayoutManager(context)
            adapter = InAppPremiumFeaturesAdapter(item.list!!, bulletIcon)
            // Scrolling is left to the outer list.
            isNestedScrollingEnabled = false
        }
    }
}
