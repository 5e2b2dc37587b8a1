/*
 * Shows a table's header row with the table name and a nested list of team rows, and keeps the
 * header's columns in step with the rows' expanded state. bind attaches the row adapter and
 * applies the header layout. setState then moves the header columns through ExpandTableUtils and
 * asks the child adapter to rebind its rows with the new flags.
 */
package com.belderex.view_holders

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belderex.R
import com.belderex.core.CyreZaSimpleAdapter
import com.belderex.core.util.ExpandTableUtils
import com.belderex.models.TableTeam

class TableViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * This field is public, so code outside the holder can reach the nested list directly.
     */
    val recyclerView = itemView.findViewById<RecyclerView>(R.id.table_recycler_view)!!
    private val nameView = itemView.findViewById<TextView>(R.id.table_name)!!
    private val gamesPlayedView = itemView.findViewById<TextView>(R.id.table_header_matches)!!
    private val goalDifferenceView = itemView.findViewById<TextView>(R.id.table_header_gd)
    private val expandedStatsView =
        itemView.findViewById<ConstraintLayout>(R.id.table_header_expanded_stats)!!
    private val wonView = itemView.findViewById<TextView>(R.id.table_header_won)!!
    private val drawView = itemView.findViewById<TextView>(R.id.table_header_draw)!!
    private val lostView = itemView.findViewById<TextView>(R.id.table_header_lost)!!
    private val goalsView = itemView.findViewById<TextView>(R.id.table_header_goals)!!
    /**
     * This is null until the first bind, so setState before then moves only the header and
     * notifies no rows.
     */
    private var childAdapter: CyreZaSimpleAdapter<TableTeam, TableRowViewHolder>? = null
    private var expanded = false

    init {
        // the rows are laid out inside the outer list, so this list never scrolls on its own
        recyclerView.layoutManager = object : LinearLayoutManager(itemView.context) {
            override fun canScrollVertically() = false
        }
    }

    fun bind(
        tableName: String,
        childAdapter: CyreZaSimpleAdapter<TableTeam, TableRowViewHolder>,
        expanded: Boolean
    ) {
        // initialize fields
        this.expanded = expanded
        // The adapter is kept so that a later setState can reach the rows.
        this.childAdapter = childAdapter

        // display table name
        nameView.text = tableName

        //Set adapter
        recyclerView.adapter = childAdapter

        //stats expanded view
        expandedStatsView.apply {
            visibility = if (expanded) View.VISIBLE else View.INVISIBLE
            alpha = if (expanded) 1f else 0f
        }

        //goals view
        goalDifferenceView.post {
            // This is the same deferred room check as in the team rows, applied to the header's
            // goals column.
            goalsView.visibility = if (
                ExpandTableUtils.hasRoomForGoals(
                    goalDifferenceView,
                    itemView.context
                )
            ) View.VISIBLE else View.GONE
        }

        //games played view
        gamesPlayedView.apply {
            translationX =
                if (expanded) -ExpandTableUtils.calcOffsetOfPlayedGamesView(expandedStatsView) else 0f
        }

        //set collapsed or expanded state
        setState(expanded, false)
    }

    /**
     * After moving the header, this rebinds rows 0 through itemCount - 1 with the payload
     * listOf(expanded, animated). That is a partial rebind carrying both flags, and it covers 0
     * rows when no adapter is set.
     */
    fun setState(expanded: Boolean, animated: Boolean) {
        if (this.expanded == expanded) return
        this.expanded = expanded

        // null takes the name slot because the header has no team name to swap out.
        val views = ExpandTableUtils.ExpandTableViews(
            null,
            gamesPlayedView,
            expandedStatsView,
            wonView,
            drawView,
            lostView,
            goalsView
        )
        val translationXPlayedGames = ExpandTableUtils.calcOffsetOfPlayedGamesView(expandedStatsView)

        if (expanded) {
            ExpandTableUtils.expand(views, translationXPlayedGames, 300, animated)
        } else {
            ExpandTableUtils.collapse(views, translationXPlayedGames, 300, animated)
        }

        //set state for children items
        childAdapter?.notifyItemRangeChanged(0, childAdapter?.itemCount ?: 0, listOf(expanded, animated))
    }
}
