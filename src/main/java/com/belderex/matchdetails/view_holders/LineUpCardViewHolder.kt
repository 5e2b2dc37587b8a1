/*
 * Binds a card where a LineUpView draws both teams' players and formations, with each team's short
 * name shown in a text view. For each side the calls go colour, then players, then formation, and
 * both formation calls pass true.
 */
package com.belderex.matchdetails.view_holders

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belderex.matchdetails.LineUpView
import com.belderex.matchdetails.R
import com.belderex.matchdetails.adapters.LineUpParentAdapter

class LineUpCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private var lineUpView: LineUpView = itemView.findViewById(R.id.lineup)
    private var homeTeamName: TextView = itemView.findViewById(R.id.home_team_name)
    private var awayTeamName: TextView = itemView.findViewById(R.id.away_team_name)

    fun bind(item: LineUpParentAdapter.LineUpAdapterItem) {
        lineUpView.setHomeTeamColor(item.homeTeamColor)
        // The name comes from shortName only; teamName is not used here.
        homeTeamName.text = item.homeTeamLineUp.shortName
        lineUpView.setHomeTeamPlayers(item.homeTeamPlayers)
        lineUpView.setHomeTeamFormation(item.homeTeamFormation, true)
        lineUpView.setAwayTeamColor(item.awayTeamColor)
        awayTeamName.text = item.awayTeamLineUp.shortName
        lineUpView.setAwayTeamPlayers(item.awayTeamPlayers)
        lineUpView.setAwayTeamFormation(item.awayTeamFormation, true)
    }
}
