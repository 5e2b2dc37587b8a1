/*
 * Holds the strings a substitution ticker row shows for the incoming and outgoing player, plus a
 * divider flag.
 */
package com.cyreza.core.match.ui.model.ticker

data class TickerEntrySubstitutionUiState(
    val tickerType: String,
    val id: String,
    val playerInName: String,
    val playerInSubtitle: String,
    val playerInImage: String,
    val playerOutName: String,
    val playerOutSubtitle: String,
    val playerOutImage: String,
    val showDivider: Boolean
)
