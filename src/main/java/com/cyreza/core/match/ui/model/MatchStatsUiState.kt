package com.cyreza.core.match.ui.model

/** The statistics of one match, one [MatchStatUiState] per row; null leaves the card empty. */
data class MatchStatsUiState(val statistics: List<MatchStatUiState>?)
