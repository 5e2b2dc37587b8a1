/*
 * Shows a list of rounds and keeps one of them marked selected. createList turns rounds into
 * RoundItem rows, and the init block copies them into the base adapter's list. Each bound row's
 * click handler moves the selected flag, remembers the new position and then passes the click to
 * the outer listener.
 */
package com.belderex.competitionfeature.adapters

import android.view.ViewGroup

import com.belderex.competitionfeature.R
import com.belderex.competitionfeature.interfaces.OnRoundsClickListener
import com.belderex.competitionfeature.view_holders.RoundsRowViewHolder
import com.belderex.core.CyreZaSimpleAdapter
import com.belderex.core.util.CompetitionUtils
import com.belderex.core.util.ui.inflate
import com.belderex.models.Round

class RoundsAdapter(
    items: List<RoundItem>,
    private val listener: OnRoundsClickListener
) : CyreZaSimpleAdapter<RoundsAdapter.RoundItem, RoundsRowViewHolder>() {

    /**
     * Starts at the last row, or -1 for an empty list, until a bound row carrying the selected
     * flag overwrites it.
     */
    private var selectedRoundPosition = items.lastIndex

    init {
        this@RoundsAdapter.items.run {
            clear()
            addAll(items)
        }
    }

    data class RoundItem(
        val round: Round,
        val roundDates: String,
        var isCurrentRound: Boolean,
        var isSelectedRound: Boolean,
        val selectable: Boolean
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoundsRowViewHolder =
        RoundsRowViewHolder(parent.inflate(R.layout.rounds_row))

    override fun onBindViewHolder(holder: RoundsRowViewHolder, position: Int) {
        this@RoundsAdapter.items[position].let { item ->
            if (item.isSelectedRound) selectedRoundPosition = position
            holder.bind(
                item.round,
                item.roundDates,
                item.isSelectedRound,
                item.isCurrentRound,
                item.selectable,
                object : OnRoundsClickListener {
                    override fun onRoundClicked(roundNumber: Int) {
                        // Round numbers are one-based, so roundNumber 3 maps to position 2; a
                        // roundNumber of 0 or less gives a negative position and leaves the
                        // selection unchanged.
                        if (roundNumber - 1 != selectedRoundPosition) { // Check if the current card not the selected.
                            (roundNumber - 1)
                                .takeIf { it >= 0 }
                                ?.run {
                                    this@RoundsAdapter.items.getOrNull(selectedRoundPosition)?.isSelectedRound = false
                                    this@RoundsAdapter.items[this].isSelectedRound = true
                                    selectedRoundPosition = this
                                }
                        }
                        // The outer listener is told of every click, including one on the already
                        // selected round.
                        listener.onRoundClicked(roundNumber)
                    }
                })
        }
    }

    companion object {
        /**
         * A selectedRound of -1 means none was chosen, so the current round is selected: with
         * currentRound 3 the row at index 2 is marked. selectable holds for the first
         * selectableRounds rows.
         */
        fun createList(items: List<Round>, selectedRound: Int, currentRound: Int, selectableRounds: Int): List<RoundItem> {
            return items.mapIndexed { index, round ->
                RoundItem(
                    round,
                    CompetitionUtils.formatRoundDates(round.start, round.end),
                    isCurrentRound = index + 1 == currentRound,
                    isSelectedRound = if (selectedRound == -1) index == currentRound - 1 else index == selectedRound - 1,
                    selectable =  index < selectableRounds
                )
            }
        }
    }
}
