package com.cyreza.core.match.ui.model.ticker

/**
 * A ticker goal entry for one player; [goalKind] and [goalDetail] pick the goal icon.
 */
data class TickerEntryPlayerGoalUiState(
    val playerImage: String,
    val playerName: String,
    val playerSubtitle: String,
    val goalKind: Int,
    val goalDetail: Int,
)
