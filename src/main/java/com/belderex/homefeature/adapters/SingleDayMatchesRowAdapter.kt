/*
 * Turns one competition's matches, grouped by kick-off time, into a flat list of time headers,
 * each followed by its matches, and shows that list in a RecyclerView. The companion builders
 * produce the list and the constructor loads it into the inherited items. Each item's viewType
 * then picks both the holder in onCreateViewHolder and the cast in onBindViewHolder. Headers show
 * the kick-off time in the device's clock format, and match rows are coloured by whether the match
 * is running.
 */
package com.belderex.homefeature.adapters

import android.content.Context
import android.text.format.DateFormat
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belderex.R
import com.belderex.core.CyreZaItemAdapter
import com.belderex.core.CyreZaSimpleAdapter
import com.belderex.core.util.TodayUtils
import com.belderex.core.util.ui.inflate
import com.belderex.listeners.OnMatchClickListener
import com.belderex.models.Match
import com.belderex.models.TodayCompetition
import com.belderex.models.TodayCompetitionV2
import com.belderex.view_holders.EmptyViewHolder
import com.belderex.view_holders.HeaderViewHolder
import com.belderex.view_holders.MatchRowViewHolder

class SingleDayMatchesRowAdapter(data: List<SectionItem>, val matchClickListener: OnMatchClickListener) : CyreZaSimpleAdapter<SingleDayMatchesRowAdapter.SectionItem, RecyclerView.ViewHolder>() {

    /**
     * Clears first so items holds exactly the supplied data, in order, with nothing left over from
     * the base class.
     */
    init {
        items.clear()
        items.addAll(data)
    }

    var competitionId = -1

    companion object {
        const val HEADER = 1001
        const val MATCH = 1002

        /**
         * Each group adds one header, then its matches. For example, groups at kick-offs A (two
         * matches) and B (one match) give [A, match, match, B, match], which is five items. Every
         * match is tagged with data.competitionId.
         */
        fun createList(data: TodayCompetitionV2, context: Context): List<SectionItem> {
            return data.matches.flatMap { kickOffGroup -> listOf(TimeHeaderItem(kickOffGroup.kickOff)) + kickOffGroup.matches.map { match -> MatchItem(data.competitionId, match) } }
        }

        /**
         * Builds the same shape as above, but the groups come from listOfCupMatches, and data
         * supplies only the competition id.
         */
        fun createList(data: TodayCompetition, listOfCupMatches: List<CyreZaItemAdapter.CupMatchesItem.CupMatches>): List<SectionItem> {
            return listOfCupMatches.flatMap { kickOffGroup -> listOf(TimeHeaderItem(kickOffGroup.kickOffTime)) + kickOffGroup.matches.map { match -> MatchItem(data.competitionId, match) } }
        }
    }

    /**
     * viewType must be HEADER only on TimeHeaderItem and MATCH only on MatchItem, because
     * onBindViewHolder casts on it.
     */
    interface SectionItem {
        val viewType: Int
    }

    data class TimeHeaderItem(val kickOffTime: Long) : SectionItem {
        override val viewType: Int
            get() = HEADER
    }

    data class MatchItem(val competitionId: Int, val match: Match) : SectionItem {
        override val viewType: Int
            get() = MATCH
    }

    /**
     * Any other view type gets an empty card holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        HEADER -> HeaderViewHolder(parent.inflate(R.layout.match_kick_off_header))
        MATCH -> MatchRowViewHolder(parent.inflate(R.layout.match_row))
        else -> EmptyViewHolder(parent.inflate(R.layout.empty_card))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions with any other view type are left unbound.
        when (getItemViewType(position)) {
            HEADER -> {
                val item = items[position] as TimeHeaderItem
                val headerHolder = holder as HeaderViewHolder
                // is24HourFormat reads the user's clock setting on each bind, so the shown time
                // follows that setting.
                val kickOff = TodayUtils.calculateSameDayKickOff(
                    item.kickOffTime,
                    DateFormat.is24HourFormat(holder.itemView.context),
                    holder.itemView.resources
                )
                headerHolder.bind(kickOff, "Kick off time: $kickOff")
            }
            MATCH -> {
                val ctx = holder.itemView.context
                val item = items[position] as MatchItem
                val defaultColour = ContextCompat.getColor(ctx, R.color.default_text_color)
                val matchInPlayColour = ContextCompat.getColor(ctx, R.color.match_in_play)
                val matchAfterExtraTime = ctx.getString(R.string.match_status_ended_after_extra_time)
                val matchAfterPenalties = ctx.getString(R.string.match_status_ended_after_penalties)
                // Running matches are drawn in the in-play colour, and all others in the default
                // text colour.
                val colour = if (item.match.isRunning()) matchInPlayColour else defaultColour
                (holder as MatchRowViewHolder).bind(item.match, colour, matchClickListener, matchAfterExtraTime, matchAfterPenalties, item.competitionId)
            }
        }
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].viewType

    override fun clear(animation: Boolean) {
        super.clear(animation)
    }
}
