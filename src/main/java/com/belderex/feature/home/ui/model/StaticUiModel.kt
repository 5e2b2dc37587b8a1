/*
 * Holds the favourite competitions, which may contain nulls, alongside the time-frame dates.
 */
package com.belderex.feature.home.ui.model

data class StaticUiModel (
    val favouriteCompetitions: List<CompetitionUiModel?>,
    val dates: List<TimeFrameUiModel>
)
