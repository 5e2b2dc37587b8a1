/*
 * Display state for a text ticker row; showDivider is the only var, so it can change after
 * construction.
 */
package com.cyreza.core.match.ui.model.ticker

data class TickerEntryTextUiState(
    val tickerType: String,
    val title: String,
    val text: String,
    var showDivider: Boolean,
    val timelineText: String,
    val id: String,
    val isWelcomeText: Boolean,
    val largeTitle: Boolean,
    val matchEventId: Int,
    val noPadding: Boolean
)
