/*
 * Holds what a match status shows: display mode, score, subtitle text or resource, progress, emoji
 * and live colour flags.
 */
package com.cyreza.core.match.ui.model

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
