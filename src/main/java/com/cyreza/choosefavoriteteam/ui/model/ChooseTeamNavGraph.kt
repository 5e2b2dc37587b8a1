package com.cyreza.choosefavoriteteam.ui.model

/** Destinations of the inner NavHost of the choose-favorite-team modal. */
sealed class ChooseTeamNavGraph(val route: String) {
    data object ChooseFavoriteTeam : ChooseTeamNavGraph("choose_favorite_team_page")
    data object ExploreSeasonalView : ChooseTeamNavGraph("explore_seasonal_view")
}
