/*
 * Shows both teams' substitutes side by side in one two-column grid, or hides the card when either
 * team's data is missing. bind interleaves the two player lists into home/away pairs and pads the
 * shorter side with a placeholder. It then resolves each team colour and hands the list and both
 * colours to a fresh SubstitutionsAdapter.
 */
package com.belderex.matchdetails.view_holders

import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belderex.matchdetails.R
import com.belderex.matchdetails.adapters.SubstitutionsAdapter
import com.belderex.core.models.Player
import com.belderex.models.Substitutions

class SubCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val homeTeamSubstitutionTitle: TextView = itemView.findViewById(R.id.substitution_home_title)
    private val awayTeamSubstitutionTitle: TextView = itemView.findViewById(R.id.substitution_away_title)

    private val homeTeamSubstitutions: RecyclerView = itemView.findViewById(R.id.substitution_home_recyclerview)

    init {
        // Two columns, so each pair of consecutive list items fills a row with home on the left
        // and away on the right.
        homeTeamSubstitutions.layoutManager = GridLayoutManager(view.context, 2)
    }

    fun bind(data: Substitutions) {

        if (data.homeTeamSubstitutions != null && data.awayTeamSubstitutions != null) {

            itemView.visibility = View.VISIBLE

            this.homeTeamSubstitutionTitle.text = data.homeTeamSubstitutions!!.teamName
            this.awayTeamSubstitutionTitle.text = data.awayTeamSubstitutions!!.teamName

            // One shared placeholder instance fills every empty cell on the shorter side.
            val blankPlayer = Player(
                -99,
                "null",
                -99,
                -99,
                -99,
                false,
                null,
                null,
                -99, -99, -99, null
            )
            val homeTeamPlayers =
                data.homeTeamSubstitutions!!.players
            val awayTeamPlayers =
                data.awayTeamSubstitutions!!.players

            val substitutes: MutableList<Player> =
                ArrayList()
            // Example: 3 home and 1 away substitute give a maximum of 3 and the list [h0, a0, h1,
            // blank, h2, blank], six items in three rows. With both lists empty the loop does not
            // run and the grid stays empty.
            val maxNumberToSubstitute = Math.max(homeTeamPlayers.size, awayTeamPlayers.size)

            if (maxNumberToSubstitute > 0) {
                for (i in 0 until maxNumberToSubstitute) {

                    if (i < homeTeamPlayers.size ) {
                        substitutes.add(homeTeamPlayers[i])
                    } else {
                        substitutes.add(blankPlayer)
                    }

                    if (i < awayTeamPlayers.size) {
                        substitutes.add(awayTeamPlayers[i])
                    } else {
                        substitutes.add(blankPlayer)
                    }
                }
            }

            // A blank team colour falls back to opaque 0xFFAAAAAA. Any non-blank value must be accepted by
            // Color.parseColor, which throws otherwise.
            val homeTeamColor = if (data.homeTeamSubstitutions !!.teamColor.isNotBlank()) Color.parseColor(
                data.homeTeamSubstitutions!!.teamColor
            ) else 0xFFAAAAAA.toInt()
            val awayTeamColor = if (data.awayTeamSubstitutions !!.teamColor.isNotBlank()) Color.parseColor(
                data.awayTeamSubstitutions!!.teamColor
            ) else 0xFFAAAAAA.toInt()

            // A new adapter is built on every bind rather than updating an existing one.
            this.homeTeamSubstitutions.adapter = SubstitutionsAdapter(
                substitutes, homeTeamColor, awayTeamColor,
                itemView.context
            )
            // Nested scrolling is turned off so this grid does not scroll on its own inside the
            // outer list.
            ViewCompat.setNestedScrollingEnabled(this.homeTeamSubstitutions, false)
        } else {
            // GONE rather than INVISIBLE, so the card takes no space when either team's data is
            // missing.
            itemView.visibility = View.GONE
        }
    }
}
