/*
 * Shows a list of LayoutBinder entries, each wrapped in a shared card layout. Each entry's
 * layoutId doubles as its view type. onCreateViewHolder inflates the card and inserts that layout
 * into the card container. Binding is delegated to the entry along with its position.
 */
package com.fentalix.inapppurchase.adapters

import android.view.ViewGroup

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.fentalix.inapppurchase.R
import com.belderex.core.CyreZaSimpleAdapter
import com.belderex.core.util.ui.inflate

class LayoutBinderAdapter(data: List<LayoutBinder<RecyclerView.ViewHolder>>) :
    CyreZaSimpleAdapter<LayoutBinder<RecyclerView.ViewHolder>, RecyclerView.ViewHolder>() {

    init {
        items.clear()
        items.addAll(data)
    }

    /**
     * Because the layout id is the view type, holders are recycled only between entries that share
     * a layout.
     */
    override fun getItemViewType(position: Int): Int = items[position].layoutId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder =
            object : RecyclerView.ViewHolder(parent.inflate(R.layout.iap_card_item)) {}
        holder.itemView.findViewById<CardView>(R.id.card_container).addView(parent.inflate(viewType))
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        items[position].bind(holder,position)
    }
}
