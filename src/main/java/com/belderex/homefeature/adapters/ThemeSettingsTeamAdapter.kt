/*
 * Flattens competitions and their teams into one sectioned list of header and team rows for a
 * RecyclerView, raising the contrast of team colors before display. createList builds the rows.
 * getItemViewType uses isHeader to pick a header or team view type, and onCreateViewHolder
 * inflates the layout for that type. onBindViewHolder casts the row to the matching item class and
 * binds it. Team rows are bound with the listener and their adapter position.
 */
package com.belderex.homefeature.adapters

import android.graphics.Color
import android.view.ViewGroup

import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.belderex.core.CyreZaSimpleAdapter
import com.belderex.core.util.ui.getHighContrastForegroundColor
import com.belderex.core.util.ui.inflate
import com.belderex.homefeature.R
import com.belderex.homefeature.view_holders.HeaderRowViewHolder
import com.belderex.homefeature.view_holders.ThemeSettingsTeamViewHolder
import com.belderex.models.PushGroupCompetition
import com.belderex.models.PushGroupTeam

class ThemeSettingsTeamAdapter(
    val listener: OnThemeSettingsTeamClickListener,
) : CyreZaSimpleAdapter<ThemeSettingsTeamAdapter.SectionItem, RecyclerView.ViewHolder>() {

    interface OnThemeSettingsTeamClickListener {
        fun onThemeSettingsTeamClicked(team: PushGroupTeam, newPosition: Int)
    }

    /**
     * createList returns an empty list for empty input, so the adapter starts with no rows until
     * items is filled elsewhere.
     */
    init {
        items.clear()
        items.addAll(createList(emptyList()))
    }

    companion object {

        private const val TYPE_HEADER = 2

        /**
         * Each competition gives one header followed by one row per team, in input order; for
         * example, competitions with 3 and 2 teams give 7 rows.
         */
        fun createList(pushGroups: List<PushGroupCompetition>): List<SectionItem> {
            if (pushGroups.isEmpty()) return emptyList()
            return pushGroups.flatMap { competition ->
                listOf(TeamHeader(competition.name)) + competition.teams.map {
                    // Colors are checked only when both strings are non-blank; otherwise the team
                    // is kept unchanged.
                    if (!it.primaryColor.isNullOrBlank() && !it.secondaryColor.isNullOrBlank()) {
                        val contrast = ColorUtils.calculateContrast(
                            Color.parseColor(it.secondaryColor),
                            Color.parseColor(it.primaryColor)
                        )
                        // A secondary color whose contrast against the primary is below 3.5 is
                        // replaced by a foreground color computed for a 4.5 ratio, written as "#"
                        // plus the hex digits of the color int; for example, white on white has a
                        // ratio of 1.0 and is replaced.
                        if (contrast < 3.5) {
                            // update color to ensure readability
                            TeamItem(
                                it.copy(
                                    secondaryColor = "#" + Integer.toHexString(
                                        getHighContrastForegroundColor(Color.parseColor(it.primaryColor), 4.5)
                                    )
                                )
                            )
                        } else {
                            TeamItem(it) // return as is
                        }
                    } else {
                        TeamItem(it) // return as is
                    }
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Headers get TYPE_HEADER, and team rows fall back to the base class view type.
        return if (items[position].isHeader) TYPE_HEADER else super.getItemViewType(position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == TYPE_HEADER) {
            HeaderRowViewHolder(parent.inflate(R.layout.row_header))
        } else {
            return ThemeSettingsTeamViewHolder(parent.inflate(R.layout.row_theme_team))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == TYPE_HEADER) {
            // The cast holds because the view type came from this same item's isHeader.
            val item = items[position] as TeamHeader
            (holder as HeaderRowViewHolder).apply {
                bind(item.name)
                // The divider is hidden only for a header in the first position, so the list does
                // not start with a line.
                divider.isVisible = position != 0
            }
        } else {
            val item = items[position] as TeamItem
            (holder as ThemeSettingsTeamViewHolder).bind(item.pushGroupTeam, listener, position)
        }
    }

    interface SectionItem {
        val isHeader: Boolean
    }

    data class TeamHeader(val name: String) : SectionItem {
        override val isHeader: Boolean = true
    }

    data class TeamItem(val pushGroupTeam: PushGroupTeam) : SectionItem {
        override val isHeader: Boolean = false
    }

}
