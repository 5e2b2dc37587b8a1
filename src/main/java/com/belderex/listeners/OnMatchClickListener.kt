package com.belderex.listeners

import com.belderex.models.Match

/** A tap on a match row of the old day lists. */
interface OnMatchClickListener {
    fun onMatchClicked(match: Match?, competitionId: Int)
}
