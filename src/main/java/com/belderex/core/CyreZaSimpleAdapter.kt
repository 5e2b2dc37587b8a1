/*
 * RecyclerView adapter base whose rows live in one mutable list, items. getItemCount reads that
 * list, setData replaces its contents and clear empties it. Subclasses refine the two comparison
 * hooks, which setData's diff pass calls with both the rows and their positions.
 */
package com.belderex.core

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the old list adapters: holds the rows in [items]; setData replaces them, with animated
 * changes (a DiffUtil pass using areItemsTheSame / areContentsTheSame) or a plain refresh.
 */
abstract class CyreZaSimpleAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    val items = mutableListOf<T>()

    override fun getItemCount(): Int = items.size

    open fun areItemsTheSame(oldItem: T, newItem: T, oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItem == newItem

    open fun areContentsTheSame(oldItem: T, newItem: T, oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItem == newItem

    open fun setData(newItems: List<T>, animate: Boolean) {
        // Without animation, every row is rebound at once and no comparison runs.
        if (!animate) {
            items.clear()
            items.addAll(newItems)
            notifyDataSetChanged()
            return
        }
        // Copied so the diff compares against the rows as they were, independent of the later
        // changes to items.
        val oldItems = items.toList()
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldItems.size

            override fun getNewListSize() = newItems.size

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                this@CyreZaSimpleAdapter.areItemsTheSame(
                    oldItems[oldItemPosition], newItems[newItemPosition], oldItemPosition, newItemPosition
                )

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                this@CyreZaSimpleAdapter.areContentsTheSame(
                    oldItems[oldItemPosition], newItems[newItemPosition], oldItemPosition, newItemPosition
                )
        })
        // items is swapped before dispatchUpdatesTo, so RecyclerView sees the new rows when it
        // reacts to the dispatched insertions, removals and moves.
        items.clear()
        items.addAll(newItems)
        diff.dispatchUpdatesTo(this)
    }

    open fun clear(animation: Boolean) {
        // The count is read before clearing because the range removal needs it; with zero rows,
        // the removed range is empty.
        val count = items.size
        items.clear()
        if (animation) notifyItemRangeRemoved(0, count) else notifyDataSetChanged()
    }
}
