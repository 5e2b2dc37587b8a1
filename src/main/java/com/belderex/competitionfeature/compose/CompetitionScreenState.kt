/*
 * Holds the competition screen's state as one immutable value with defaults, so a default instance
 * means no competition: id -1, blank name and no pages.
 */
package com.belderex.competitionfeature.compose

data class CompetitionScreenState(
    val competitionAvailable: Boolean = false,
    val competitionId: Int = -1,
    val competitionName: String = "",
    val hasTable: Boolean = false,
    val hasScorers: Boolean = false,
    val hasNews: Boolean = false,
    val hasVideos: Boolean = false,
    val pages: List<Any> = listOf(),
    val initialPage: Int = 0,
    val newsScreenState: CompetitionNewsScreenState = CompetitionNewsScreenState(),
    val highlightsScreenState: CompetitionNewsScreenState = CompetitionNewsScreenState()
)
