/*
 * Lists the user actions the choose-favorite-team screen can send, as one sealed hierarchy so a
 * `when` over an intent can cover every case.
 */
package com.cyreza.choosefavoriteteam.ui.model

sealed class ChooseFavoriteTeamIntent {
    data class OnSearchQueryChanged(val text: String) : ChooseFavoriteTeamIntent()
    data object OnResetClicked : ChooseFavoriteTeamIntent()
    data object OnCancelClicked : ChooseFavoriteTeamIntent()
    data object OnContinueClicked : ChooseFavoriteTeamIntent()
    data object OnMessageUsClicked : ChooseFavoriteTeamIntent()
    data object OnResumeChooseFavoriteTeamPage : ChooseFavoriteTeamIntent()
    data object ExploreSeasonalViewClicked: ChooseFavoriteTeamIntent()
    /**
     * Both fields default to null, so this intent can carry a team model, only a uuid, or neither.
     */
    data class SetChosenTeam(val team: ChooseFavoriteTeamUiModel? = null, val uuid: String? = null) : ChooseFavoriteTeamIntent()
}
