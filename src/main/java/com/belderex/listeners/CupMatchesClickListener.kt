package com.belderex.listeners

/** A tap on a cup group or round card of the old cup lists. */
interface CupMatchesClickListener {
    fun onCupGroupClicked(group: Int, roundId: Int, roundName: String, isFinale: Boolean, isExtended: Boolean)
}
