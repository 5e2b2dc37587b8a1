/*
 * Holds the whole screen state: the team list, the search text, the chosen team and the loading
 * and saved flags.
 */
package com.cyreza.choosefavoriteteam.ui.model

data class ChooseFavoriteTeamUiState(
    val teams: List<ChooseFavoriteTeamUiModel> = emptyList(),
    val searchQuery: String = "",
    val chosenTeam: ChooseFavoriteTeamUiModel? = null,
    val isLoading: Boolean = true,
    val hasSavedFavoriteTeam: Boolean = false
) {
    /**
     * For example, chosenTeam null with hasSavedFavoriteTeam true still gives true.
     */
    val isTeamSelected: Boolean get() = chosenTeam != null || hasSavedFavoriteTeam
}
