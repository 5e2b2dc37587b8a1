/*
 * Shows one match statistic as two progress bars. Each bar is tinted with its team colour unless
 * that colour lacks contrast against the card, then animated from its current progress to the new
 * share.
 */
package com.belderex.matchdetails.view_holders

import android.animation.ObjectAnimator
import android.content.res.ColorStateList
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView

import com.belderex.matchdetails.R
import com.belderex.models.MatchStat

/**
 * Team statistics row viewholder with side by side progressbars
 */
class StatisticsRowViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val title : TextView = itemView.findViewById(R.id.stat_title)
    val homeTeamValue : TextView = itemView.findViewById(R.id.stat_home_team_value)
    val awayTeamValue : TextView = itemView.findViewById(R.id.stat_away_team_value)

    val homeTeamProgress : ProgressBar = itemView.findViewById(R.id.stat_home_team_progress)
    val awayTeamProgress : ProgressBar = itemView.findViewById(R.id.stat_away_team_progress)
    val progressDivider : FrameLayout = itemView.findViewById(R.id.stat_divider)

    fun bind(stat: MatchStat, homeTeamColor: Int, awayTeamColor: Int) {

        title.text = stat.name
        homeTeamValue.text = stat.homeTeamValue
        awayTeamValue.text = stat.awayTeamValue

        // A colour of 0 leaves the bar's existing tint, so a reused holder keeps the tint from its
        // previous bind.
        if (homeTeamColor != 0) {
            homeTeamProgress.progressTintList = ColorStateList.valueOf(getBarColor(homeTeamColor))
        }

        if (awayTeamColor != 0) {
            awayTeamProgress.progressTintList = ColorStateList.valueOf(getBarColor(awayTeamColor))
        }

        // Percentages are read as fractions and scaled by 100, so 0.62 becomes 62. toInt
        // truncates, so 0.625 also gives 62. Starting from the current progress makes a rebind
        // animate from the old value.
        val homeTeamAnimation = ObjectAnimator.ofInt(homeTeamProgress, "progress", homeTeamProgress.progress, (stat.homeTeamPercentage * 100).toInt())
        homeTeamAnimation.duration = 500 // 0.5 second
        homeTeamAnimation.start()

        val awayTeamAnimation = ObjectAnimator.ofInt(awayTeamProgress, "progress", awayTeamProgress.progress, (stat.awayTeamPercentage * 100).toInt())
        awayTeamAnimation.duration = 500 // 0.5 second
        awayTeamAnimation.start()
    }

    private fun getBarColor(teamColorParsed: Int): Int {

        val cardColor =
            ContextCompat.getColor(itemView.context, com.belderex.R.color.default_card_color)
        // calculateContrast returns a ratio from 1 for identical colours up to 21. teamColorParsed
        // is passed as the background argument, which ColorUtils requires to be opaque or it
        // throws.
        val contrast = ColorUtils.calculateContrast(cardColor, teamColorParsed)

        // At or below 1.3 the team colour would barely show on the card, so the default text
        // colour is used instead. For example, a team colour equal to the card colour gives
        // exactly 1 and falls back.
        return if (contrast > 1.3) {
            teamColorParsed
        } else {
            ContextCompat.getColor(itemView.context, com.belderex.R.color.default_text_color)
        }
    }
}
