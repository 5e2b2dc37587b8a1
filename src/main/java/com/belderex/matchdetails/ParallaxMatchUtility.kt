/*
 * Animates a collapsing match header from a scroll offset. update turns the offset into scale,
 * translation and alpha for the team logos, team names, score and minute. Both the expanded and
 * collapsed sizes are loaded from dimension resources in the constructor. The differences and
 * ratios derived from them set how far each view moves or shrinks between the two states.
 */
package com.belderex.matchdetails

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import kotlin.math.max

class ParallaxMatchUtility(context: Context, private val root: View) {
    private fun load(context: Context, id: Int) = context.resources.getDimensionPixelSize(id)

    /**
     * The last value passed to update; it can be read but not set from outside.
     */
    var offset = 0.0f
        private set

    private val scoreTextSize = load(context, R.dimen.details_collapse_score_text_size)
    private val scoreTextSizeLarge = load(context, R.dimen.details_expand_score_text_size)
    private val scoreTextSizeDiff = scoreTextSizeLarge - scoreTextSize
    /**
     * Scale at which the large score text appears at its collapsed size; for example, 24px over
     * 40px gives 0.6.
     */
    private val scoreTextSizeRatio = scoreTextSize.toFloat() / scoreTextSizeLarge

    private val scoreWidth = load(context, R.dimen.details_collapse_score_width)
    private val scoreWidthLarge = load(context, R.dimen.details_expand_score_width)
    private val scoreWidthDiff = scoreWidthLarge - scoreWidth

    private val iconSize = load(context, R.dimen.details_collapse_icon_size)
    private val iconSizeLarge = load(context, R.dimen.details_expand_icon_size)
    private val iconSizeDiff = iconSizeLarge - iconSize
    private val iconSizeRatio = iconSize.toFloat() / iconSizeLarge

    private val collapseHeight = load(context, R.dimen.details_collapse_height)
    private val expandHeight = load(context, R.dimen.details_expand_height)
    private val diff = expandHeight - collapseHeight
    private val toolbarHeight = load(context, R.dimen.details_collapse_height)

    private val namePaddingTop = load(context, R.dimen.details_collapse_name_padding_top)
    private val namePaddingTopLarge = load(context, R.dimen.details_expand_name_padding_top)
    private val namePaddingTopDiff = namePaddingTopLarge - namePaddingTop

    private val nameHeight = load(context, R.dimen.details_name_height)

    // one entry per team: +1 for home, -1 for away
    private val preTranslationX = listOf(0, 1).map { (-2 * it + 1) * (iconSizeDiff + scoreWidthDiff / 2) }

    private val collapseContainer: ConstraintLayout = root.findViewById(R.id.collapse_container)

    private val homeTeamLogo: ImageView = root.findViewById(R.id.home_team_logo)
    private val awayTeamLogo: ImageView = root.findViewById(R.id.away_team_logo)

    private val matchScoreContent: TextView = root.findViewById(R.id.match_score_content)
    private val matchMinute:TextView = root.findViewById(R.id.match_minute)

    private val homeTeamName: TextView = root.findViewById(R.id.home_team_name)
    private val awayTeamName: TextView = root.findViewById(R.id.away_team_name)

    /**
     * Negating offset gives invOffset, which interpolate treats as 0 for fully expanded and 1 for
     * fully collapsed. Horizontal shifts scale preTranslationX by that fraction. Home views move
     * by +(iconSizeDiff + scoreWidthDiff / 2) and away views by the same amount negated. Example:
     * offset -0.5 sets the logo scale halfway between 1 and iconSizeRatio.
     */
    fun update(offset: Float) {
        this.offset = offset
        val invOffset = -offset
        val offsetY = (diff - toolbarHeight) * invOffset
        val translationXes = preTranslationX.map {it * invOffset }

        // toolbarHeight loads the same dimension as collapseHeight. The container therefore moves
        // by (expandHeight - 2 * collapseHeight + nameHeight) / 2 times invOffset.
        collapseContainer.translationY = offsetY / 2 + nameHeight * invOffset / 2

        val scoreSize = interpolate(1f, scoreTextSizeRatio, invOffset)
        val iconScale = interpolate(1f, iconSizeRatio, invOffset)
        // Index 0 is home and 1 is away, matching the order of preTranslationX.
        listOf(homeTeamLogo, awayTeamLogo).forEachIndexed { i, it ->
            it.scaleY = iconScale
            it.scaleX = iconScale
            it.translationX = translationXes[i]
        }

        matchScoreContent.scaleX = scoreSize
        matchScoreContent.scaleY = scoreSize

        // Names shrink toward three quarters of the icon ratio, not toward a ratio of their own
        // text sizes.
        val textSize = interpolate(1f, iconSizeRatio * .75f, invOffset)
        val translationY = .75f * invOffset * (namePaddingTopDiff - iconSizeDiff)
        // Alpha falls 1.5 times as fast as invOffset and is clamped at 0 from invOffset 2/3. For
        // example, invOffset 0.4 gives alpha 0.4.
        val alpha = max(0f, 1f - 1.5f * invOffset)
        listOf(homeTeamName, awayTeamName).forEachIndexed { i, it ->
            it.scaleX = textSize
            it.scaleY = textSize
            it.translationX = translationXes[i]
            it.translationY = translationY
            it.alpha = alpha
        }

        matchMinute.scaleX = scoreSize
        matchMinute.scaleY = scoreSize
        // The minute moves down by up to the score text size difference as the score shrinks.
        matchMinute.translationY = invOffset * scoreTextSizeDiff
        matchMinute.alpha = alpha
    }

    // x=0: start, x=1: end
    private fun interpolate(start: Float, end: Float, x: Float) = start * (1 - x) + end * x

}
