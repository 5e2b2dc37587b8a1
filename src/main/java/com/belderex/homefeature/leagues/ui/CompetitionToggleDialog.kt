/*
 * Shows a dialog each time the view model reports that a competition was added to or removed from
 * favorites. A LaunchedEffect collects the view model's favoriteChangesFlow and writes three
 * remembered states: the competition, whether it was added, and visibility. Composition reads
 * those states to choose the title and message and render CyreZaDialog. Confirming passes the
 * favorite flag to the view model as 1 or 0. A single extra choice opens the competition's screen.
 */
package com.belderex.homefeature.leagues.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.belderex.core.FavoritesToggleAction
import com.belderex.core.R
import com.belderex.core.models.coredata.Competition
import com.belderex.homefeature.viewmodels.LeaguesViewModel
import com.belderex.navigation.ScreenRoutes
import com.belderex.ui.composition_locals.LocalNavigationController
import com.belderex.ui.model.MultiChoiceItem
import com.belderex.ui.navigation.CyreZaDialog

@Composable
fun CompetitionToggleDialog(
    model: LeaguesViewModel = hiltViewModel(),
    controller: NavController = LocalNavigationController.current.navController
) {
    // Starts hidden; it becomes true only when an event arrives and false again on dismiss.
    val visible = remember { mutableStateOf(false) }
    val favorite = remember { mutableStateOf(true) }
    val selectedCompetition = remember { mutableStateOf<Competition?>(null) }

    // The constant key starts collection once when this enters composition. Recomposition does not
    // restart it.
    LaunchedEffect("init") {
        model.favoriteChangesFlow.collect { (competition, action) ->
            selectedCompetition.setSelectedCompetitionState(competition)
            // Any action other than AddedToFavorites is treated as a removal.
            favorite.setFavoriteState(action == FavoritesToggleAction.AddedToFavorites)
            visible.setVisibleState(true)
        }
    }

    // Nothing is composed until the first event arrives. The selection is never reset to null, so
    // dismissing only hides the dialog through showDialog.
    selectedCompetition.getSelectedCompetition()?.let { competition ->
        val isVisible = visible.isVisible()
        val isFavorite = favorite.isFavorite()

        val title = if (isFavorite)
            stringResource(R.string.competition_added_to_favorites_title, competition.name)
        else
            stringResource(R.string.competition_removed_from_favorites_title, competition.name)

        val message = if (isFavorite)
            stringResource(R.string.competition_added_to_favorites_message)
        else
            stringResource(R.string.competition_removed_from_favorites_message)

        val navigate: () -> Unit = {
            controller.navigateToCompetition(competition)
        }

        val otherActions = listOf(
            MultiChoiceItem(stringResource(R.string.competition_open), navigate)
        )

        // Confirm reads the favorite flag when clicked, so an AddedToFavorites event leads to
        // toggleAllTeamsInCompetition(competition, 1). Cancel runs no code here.
        CyreZaDialog(
            showDialog = isVisible,
            dismissRequest = visible::dismiss,
            title = title,
            text = message,
            confirmText = stringResource(R.string.competition_toggle_confirm),
            cancelText = stringResource(R.string.competition_toggle_dismiss),
            onConfirm = { model.toggleFavorite(competition, favorite) },
            onCancel = {},
            choices = otherActions,
            onDismiss = visible::dismiss
        )
    }
}

/**
 * The route is built from the competition's id alone.
 */
private fun NavController.navigateToCompetition(competition: Competition) =
    navigate(ScreenRoutes.competitionRoute(competition.id))

private fun MutableState<Boolean>.isVisible() =
    value

private fun MutableState<Boolean>.dismiss() =
    setVisible(false)

private fun MutableState<Boolean>.isFavorite() =
    value

private fun MutableState<Boolean>.setFavoriteState(newValue: Boolean) =
    setFavorite(newValue)

private fun MutableState<Competition?>.getSelectedCompetition() =
    value

private fun MutableState<Competition?>.setSelectedCompetitionState(newValue: Competition?) =
    setSelectedCompetition(newValue)

private fun MutableState<Boolean>.setFavorite(newValue: Boolean) {
    value = newValue
}

private fun MutableState<Boolean>.setVisible(newValue: Boolean) {
    value = newValue
}

private fun MutableState<Competition?>.setSelectedCompetition(newValue: Competition?) {
    value = newValue
}

private fun MutableState<Boolean>.setVisibleState(newValue: Boolean) =
    setVisible(newValue)

private fun LeaguesViewModel.toggleFavorite(
    competition: Competition,
    value: MutableState<Boolean>
) {
    // Maps the flag to an integer: true gives 1, false gives 0.
    toggleAllTeamsInCompetition(competition, if (value.isFavorite()) 1 else 0)
}
