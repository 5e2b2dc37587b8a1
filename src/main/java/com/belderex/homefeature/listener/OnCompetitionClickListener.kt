/*
 * Callbacks from competition rows; only clicks must be handled, while reorder and favorite
 * callbacks default to doing nothing.
 */
package com.belderex.homefeature.listener

import com.belderex.models.coredata.Competition

interface OnCompetitionClickListener {
    fun onCompetitionClicked(competition: Competition)
    fun onCompetitionsReordered(list: List<Competition>) {}
    fun toggleFavoriteCompetition(competition: Competition) {}
}
