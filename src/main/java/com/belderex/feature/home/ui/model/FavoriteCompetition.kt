/*
 * Mutable holder for a competition's name, round, display colour and id.
 */
package com.belderex.feature.home.ui.model

import androidx.compose.ui.graphics.Color

data class FavoriteCompetition(
    var competitionName: String,
    var round: String,
    var color: Color,
    var competitionId: Int
)
