/*
 * Holds one punishment row's team, points and divider flag for display.
 */
package com.cyreza.core.competition.ui.model

data class PunishmentCardUiState(
    val id: Int,
    val teamName: String,
    val points: Int,
    val showDivider: Boolean

)
