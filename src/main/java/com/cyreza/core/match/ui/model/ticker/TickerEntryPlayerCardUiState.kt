package com.cyreza.core.match.ui.model.ticker

/**
 * A ticker card entry for one player: image, name, team and the card type code (4, 5, 6 pick the
 * card icon), with a divider under the row when [showDivider].
 */
data class TickerEntryPlayerCardUiState(
    val image: String,
    val name: String,
    val team: String,
    val card: Int,
    val showDivider: Boolean,
)
