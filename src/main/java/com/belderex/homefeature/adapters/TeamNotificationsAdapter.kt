/*
 * Shows notification settings per team, grouped under competition headers, with a check state for
 * each team. The companion's createList flattens competitions into a header row followed by that
 * competition's team rows, and it reads each team's on/off state from a settings array. During
 * binding, the adapter uses the isHeader flag to choose between the header and team layouts. When
 * a team row is clicked, the stored check state flips and the click is passed on to the outer
 * listener.
 */
package com.belderex.homefeature.adapters

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belderex.core.CyreZaSimpleAdapter
import com.belderex.core.util.ui.inflate
import com.belderex.homefeature.R
import com.belderex.homefeature.listener.OnPushGroupTeamClickListener
import com.belderex.homefeature.view_holders.FavouriteTeamsRowViewHolder
import com.belderex.homefeature.view_holders.HeaderRowViewHolder
import com.belderex.models.PushGroupCompetition
import com.belderex.models.PushGroupTeam

class TeamNotificationsAdapter(
    val listener: OnPushGroupTeamClickListener,
    val debugAllTeamsActive: Boolean
) :
    CyreZaSimpleAdapter<TeamNotificationsAdapter.SectionItem, RecyclerView.ViewHolder>() {

    companion object {

        private const val TYPE_HEADER = 2

        /**
         * The team's bitValue is used as the index into settings, and a value of 1 means checked.
         * For example, if settings is [0, 1] and a team's bitValue is 1, that team starts checked.
         * A bitValue outside the array throws. If either input is empty, the result is an empty
         * list.
         */
        fun createList(pushGroups: List<PushGroupCompetition>, settings: Array<Int>): List<SectionItem> {
            if (settings.isNotEmpty() && pushGroups.isNotEmpty()) {
                return pushGroups.map {
                    listOf(TeamHeader(it.name, it.id)) + it.teams.map { team ->
                        TeamItem(team, settings[team.bitValue] == 1)
                    }
                }.flatten()
            } else {
                return emptyList()
            }
        }
    }

    init {
        items.clear()
        items.addAll(items)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_HEADER) {
            return HeaderRowViewHolder(parent.inflate(R.layout.row_header))
        }
        return FavouriteTeamsRowViewHolder(parent.inflate(R.layout.row_add_teams))
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The divider is hidden for the first header only, as in the other section-header lists.
        if (holder.itemViewType == TYPE_HEADER) {
            val header = items[position] as TeamHeader
            val headerVh = holder as HeaderRowViewHolder
            headerVh.bind(header.name)

            headerVh.divider.visibility = if (position == 0) View.GONE else View.VISIBLE

        } else {
            val item = items[position] as TeamItem
            (holder as FavouriteTeamsRowViewHolder).bind(
                item.pushGroupTeam,
                item.isChecked,
                object : OnPushGroupTeamClickListener {
                    // Flips the row's stored state so that a later rebind shows the toggled value,
                    // then forwards the parameters it received unchanged.
                    override fun onPushGroupTeamClicked(pushGroupTeam: PushGroupTeam, isChecked: Boolean) {
                        item.isChecked = !item.isChecked
                        listener.onPushGroupTeamClicked(pushGroupTeam, isChecked)
                    }
                },
                debugAllTeamsActive
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (items[position].isHeader) {
            TYPE_HEADER
        } else {
            // Team rows use the inherited view type, which only has to differ from TYPE_HEADER so
            // they get the team layout.
            super.getItemViewType(position)
        }
    }

    interface SectionItem {
        val isHeader: Boolean
    }

    data class TeamItem(val pushGroupTeam: PushGroupTeam, var isChecked: Boolean) : SectionItem {
        override val isHeader = false
    }

    data class TeamHeader(val name: String, val id: Int) : SectionItem {
        override val isHeader = true

        // Headers are compared by name only
        override fun equals(other: Any?): Boolean {
            if (other != null && other is TeamHeader) {
                return name == other.name
            }
            return false
        }

        override fun hashCode(): Int {
            return name.hashCode()
        }
    }
}
