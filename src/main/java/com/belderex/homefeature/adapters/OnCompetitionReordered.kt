package com.belderex.homefeature.adapters

import androidx.recyclerview.widget.RecyclerView

/**
 * The drag handle of a competition row was pressed: start dragging that row.
 */
interface OnCompetitionReordered {
    fun startDrag(viewHolder: RecyclerView.ViewHolder)
}
