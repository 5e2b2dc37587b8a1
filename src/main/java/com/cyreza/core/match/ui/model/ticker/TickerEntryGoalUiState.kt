/*
 * Holds the display data for one goal ticker entry. Its two scores and teamId make the list item's
 * key, and isTemp decides whether a seen intent is sent.
 */
package com.cyreza.core.match.ui.model.ticker

data class TickerEntryGoalUiState(
    val tickerType: String,
    val primaryColor: String,
    val secondaryColor: String,
    val patternColor: String?,
    val isHomeEvent: Boolean,
    val teamId: Int,
    val team1Score: Int,
    val team2Score: Int,
    val teamName: String,
    val showDivider: Boolean,
    val hasTopPadding: Boolean,
    val isTemp: Boolean,
    val tickerItemsPopIn: Boolean = false,
)
