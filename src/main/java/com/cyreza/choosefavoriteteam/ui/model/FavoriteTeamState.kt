package com.cyreza.choosefavoriteteam.ui.model

/**
 * A team chip is ENABLED while nothing is chosen, SELECTED when it is the chosen team and
 * DISABLED when another team is chosen.
 */
enum class FavoriteTeamState {
    ENABLED,
    SELECTED,
    DISABLED,
}
