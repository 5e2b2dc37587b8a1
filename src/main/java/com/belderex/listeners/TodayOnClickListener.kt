package com.belderex.listeners

/** A tap on a competition header of the old day lists. */
interface TodayOnClickListener {
    fun onCompetitionClicked(competitionId: Int)
}
