package com.belderex.homefeature.adapters

import com.belderex.models.TodayCompetitionV2

/**
 * Implemented by the old day lists (HomeFavouritesFragment, SingleDayMatchesFragment): a
 * competition card was collapsed or expanded, one at a time or all at once.
 */
interface SingleDayListener {
    fun trackAllCompetitionCollapse(isCollapsing: Boolean, isFavorite: Boolean)

    fun toggleCompetitionCollapse(
        competition: TodayCompetitionV2,
        competitionId: Int,
        matchSize: Int,
        isCollapsing: Boolean,
        headerPosition: Int,
        isFavorite: Boolean
    )
}
