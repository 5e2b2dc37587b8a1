package com.belderex.matchdetails.view_holders

import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belderex.matchdetails.R
import com.belderex.matchdetails.adapters.DefaultLineUpAdapter
import com.belderex.matchdetails.adapters.LineUpParentAdapter

/**
 * Shows each team's player list in its own nested RecyclerView. The adapters are created on the
 * first bind, and later binds only pass them new players.
 */
class DefaultLineUpCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private var homeTeamSubstitutionTitle: TextView = itemView.findViewById(R.id.default_line_up_home_title)
    private var awayTeamSubstitutionTitle: TextView = itemView.findViewById(R.id.default_line_up_away_title)
    private var homeTeamSubstitutions: RecyclerView = itemView.findViewById(R.id.default_line_up_home_recyclerview)
    private var awayTeamSubstitutions: RecyclerView = itemView.findViewById(R.id.default_line_up_away_recyclerview)

    /**
     * Layout managers are set once here, because bind can run many times for the same holder.
     */
    init {
        homeTeamSubstitutions.layoutManager = LinearLayoutManager(view.context)
        awayTeamSubstitutions.layoutManager = LinearLayoutManager(view.context)
    }

    fun bind(data: LineUpParentAdapter.DefaultLineUpAdapterItem) {
        itemView.visibility = View.VISIBLE

        val homeTeamLineUp = data.homeTeamLineUp
        // The title falls back to the short name when no full team name is given.
        homeTeamSubstitutionTitle.text = if (homeTeamLineUp.teamName == null) {
            homeTeamLineUp.shortName
        } else {
            homeTeamLineUp.teamName
        }
        // The team color is read only when the adapter is first created. Later binds keep that
        // color and change just the player list.
        if (homeTeamSubstitutions.adapter == null) {
            // Color.parseColor throws IllegalArgumentException on a non-blank string it does not
            // recognize.
            val teamColor = if (homeTeamLineUp.teamColor.isNotBlank()) {
                Color.parseColor(homeTeamLineUp.teamColor)
            } else {
                0xFFAAAAAA.toInt()
            }
            homeTeamSubstitutions.adapter = DefaultLineUpAdapter(
                homeTeamLineUp.players,
                teamColor,
                false,
                itemView.context
            )
            // Nested scrolling is off, so the inner list does not take part in nested scrolling
            // with the outer list.
            ViewCompat.setNestedScrollingEnabled(homeTeamSubstitutions, false)
        } else {
            (homeTeamSubstitutions.adapter as DefaultLineUpAdapter).setData(
                homeTeamLineUp.players,
                false
            )
        }

        val awayTeamLineUp = data.awayTeamLineUp
        awayTeamSubstitutionTitle.text = if (awayTeamLineUp.teamName == null) {
            awayTeamLineUp.shortName
        } else {
            awayTeamLineUp.teamName
        }

        if (awayTeamSubstitutions.adapter == null) {
            val teamColor = if (awayTeamLineUp.teamColor.isNotBlank()) {
                Color.parseColor(awayTeamLineUp.teamColor)
            } else {
                0xFFAAAAAA.toInt()
            }
            awayTeamSubstitutions.adapter = DefaultLineUpAdapter(
                awayTeamLineUp.players,
                teamColor,
                true,
                itemView.context
            )
            ViewCompat.setNestedScrollingEnabled(awayTeamSubstitutions, false)
        } else {
            (awayTeamSubstitutions.adapter as DefaultLineUpAdapter).setData(
                awayTeamLineUp.players,
                false
            )
        }
    }
}
