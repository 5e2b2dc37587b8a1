/*
 * Binds a card that lists both teams' players in two nested vertical lists, each under a team
 * title. On a holder's first bind, each list gets a DefaultLineUpAdapter built with the team
 * colour and the players. Later binds of a recycled holder keep that adapter and only pass new
 * players through setData, so the colour chosen on the first bind stays in use.
 */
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

class DefaultLineUpCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private var homeTeamTitle: TextView = itemView.findViewById(R.id.default_line_up_home_title)
    private var awayTeamTitle: TextView = itemView.findViewById(R.id.default_line_up_away_title)
    private var homeTeamPlayersView: RecyclerView = itemView.findViewById(R.id.default_line_up_home_recyclerview)
    private var awayTeamPlayersView: RecyclerView = itemView.findViewById(R.id.default_line_up_away_recyclerview)

    /**
     * The layout managers are set once per holder, because the same holder and its nested lists
     * are reused across binds.
     */
    init {
        homeTeamPlayersView.layoutManager = LinearLayoutManager(view.context)
        awayTeamPlayersView.layoutManager = LinearLayoutManager(view.context)
    }

    fun bind(data: LineUpParentAdapter.DefaultLineUpAdapterItem) {
        itemView.visibility = View.VISIBLE

        val homeTeamLineUp = data.homeTeamLineUp
        // When teamName is null, the title falls back to shortName.
        homeTeamTitle.text = if (homeTeamLineUp.teamName == null) {
            homeTeamLineUp.shortName
        } else {
            homeTeamLineUp.teamName
        }
        // The adapter is null only on the first bind of this holder. After that, the existing
        // adapter is reused.
        if (homeTeamPlayersView.adapter == null) {
            // A blank colour string falls back to opaque grey. A non-blank string must be in a
            // form Color.parseColor accepts, or it throws IllegalArgumentException.
            val teamColor = if (homeTeamLineUp.teamColor.isNotBlank()) {
                Color.parseColor(homeTeamLineUp.teamColor)
            } else {
                0xFFAAAAAA.toInt()
            }
            homeTeamPlayersView.adapter = DefaultLineUpAdapter(
                homeTeamLineUp.players,
                teamColor,
                false,
                itemView.context
            )
            // Turns off nested scrolling for the inner list, so it does not scroll in step with
            // the outer list it sits in.
            ViewCompat.setNestedScrollingEnabled(homeTeamPlayersView, false)
        } else {
            (homeTeamPlayersView.adapter as DefaultLineUpAdapter).setData(
                homeTeamLineUp.players,
                false
            )
        }

        // The away side follows the same steps as the home side. Its adapter is built with true as
        // the third argument, where the home adapter gets false.
        val awayTeamLineUp = data.awayTeamLineUp
        awayTeamTitle.text = if (awayTeamLineUp.teamName == null) {
            awayTeamLineUp.shortName
        } else {
            awayTeamLineUp.teamName
        }

        if (awayTeamPlayersView.adapter == null) {
            val teamColor = if (awayTeamLineUp.teamColor.isNotBlank()) {
                Color.parseColor(awayTeamLineUp.teamColor)
            } else {
                0xFFAAAAAA.toInt()
            }
            awayTeamPlayersView.adapter = DefaultLineUpAdapter(
                awayTeamLineUp.players,
                teamColor,
                true,
                itemView.context
            )
            ViewCompat.setNestedScrollingEnabled(awayTeamPlayersView, false)
        } else {
            (awayTeamPlayersView.adapter as DefaultLineUpAdapter).setData(
                awayTeamLineUp.players,
                false
            )
        }
    }
}
