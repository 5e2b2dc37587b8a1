/*
 * Shows one team's row in a league table and switches it between a collapsed and an expanded
 * layout. bind fills every view from a TableTeam, using the row index, an indicator tint and the
 * adapter's colour set. It stores the expanded flag before applying that layout directly. setState
 * is the later entry point for toggling. It passes the row's views to ExpandTableUtils and uses
 * the field expanded to skip requests that would change nothing.
 */
package com.belderex.view_holders

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.belderex.Constants
import com.belderex.R
import com.belderex.adapters.TableRowAdapter
import com.belderex.core.util.ExpandTableUtils
import com.belderex.core.util.loadWithCaution
import com.belderex.models.TableTeam

class TableRowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val teamNameView = itemView.findViewById<TextView>(R.id.team_name)!!
    private val gamesPlayedView = itemView.findViewById<TextView>(R.id.table_item_matches)!!
    private val goalDifferenceView = itemView.findViewById<TextView>(R.id.table_item_gd)!!
    private val pointsView = itemView.findViewById<TextView>(R.id.table_item_points)!!
    private val rankChangeArrowView = itemView.findViewById<ImageView>(R.id.rank_change_arrow)!!
    private val expandedStatsView =
        itemView.findViewById<ConstraintLayout>(R.id.table_item_expanded_stats)!!
    private val wonView = itemView.findViewById<TextView>(R.id.table_item_won)!!
    private val drawView = itemView.findViewById<TextView>(R.id.table_item_draw)!!
    private val lostView = itemView.findViewById<TextView>(R.id.table_item_lost)!!
    private val goalsView = itemView.findViewById<TextView>(R.id.table_item_goals)!!
    private val position = itemView.findViewById<TextView>(R.id.league_position)!!
    private val indicator = itemView.findViewById<View>(R.id.indicator)!!
    private val badge = itemView.findViewById<ImageView>(R.id.team_badge)!!
    private val divider = itemView.findViewById<View>(R.id.table_item_seperator_line)!!
    /**
     * This is the state last applied to the row; setState compares against it, so it must always
     * match what the views show.
     */
    private var expanded = false

    fun bind(
        tableTeam: TableTeam,
        positionIn: Int,
        indicatorColor: ColorStateList,
        colors: TableRowAdapter.TableColors,
        showDivider: Boolean,
        expanded: Boolean
    ) {

        //set expanded state
        this.expanded = expanded

        //set color of head indicator
        indicator.backgroundTintList = indicatorColor

        // Rank change arrow
        if (tableTeam.rankChange == 0) {
            // A zero change hides the arrow with GONE, so it takes no room at all.
            rankChangeArrowView.visibility = View.GONE
        } else {
            rankChangeArrowView.visibility = View.VISIBLE
            // One arrow image serves both directions: a rise keeps rotation 0 and is tinted
            // colors.arrowUp, while a fall such as rankChange = -2 turns it 180 degrees and tints
            // it colors.arrowDown.
            rankChangeArrowView.rotation = if (tableTeam.rankChange > 0) 0f else 180f
            rankChangeArrowView.setColorFilter(
                if (tableTeam.rankChange > 0) colors.arrowUp else colors.arrowDown
            )
        }

        //set position
        position.apply {
            // positionIn is the zero-based row index, so index 0 is shown as "1", and the content
            // description is formatted with the same one-based number.
            text = (positionIn + 1).toString()
            val template = context.getString(R.string.table_position_content_description)
            contentDescription = String.format(template, positionIn + 1)
        }

        //set team logo
        badge.loadWithCaution(
            Constants.getTeamIconUrl(
                tableTeam.id,
                64,
                teamNameView.context.resources.getString(R.string.needs_inverted_images)
            )
        ) {
            // The placeholder stays in place until the badge image arrives, and crossfade blends
            // the two.
            placeholder(R.drawable.logo_placeholder)
            crossfade(true)
        }

        //team name
        teamNameView.apply {
            // In the expanded state the team name and the extra stats swap places: the name
            // becomes INVISIBLE at alpha 0 while the stats become VISIBLE at alpha 1, and the
            // reverse applies when collapsed. INVISIBLE keeps each view's space in the layout.
            visibility = if (expanded) View.INVISIBLE else View.VISIBLE
            alpha = if (expanded) 0f else 1f
            text = tableTeam.teamName
            // Every text in the row follows the same rule: a team with isPlaying set uses
            // colors.runningText, and any other team uses colors.defaultText.
            setTextColor(if (tableTeam.isPlaying) colors.runningText else colors.defaultText)
        }

        //stats expanded view
        expandedStatsView.apply {
            visibility = if (expanded) View.VISIBLE else View.INVISIBLE
            alpha = if (expanded) 1f else 0f
        }

        //goals view
        goalDifferenceView.post {
            // The check is queued with post, so it runs later on the UI thread, once the goal
            // difference view has been laid out. Only then does its size reflect this row. GONE
            // removes the goals column when there is no room for it.
            goalsView.visibility = if (ExpandTableUtils.hasRoomForGoals(goalDifferenceView, itemView.context)
            ) View.VISIBLE else View.GONE
        }

        //games played view
        gamesPlayedView.apply {
            // When expanded, the games-played column shifts left by the offset computed from the
            // stats view. When collapsed, it returns to 0.
            translationX =
                if (expanded) -ExpandTableUtils.calcOffsetOfPlayedGamesView(expandedStatsView) else 0f
            text = tableTeam.gamesPlayed.toString()
            val gamesPlayedTemplate =
                context.getString(R.string.table_games_played_content_description)
            contentDescription = String.format(gamesPlayedTemplate, tableTeam.gamesPlayed)
            setTextColor(if (tableTeam.isPlaying) colors.runningText else colors.defaultText)
        }

        //goal difference
        goalDifferenceView.apply {
            // Only positive values get a "+" sign; negatives already carry "-" from toString. For
            // example, 3 gives "+3", 0 gives "0" and -2 gives "-2".
            text = "${if (tableTeam.goalDiff > 0) "+" else ""}${tableTeam.goalDiff}"
            // The positive-difference template is used only above zero; zero and negative values
            // share the default template.
            contentDescription = if (tableTeam.goalDiff > 0)
                String.format(
                    context.getString(R.string.table_pos_gd_content_description),
                    tableTeam.goalDiff
                )
            else String.format(
                context.getString(R.string.table_default_gd_content_description),
                tableTeam.goalDiff
            )
            setTextColor(if (tableTeam.isPlaying) colors.runningText else colors.defaultText)
        }

        //points
        pointsView.apply {
            text = tableTeam.points.toString()
            val pointsTemplate = context.getString(R.string.table_points_content_description)
            contentDescription = String.format(pointsTemplate, tableTeam.points)
            setTextColor(if (tableTeam.isPlaying) colors.runningText else colors.defaultText)
        }

        //stats view
        wonView.apply {
            text = tableTeam.won.toString()
            setTextColor(if (tableTeam.isPlaying) colors.runningText else colors.defaultText)
        }
        drawView.apply {
            text = tableTeam.drawn.toString()
            setTextColor(if (tableTeam.isPlaying) colors.runningText else colors.defaultText)
        }
        lostView.apply {
            text = tableTeam.lost.toString()
            setTextColor(if (tableTeam.isPlaying) colors.runningText else colors.defaultText)
        }

        //goals
        goalsView.apply {
            // Goals are shown as for:against, so 12 scored and 7 conceded reads "12:7".
            text = "${tableTeam.goalsFor}:${tableTeam.goalsAgainst}"
            setTextColor(if (tableTeam.isPlaying) colors.runningText else colors.defaultText)
        }

        //divider
        divider.visibility = if (showDivider) View.VISIBLE else View.INVISIBLE

        //set collapsed or expanded state
        setState(expanded, false)
    }

    /**
     * This toggles the row after binding. It bundles the views that move, computes the
     * games-played offset and hands both to ExpandTableUtils, with 300 as the duration argument in
     * either direction.
     */
    fun setState(expanded: Boolean, animated: Boolean) {
        // This early return means repeated calls with the same value start no second expand or
        // collapse.
        if (this.expanded == expanded) return
        this.expanded = expanded

        // The team name view is included so that it takes part in the swap with the stats.
        val views = ExpandTableUtils.ExpandTableViews(
            teamNameView,
            gamesPlayedView,
            expandedStatsView,
            wonView,
            drawView,
            lostView,
            goalsView
        )
        // The offset is recomputed on every call from the stats view, not cached.
        val translationXPlayedGames = ExpandTableUtils.calcOffsetOfPlayedGamesView(expandedStatsView)

        if (expanded) {
            ExpandTableUtils.expand(views, translationXPlayedGames, 300, animated)
        } else {
            ExpandTableUtils.collapse(views, translationXPlayedGames, 300, animated)
        }
    }
}
