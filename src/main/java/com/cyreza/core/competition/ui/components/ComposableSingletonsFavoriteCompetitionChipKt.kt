/*
 * Supplies three sample chips built from CompetitionCardUIState with only id, name, round and
 * color set, so every other field takes its default. They differ in name and color, and all share
 * competitionId 35. Only the third passes onClick, an empty lambda, while the first two compile
 * without it and so use the default that FavoriteCompetitionChip declares.
 */
package com.cyreza.core.competition.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.cyreza.core.competition.ui.model.CompetitionCardUIState

/**
 * Each val is initialized once with the object, so every reference gets the same lambda instance.
 */
object `ComposableSingletons$FavoriteCompetitionChipKt` {

    /**
     * Bundesliga chip without click handler.
     */
    val lambda1: @Composable () -> Unit = {
        FavoriteCompetitionChip(
            competition = CompetitionCardUIState(
                competitionId = 35,
                competitionName = "Bundesliga",
                roundName = "12. Round",
                color = Color(0xFF1F1F1F)
            )
        )
    }

    /**
     * European CF chip without click handler.
     */
    val lambda2: @Composable () -> Unit = {
        FavoriteCompetitionChip(
            competition = CompetitionCardUIState(
                competitionId = 35,
                competitionName = "European CF",
                roundName = "12. Round",
                color = Color(0xFFC61D23)
            )
        )
    }

    /**
     * Premier League chip with an empty click handler.
     */
    val lambda3: @Composable () -> Unit = {
        FavoriteCompetitionChip(
            competition = CompetitionCardUIState(
                competitionId = 35,
                competitionName = "Premier League",
                roundName = "12. Round",
                color = Color(0xFF3D195B)
            ),
            onClick = {}
        )
    }
}
