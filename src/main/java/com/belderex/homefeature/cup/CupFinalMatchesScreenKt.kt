/*
 * Renders the cup round-matches screen by combining two view models. The competition view model
 * supplies the selected competition id and premium status, and it handles user intents. The rounds
 * view model supplies loading state, the refresh interval, the round title and the filtered rounds
 * data. That data is flattened into matches, mapped to UI models and passed with the rest of the
 * state into MatchesScreen. The list appears only when the selected competition id is not -1.
 * Refreshes come from a repeating timer, the app-bar refresh button and intents raised by
 * MatchesScreen.
 */
package com.belderex.homefeature.cup

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belderex.competitionfeature.compose.MatchesScreen
import com.belderex.competitionfeature.compose.RoundsPickerAction
import com.belderex.competitionfeature.model.MatchesScreenUIState
import com.belderex.competitionfeature.view_models.CompetitionScreenViewModel
import com.belderex.competitionfeature.view_models.RoundsViewModel
import com.belderex.core.R
import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel
import com.belderex.core.a_newstructure.domain.model.universallist.UniversalWrapperDomainModel
import com.belderex.core.base.util.DataResource
import com.belderex.ui.appbar.CyreZaAppBar
import com.belderex.ui.basics.ComposeLifecycle
import com.belderex.ui.composition_locals.LocalNavController
import com.belderex.ui.composition_locals.LocalTooltipPosition
import com.cyreza.core.ui.components.InfiniteTimer
import com.cyreza.core.universallist.old_universal_list.RefreshAction
import kotlinx.coroutines.launch

@Composable
fun CupFinalMatchesScreen(
    initialRound: Int = -1,
    title: String = "",
    competitionViewModel: CompetitionScreenViewModel = hiltViewModel(),
    viewModel: RoundsViewModel = hiltViewModel()
) {
    // With Unit as the key this runs once per entry into composition. It passes -1, the same value
    // that keeps MatchesScreen hidden below.
    LaunchedEffect(Unit) {
        competitionViewModel.selectCompetition(-1)
    }

    val isLoading = viewModel.loadingFlow.collectAsStateWithLifecycle(false)
    val refreshTime = viewModel.refreshTime.collectAsStateWithLifecycle()
    // This is a periodic non-forced refresh, spaced by the interval the rounds view model
    // currently exposes.
    InfiniteTimer(intervalSeconds = refreshTime.value) {
        viewModel.refresh(false)
    }
    val competitionId = competitionViewModel.selectedCompetitionIdState.collectAsStateWithLifecycle()
    // This is assigned on every recomposition, not once. The same key string serves as the
    // analytics screen name and the MatchesScreen state name.
    viewModel.competitionKey = "cup_round_matches"
    // On each resume a page impression is logged. The competition id and round are read directly
    // from the view models at that moment, not from the collected State values.
    ComposeLifecycle(
        onResume = {
            competitionViewModel.analytics.logPageImpression(
                screenName = "cup_round_matches",
                origin = competitionViewModel.analytics.getPreviousOrigin(),
                competitionId = competitionViewModel.selectedCompetitionIdState.value,
                roundNumber = viewModel.currentRound
            )
        }
    )
    val premiumStatus = competitionViewModel.premiumStatus.collectAsStateWithLifecycle()
    val currentRoundTitle = viewModel.secondaryTitleFlow.collectAsStateWithLifecycle("")
    val items = viewModel.filteredRoundsAndMatches.collectAsStateWithLifecycle()
    val data = items.value?.data
    // Keyed on the premium status State object itself, not on its current value
    val flattenedMatches = remember(data, premiumStatus) {
        // When data is null, matches stays null and orEmpty below turns the result into an empty
        // list. MatchesScreen therefore always receives a non-null list.
        val matches = data
            ?.let {
                viewModel.flattenMatches.flattenMatches(
                    it as List<UniversalDomainModel>,
                    competitionId.value,
                    true,
                    "competition_matches",
                )
            }
        // Flattening and mapping both use the screen id competition_matches, while analytics and
        // UI state use cup_round_matches.
        return@remember matches?.let {
            viewModel.mapper.mapToUiModels(
                it,
                screenId = "competition_matches",
            )
        }.orEmpty()
    }
    val coroutineScope = rememberCoroutineScope()
    val navigator = LocalNavController.current.navController
    val topBar = @Composable {
        Column(modifier = Modifier.fillMaxWidth()) {
            CyreZaAppBar(
                navigator,
                stringResource(R.string.cup_final_matches_title),
                actions = {
                    val tooltipPositions = LocalTooltipPosition.current
                    RoundsPickerAction(
                        modifier = Modifier.onGloballyPositioned {
                            // onGloballyPositioned fires again whenever the picker's layout
                            // changes. Each time, a coroutine is launched to store the new bounds
                            // under the rounds tooltip key.
                            coroutineScope.launch {
                                tooltipPositions.updatePosition("rounds", it)
                            }
                        },
                        onClick = {
                            competitionViewModel.openRoundsPicker(analyticsOrigin = "rounds_calendar")
                        }
                    )
                    RefreshAction(isLoading.value) {
                        // This is a forced refresh, unlike the timer's refresh(false).
                        viewModel.refresh(true)
                    }
                },
                showBackButton = true,
            )
        }
    }

    Scaffold(
        topBar = topBar
    ) {
        Box(
            modifier = Modifier
                .padding(it)
                .fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // This shadows the outer State with its current value, so the check and the
            // MatchesScreen state use a single read.
            val competitionId = competitionId.value
            // While the id is -1, the Box stays empty under the app bar.
            if (competitionId != -1) {
                // List intents go through competitionViewModel.handleIntent. When it requests a
                // refresh, the rounds view model refreshes with the given forced flag and source,
                // using "refresh" when the source is null. The resource is an unchecked cast of
                // the collected rounds value.
                MatchesScreen(
                    state = MatchesScreenUIState(
                        competitionId = competitionId,
                        initialRound = initialRound,
                        showMatchGroupHeader = false,
                        screenName = "cup_round_matches",
                        listItems = flattenedMatches,
                        resource = items.value as DataResource<UniversalWrapperDomainModel>?,
                        currentRoundTitle = currentRoundTitle.value,
                        isRefreshing = isLoading.value,
                        refreshTime = refreshTime.value
                    ),
                    onAction = { intent ->
                        competitionViewModel.handleIntent(intent = intent, screenName = "cup_round_matches") { isForced, source ->
                            viewModel.refresh(isForced, source ?: "refresh")
                        }
                    },
                    viewModel = viewModel
                )
            }
        }
    }
}
