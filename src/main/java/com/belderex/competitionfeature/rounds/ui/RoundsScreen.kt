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
    val currentIndex = viewModel.currentRoundFlow.collectAsStateWithLifecycle()
    val roundDetails = viewModel.roundDetails.collectAsStateWithLifecycle()
    val selectableRounds = viewModel.selectableRounds.collectAsStateWithLifecycle()

    // Remembered without keys, so this lambda keeps the controller and view model from the first
    // composition.
    val onBack: () -> Unit = remember {
        {
            viewModel.analytics.setPreviousOrigin("go_back")
            controller.a0()
        }
    }

    val onRoundSelected: (Int) -> Unit = remember {
        { index: Int ->
            scope.launch {
                // The index is handed to the view model first and a0 runs only after that call
                // returns; leaving the composition cancels this scope and skips a0.
                viewModel.onRoundSelected(index)
                controller.a0()
            }
        }
    }

    val onSwipeRefresh: () -> Unit = remember {
        {
            viewModel.loadRounds(false)
        }
    }

    val trackScreenAnalytics: () -> Unit = remember(viewModel) {
        {
            // The selected round is read when the callback runs, so each resume reports the round
            // current at that moment.
            viewModel.analytics.trackScreenView(
                name = "rounds",
                previousOrigin = viewModel.analytics.previousOrigin,
                currentRound = viewModel.selectedRoundFlow.value
            )
        }
    }

    ComposeLifecycle(onResume = trackScreenAnalytics)

    // Null and Loading values leave the stored resource untouched, so during a reload the content
    // still gets the last finished result next to the loading one.
    LaunchedEffect(dataResourceFlow.value) {
        dataResourceFlow.value?.let { resource ->
            if (resource !is DataResource.Loading) {
                selectedFilterResource.value = resource
            }
        }
    }

    RoundsScreenContent(
        dataResource = dataResourceFlow.value,
        selectedFilterResource = selectedFilterResource.value,
        onBack = onBack,
        roundIndex = roundIndex.value ?: -1,
        currentIndex = currentIndex.value ?: -1,
        rounds = roundDetails.value,
        selectableRounds = selectableRounds.value,
        onRoundSelected = onRoundSelected,
        onSwipeRefresh = onSwipeRefresh
    )
}
