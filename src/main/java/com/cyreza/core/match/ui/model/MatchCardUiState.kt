/*
 * Holds one match card's display data: kick-off time, competition and group labels, round order
 * and match rows.
 */
package com.cyreza.core.match.ui.model

data class MatchCardUiState(
    val kickOff: Long,
    val competitionId: Int,
    val groupText: String,
    val showGroup: Boolean,
    val trailingText: String,
    val roundOrder: Int,
    val groupNumber: Int,
    val screenName: String,
    val matches: List<MatchRowUIState>,
)
