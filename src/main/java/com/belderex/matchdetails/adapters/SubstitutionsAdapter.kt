package com.belderex.matchdetails.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belderex.matchdetails.R
import com.belderex.matchdetails.view_holders.SubstitutionRowViewHolder
import com.belderex.core.models.Player

/**
 * Substitutes of both teams side by side: the list alternates home and away players (blank players
 * fill a shorter bench), so even positions take the home colour and odd ones the away colour.
 */
class SubstitutionsAdapter(
    private val substitutes: List<Player>,
    private val homeTeamColor: Int,
    private val awayTeamColor: Int,
    private val context: Context,
) : RecyclerView.Adapter<SubstitutionRowViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubstitutionRowViewHolder =
        SubstitutionRowViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.substitution_row, parent, false))

    override fun onBindViewHolder(holder: SubstitutionRowViewHolder, position: Int) {
        val teamColor = if (position % 2 == 0) homeTeamColor else awayTeamColor
        // The last pair of rows has no divider below it
        holder.bind(substitutes[position], teamColor, Color.TRANSPARENT, position < substitutes.size - 2, context)
    }

    override fun getItemCount(): Int = substitutes.size
}
