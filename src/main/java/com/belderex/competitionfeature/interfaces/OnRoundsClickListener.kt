package com.belderex.competitionfeature.interfaces

/**
 * Told which round (1-based) was picked in the round list.
 */
interface OnRoundsClickListener {
    fun onRoundClicked(roundNumber: Int)
}
