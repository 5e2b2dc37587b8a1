/*
 * Binds a card showing each team's name and coach name, and tints each coach's tie icon with that
 * team's colour. A colour too close to white is replaced by black.
 */
package com.belderex.matchdetails.view_holders

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView

import com.belderex.matchdetails.R
import com.belderex.matchdetails.adapters.LineUpParentAdapter

class CoachesCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private var homeCoachName: TextView = itemView.findViewById(R.id.home_coach_name)
    private var awayCoachName: TextView = itemView.findViewById(R.id.away_coach_name)
    private var homeTeamName: TextView = itemView.findViewById(R.id.home_team_name)
    private var awayTeamName: TextView = itemView.findViewById(R.id.away_team_name)

    fun bind(data: LineUpParentAdapter.CoachAdapterItem) {
        itemView.visibility = View.VISIBLE
        homeTeamName.text = data.homeTeamName
        homeCoachName.text = data.homeCoach
        awayTeamName.text = data.awayTeamName
        awayCoachName.text = data.awayCoach

        itemView.findViewById<ImageView>(R.id.home_coach_tie)
            .setColorFilter(getTieColor(data.homeTeamColor))
        itemView.findViewById<ImageView>(R.id.away_coach_tie)
            .setColorFilter(getTieColor(data.awayTeamColor))
    }

    /**
     * ColorUtils.calculateContrast gives 1.0 for a colour against itself and 21 for black against
     * white. So white itself (ratio 1.0) falls back to black, while black (ratio 21) is kept as it
     * is.
     */
    private fun getTieColor(color: Int): Int {
        // Colors too close to white fall back to black
        val contrast = ColorUtils.calculateContrast(Color.WHITE, color)
        return if (contrast > 1.30) {
            color
        } else {
            Color.BLACK
        }
    }
}
