package com.cyreza.core.competition.ui.model

/**
 * teams is nullable, so null is a separate state from an empty list.
 */
data class CompetitionUiModel(
    val id: Int,
    val name: String,
    val teams: List<TeamCompetitionDB>?
)
