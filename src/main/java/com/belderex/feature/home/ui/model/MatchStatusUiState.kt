package com.belderex.feature.home.ui.model

/**
 * Immutable snapshot for derived status-related display properties.
 */
data class MatchStatusUiState(
    val displayMode: MatchStatusDisplayMode,
    val liveScoreColor: Boolean,
    val liveSubtitleColor: Boolean,
    val score: String,
    val liveBackgroundColor: Boolean,
    val subtitle: String,
    val subtitleRes: Int,
    val progress: Float,
    val emoji: String,
)
