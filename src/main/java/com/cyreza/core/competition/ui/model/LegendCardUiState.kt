package com.cyreza.core.competition.ui.model

/** The legend under a table: one entry per colour used in the table. */
data class LegendCardUiState(
    val details: List<LegendDetailUiState>,
)
