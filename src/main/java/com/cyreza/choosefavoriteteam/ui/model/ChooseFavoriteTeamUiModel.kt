/*
 * Holds one team as the screen shows it; teamId is kept as a String, and teamColor may be null or
 * empty.
 */
package com.cyreza.choosefavoriteteam.ui.model

data class ChooseFavoriteTeamUiModel(
    val teamUuid: String,
    val teamId: String,
    val teamColor: String? = "",
    val teamName: String,
    val state: FavoriteTeamState,
    val alternativeNames: List<String>,
    val teamNameWithoutType: String = "",
    val type: String = "",
    val relevanceScore: Int = 0,
)
