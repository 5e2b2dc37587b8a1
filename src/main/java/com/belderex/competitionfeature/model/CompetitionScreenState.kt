/*
 * Holds the whole competition screen state as one immutable value, including which sections exist,
 * the pages with a start index, and a nested state per sub-screen.
 */
package com.belderex.competitionfeature.model

/**
 * Defaults mean nothing is loaded: id -1, empty name, no sections or pages; news and highlights
 * reuse one state type.
 */
data class CompetitionScreenState(
    val competitionAvailable: Boolean = false,
    val competitionId: Int = -1,
    val competitionName: String = "",
    val hasTable: Boolean = false,
    val hasScorers: Boolean = false,
    val hasNews: Boolean = false,
    val hasVideos: Boolean = false,
    val pages: List<CompetitionPage> = emptyList(),
    val initialPage: Int = 0,

    val newsScreenState: CompetitionNewsScreenState = CompetitionNewsScreenState(),
    val highlightsScreenState: CompetitionNewsScreenState = CompetitionNewsScreenState(),
    val scorersScreenState: ScorersScreenUiState = ScorersScreenUiState(),
    val tableScreenState: TablesScreenUiState = TablesScreenUiState()
)
