package com.belderex.homefeature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.belderex.homefeature.R
import com.belderex.homefeature.viewmodels.DebugSettingsViewModel
import com.belderex.ui.basics.SettingsListItem

/**
 * Passes isInBeta as true; favouriteAllCompetitions.value drives the switch and each toggle forwards the checked
 * value to setFavouriteAllCompetitions.
 */
internal fun FavouriteAllCompetitionsItem(
    model: DebugSettingsViewModel,
    favouriteAllCompetitions: State<Boolean>
): @Composable LazyItemScope.() -> Unit = {
    SettingsListItem(
        toggled = favouriteAllCompetitions.value,
        title = "Favourite All Competitions",
        icon = R.drawable.ic_favourite_all_competitions,
        onClick = { checked: Boolean ->
            model.setAllCompetitionsFavoured(checked)
        }
    )
}
