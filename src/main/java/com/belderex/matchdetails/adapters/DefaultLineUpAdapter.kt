/*
 * Binds each player of one team's list to an inflated line-up row in the team colour on a
 * transparent background. setData replaces the list and redraws every row, so the row count and
 * the dividers follow the new list.
 */
package com.belderex.matchdetails.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belderex.matchdetails.R
import com.belderex.matchdetails.view_holders.DefaultLineUpRowViewHolder
import com.belderex.core.models.Player

/**
 * One team's players of a line-up without formation, one row a player in the team's colour.
 */
class DefaultLineUpAdapter(
    private var players: List<Player>,
    private val teamColor: Int,
    private var isManualRefresh: Boolean,
    private val context: Context,
) : RecyclerView.Adapter<DefaultLineUpRowViewHolder>() {

    /**
     * notifyDataSetChanged rebinds every row instead of diffing, so a list that shrinks from 11 to
     * 10 players also moves the missing divider to the new last row.
     */
    fun setData(players: List<Player>, isManualRefresh: Boolean) {
        this.players = players
        this.isManualRefresh = isManualRefresh
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DefaultLineUpRowViewHolder =
        DefaultLineUpRowViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.default_line_up_row, parent, false))

    override fun onBindViewHolder(holder: DefaultLineUpRowViewHolder, position: Int) {
        // The fourth argument draws a divider below every row but the last: with 11 players,
        // positions 0 to 9 get one and position 10 does not.
        holder.bind(players[position], teamColor, Color.TRANSPARENT, position < players.size - 1, context)
    }

    override fun getItemCount(): Int = players.size
}
