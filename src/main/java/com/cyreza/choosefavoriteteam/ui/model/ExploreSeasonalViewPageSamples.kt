package com.cyreza.choosefavoriteteam.ui.model

import androidx.compose.runtime.Composable

/** Sample content showing the explore seasonal view page for a fixed team. */
@Suppress("unused")
object ExploreSeasonalViewPageSamples {
    @Composable
    fun content() {
        // Leaves color, type and relevanceScore at their defaults. teamId is numeric, so
        // `toDataModel()` would keep it as 7612.
        ExploreSeasonalViewPage(
            ChooseFavoriteTeamUiModel(
                teamUuid = "7612",
                teamId = "7612",
                teamName = "Bayern",
                state = FavoriteTeamState.ENABLED,
                alternativeNames = emptyList(),
            ),
        )
    }
}
