/*
 * Fills one match row: team names with the winner styled, an optional extra-time or penalties
 * note, score text in the given color, both team badges, and a click that reports the match with
 * its competition. Every field is set on each bind, including hiding the note, so a recycled row
 * keeps nothing from an earlier match.
 */
package com.belderex.view_holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import com.belderex.Constants
import com.belderex.R
import com.belderex.core.util.CompetitionUtils
import com.belderex.core.util.loadWithCaution
import com.belderex.core.util.ui.createWinner
import com.belderex.listeners.OnMatchClickListener
import com.belderex.core.models.Match

class MatchRowViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val homeTeamName: TextView = itemView.findViewById(R.id.home_team_name)
    val awayTeamName: TextView = itemView.findViewById(R.id.away_team_name)
    val homeTeamScore: TextView = itemView.findViewById(R.id.home_score)
    val awayTeamScore: TextView = itemView.findViewById(R.id.away_score)
    val homeTeamBadge: ImageView = itemView.findViewById(R.id.home_team_badge)
    val awayTeamBadge: ImageView = itemView.findViewById(R.id.away_team_badge)
    val matchDivder: TextView = itemView.findViewById(R.id.score_divider)
    val stateInfo: TextView = itemView.findViewById(R.id.state_info)

    fun bind(
        match: Match,
        @ColorInt textColor: Int,
        listener: OnMatchClickListener,
        afterExtraTimeString: String,
        afterPenaltiesString: String,
        competitionId: Int
    ) {

        // Plain names are set first so a row reused from a won match loses its winner styling; any
        // winner value other than 1 or 2 leaves both names plain.
        homeTeamName.text = match.homeTeamName
        awayTeamName.text = match.awayTeamName

        // 1 = home team won, 2 = away team won
        when (match.winner) {
            1 -> homeTeamName.text = match.homeTeamName.createWinner()
            2 -> awayTeamName.text = match.awayTeamName.createWinner()
        }

        // Only these two ended states get a note; every other status gives null, which hides the
        // line below.
        val stateInfoString = when (match.status) {
            Match.Companion.State.ENDED_AFTER_EXTRA_TIME.value -> afterExtraTimeString
            Match.Companion.State.ENDED_AFTER_PENALTIES.value -> afterPenaltiesString
            else -> null
        }

        if (stateInfoString != null) {
            stateInfo.text = stateInfoString
            stateInfo.visibility = View.VISIBLE
        } else {
            stateInfo.visibility = View.GONE
        }

        // Set the score color
        homeTeamScore.setTextColor(textColor)
        awayTeamScore.setTextColor(textColor)
        matchDivder.setTextColor(textColor)
        // Set the team badge image
        homeTeamBadge.loadWithCaution(
            Constants.getTeamIconUrl(
                match.homeTeamId,
                64,
                homeTeamName.context.resources.getString(R.string.needs_inverted_images)
            )
        ) {
            // The same placeholder is shown while the badge loads and when the load fails.
            placeholder(R.drawable.logo_placeholder)
            error(R.drawable.logo_placeholder)
            crossfade(true)
        }
        awayTeamBadge.loadWithCaution(
            Constants.getTeamIconUrl(
                match.awayTeamId,
                64,
                homeTeamName.context.resources.getString(R.string.needs_inverted_images)
            )
        ) {
            placeholder(R.drawable.logo_placeholder)
            error(R.drawable.logo_placeholder)
            crossfade(true)
        }
        // Setup the actual scores
        val scores = CompetitionUtils.createScoreStrings(match)
        homeTeamScore.text = scores.first
        awayTeamScore.text = scores.second
        // The listener is replaced on every bind and captures this match and competitionId, so a
        // reused row reports the match it now shows.
        itemView.setOnClickListener { listener.onMatchClicked(match, competitionId) }
        // The tag identifies the row by match; for example, matchId 42 gives "match_row_42".
        itemView.tag = "match_row_${match.matchId}"
    }
}
