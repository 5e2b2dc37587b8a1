/*
 * Shows one competition's matches as rows. The given list is added to the base adapter's items
 * once, at construction. Each bind picks the text colour from the match's running state and passes
 * it, the two end-status strings and the competition id to MatchRowViewHolder.
 */
package com.belderex.adapters

import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.belderex.R
import com.belderex.core.CyreZaSimpleAdapter
import com.belderex.core.models.Match
import com.belderex.core.util.ui.inflate
import com.belderex.listeners.OnMatchClickListener
import com.belderex.view_holders.MatchRowViewHolder

/** The match rows of one competition's card; running matches take the in-play colour. */
class MatchAdapter(
    match: List<Match>,
    context: Context,
    private val listener: OnMatchClickListener,
    private val competitionId: Int,
) : CyreZaSimpleAdapter<Match, MatchRowViewHolder>() {

    /**
     * The colours and strings are resolved once from the constructor's context, so the rows keep
     * the theme and language in force at construction.
     */
    private val defaultColour = ContextCompat.getColor(context, R.color.default_text_color)
    private val matchInPlayColour = ContextCompat.getColor(context, R.color.match_in_play)
    private val matchAfterExtraTime = context.getString(R.string.match_status_ended_after_extra_time)
    private val matchAfterPenalties = context.getString(R.string.match_status_ended_after_penalties)

    init {
        items.addAll(match)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatchRowViewHolder =
        MatchRowViewHolder(parent.inflate(R.layout.match_row))

    override fun onBindViewHolder(holder: MatchRowViewHolder, position: Int) {
        val match = items[position]
        // A match whose isRunning() is true gets the in-play colour, and any other match gets the
        // default colour.
        val colour = if (match.isRunning()) matchInPlayColour else defaultColour
        holder.bind(match, colour, listener, matchAfterExtraTime, matchAfterPenalties, competitionId)
    }
}
