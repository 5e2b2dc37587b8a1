/*
 * Shows the rounds-and-matches screen. It gets its view model from Hilt, scoped to the given back
 * stack entry, and passes lifecycle-aware collected state and callbacks to RoundsScreenContent. A
 * separate remembered state keeps the previous result visible while a reload is in progress.
 * Choosing a round hands the index to the view model and then pops back. Done sets the analytics
 * origin and pops back, and a page impression is logged on every resume.
 */
package com.belderex.competitionfeature.rounds.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

import com.belderex.competitionfeature.view_models.RoundsViewModel
import com.belderex.core.a_newstructure.domain.model.universallist.UniversalWrapperDomainModel
import com.belderex.core.base.util.DataResource
import com.belderex.ui.basics.ComposeLifecycle
import com.belderex.ui.composition_locals.LocalNavigationController

import kotlinx.coroutines.launch

@Composable
fun RoundsScreen(entry: NavBackStackEntry) {
    val controller: NavController = LocalNavigationController.current.navController

    // Passing the entry ties the view model to that back stack entry, so it lasts as long as the
    // entry and not just the composition.
    val viewModel: RoundsViewModel = hiltViewModel(entry)

    val scope = rememberCoroutineScope()

    // observe flows
    val dataResourceFlow =
        viewModel.roundsAndMatches.collectAsStateWithLifecycle()
    // keeps the last resource that is not in the loading state
    val selectedFilterResource: MutableState<DataResource<UniversalWrapperDomainModel>?> = remember {
        mutableStateOf(
            null
        )
    }
    val roundIndex = viewModel.roundIndex.collectAsStateWithLifecycle()
    val currentIndex = viewModel.finalCurrentRound.collectAsStateWithLifecycle()
    val roundDetails = viewModel.roundDetails.collectAsStateWithLifecycle()
    val selectableRounds = viewModel.selectableRounds.collectAsStateWithLifecycle()

    val onBack: () -> Unit = remember {
        {
            // The origin is written before popBackStack, so it is already set when the back
            // navigation happens.
            viewModel.analytics.previousOrigin = "go_back"
            controller.popBackStack()
        }
    }

    val onRoundSelected: (Int) -> Unit = remember {
        { index: Int ->
            scope.launch {
                // The index is handed to the view model first and popBackStack runs only after that
                // call returns; leaving the composition cancels this scope and skips popBackStack.
                viewModel.onRoundsSelected(index)
                controller.popBackStack()
            }
        }
    }

    val onSwipeRefresh: () -> Unit = remember {
        {
            // The same refresh(false) call also serves as the data error action.
            viewModel.refresh(false)
        }
    }

    // The lambda reads previousOrigin and currentRound each time it runs, so every resume logs the
    // values current at that moment.
    val trackScreenAnalytics: () -> Unit = remember(viewModel) {
        {
            viewModel.analytics.logPageImpression(
                screenName = "rounds",
                origin = viewModel.analytics.previousOrigin,
                roundNumber = viewModel.currentRound
            )
        }
    }

    ComposeLifecycle(onResume = trackScreenAnalytics)

    // This restarts on each new flow value and skips null and Loading, so Success followed by
    // Loading leaves Success in selectedFilterResource.
    LaunchedEffect(dataResourceFlow.value) {
        dataResourceFlow.value?.let { resource ->
            if (resource !is DataResource.Loading) {
                selectedFilterResource.value = resource
            }
        }
    }

    RoundsScreenContent(
        initialResource = selectedFilterResource.value,
        dataResource = dataResourceFlow.value,
        onDoneClicked = onBack,
        currentRoundIndex = roundIndex.value ?: -1,
        nextRoundIndex = currentIndex.value ?: -1,
        roundsList = roundDetails.value,
        pastCount = selectableRounds.value,
        onRoundsSelected = onRoundSelected,
        onDataErrorAction = onSwipeRefresh
    )
}
