/*
 * Fills one scorer row with the name, the goal count and a team badge loaded from a URL. Whether
 * the position number and its indicator appear depends on the setIndicator flag passed in by the
 * caller.
 */
package com.belderex.competitionfeature.view_holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.belderex.Constants
import com.belderex.competitionfeature.R
import com.belderex.core.util.loadWithCaution
import com.belderex.models.Scorer

import androidx.recyclerview.widget.RecyclerView

class ScorersRowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val scorerPos = itemView.findViewById<TextView>(R.id.scorer_position)
    val scorerName = itemView.findViewById<TextView>(R.id.scorer_name)
    val teamBadge = itemView.findViewById<ImageView>(R.id.team_badge)
    val goalsScored = itemView.findViewById<TextView>(R.id.goals_scored)
    val indicator = itemView.findViewById<View>(R.id.indicator)
    val divider = itemView.findViewById<View>(R.id.divider)

    fun bind(
        scorer: Scorer,
        setIndicator: Boolean
    ) {
        // Both branches set the text and the visibility, so a recycled holder never keeps the
        // number or indicator from its last bind. Without the flag the indicator is GONE and takes
        // no space.
        if (setIndicator) {
            scorerPos.text = scorer.position.toString()
            indicator.visibility = View.VISIBLE
        } else {
            scorerPos.text = ""
            indicator.visibility = View.GONE
        }
        scorerName.text = scorer.playerName
        goalsScored.text = scorer.goals.toString()
        // The badge URL is built from the team id, a size of 64 and a string resource read through
        // this row's context. The placeholder shows until the image loads, and the image then
        // fades in.
        teamBadge.loadWithCaution(
            Constants.getTeamIconUrl(
                scorer.teamId,
                64,
                scorerPos.context.resources.getString(com.belderex.R.string.needs_inverted_images)
            )
        ) {
            placeholder(com.belderex.R.drawable.logo_placeholder)
            crossfade(true)
        }
    }
}
