package com.belderex.competitionfeature.adapters

import com.belderex.core.CyreZaItemAdapter
import com.belderex.listeners.OnMatchClickListener
import com.belderex.listeners.OnNewsClickListener

/**
 * The tables of a competition in the view-based competition screen. Table, legend and ad rows are
 * built by the base adapter; this one keeps whether the tables show all columns and whether the
 * competition has several tables (groups), and redraws the rows when the expansion changes.
 */
class TableParentAdapter(
    onNewsClickListener: OnNewsClickListener,
    onMatchClickListener: OnMatchClickListener,
    var expandedTables: Boolean,
) : CyreZaItemAdapter<CyreZaItemAdapter.RecyclerViewItem>(onNewsClickListener, onMatchClickListener) {

    var hasMultipleTables: Boolean = false

    fun setTablesState(expanded: Boolean, animated: Boolean) {
        if (expandedTables == expanded) return
        expandedTables = expanded
        notifyDataSetChanged()
    }
}
