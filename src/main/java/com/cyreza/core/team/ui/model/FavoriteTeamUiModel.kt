/*
 * Holds the display fields for one favorite team, color included.
 */
package com.cyreza.core.team.ui.model

import androidx.compose.ui.graphics.Color

data class FavoriteTeamUiModel(
    val teamUuid: String,
    val teamId: Int,
    val teamColor: Color,
    val teamName: String,
)
