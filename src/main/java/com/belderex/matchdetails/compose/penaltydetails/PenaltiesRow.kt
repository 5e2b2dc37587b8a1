/*
 * Builds the penalty-shootout row for the match details screen from the view model's collected
 * page state. It splits the penalty highlights into home and away shot lists and formats the
 * shootout score and its colour. Everything is then handed to PenaltyRowContent, and the small
 * State extensions just read the current snapshot value.
 */
package com.belderex.matchdetails.compose.penaltydetails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belderex.core.a_newstructure.domain.model.MatchHighlightDomainModel
import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel
import com.belderex.core.intOrNegativeOne
import com.belderex.matchdetails.ui.model.MatchDetailsPageUiState
import com.belderex.matchdetails.view_models.MatchDetailsViewModel
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import timber.log.Timber

@Composable
fun PenaltiesRow(
    model: MatchDetailsViewModel = hiltViewModel(),
    isLastEventHighlighted: Boolean,
) {
    val state = model.pageStateFlow.collectAsStateWithLifecycle()

    // Keyed on the current page-state value, so a fresh split is derived whenever the collected
    // state changes and reused across recompositions otherwise.
    val penaltiesSplitState = remember(state.unwrapPageState()) { derivedStateOf { state.splitPenaltyShots() } }
    val splitPenaltyData = penaltiesSplitState.unwrapPenaltyPair()

    val pageState = state.unwrapPageState()
    // A missing match or missing penalty count falls back to 0, giving "0 : 0".
    val homePenaltyScore = pageState.match?.homeTeamPenalties ?: 0
    val awayPenaltyScore = pageState.match?.awayTeamPenalties ?: 0
    val scoreText = "$homePenaltyScore : $awayPenaltyScore"
    val isPenalties = pageState.match?.status == UniversalDomainModel.Match.Companion.State.PENALTIES.value
    // The score is drawn in the error colour while the match reports itself running, and a
    // finished or absent match uses the primary text colour.
    val textColor = if (pageState.match?.isRunning() == true) {
        CyreZaTheme.colors.errorColor
    } else {
        CyreZaTheme.colors.textPrimary
    }

    PenaltyRowContent(
        Modifier, splitPenaltyData, scoreText, isLastEventHighlighted, textColor, isPenalties
    )
}

private fun State<MatchDetailsPageUiState>.unwrapPageState(): MatchDetailsPageUiState =
    this.value

private fun State<MatchDetailsPageUiState>.splitPenaltyShots(): Pair<List<PenaltyShotData>, List<PenaltyShotData>> {
    val penaltyEvents: MutableList<MatchHighlightDomainModel> = mutableListOf()

    Timber.d("Teams Penalty Data: ${this.unwrapPageState().penalties?.penalties}")

    this.unwrapPageState().penalties?.penalties?.let { penaltyData ->
        for (element in penaltyData) {
            // Only highlights whose typeV2Qualifier equals 3 are kept; all others are dropped
            // before indexing.
            if (element.typeV2Qualifier == 3) {
                penaltyEvents.add(element)
            }
        }

        Timber.d("Penalties: $penaltyEvents")

        // Indices refer to the filtered list, so with five kept events only index 4 gets
        // wasLastEvent = true. A shot is a goal only when its typeV2 is 1.
        val penaltyShots = penaltyEvents.mapIndexed { index, penalty ->
            PenaltyShotData(
                isGoal = penalty.typeV2 == 1,
                teamId = penalty.teamId.intOrNegativeOne(),
                minute = penalty.minute.intOrNegativeOne(),
                wasLastEvent = index == penaltyEvents.lastIndex
            )
        }

        val homePenaltyEvents: MutableList<PenaltyShotData> = mutableListOf()
        val awayPenaltyEvents: MutableList<PenaltyShotData> = mutableListOf()
        for (penalty in penaltyShots) {
            // Any shot whose team id does not match the home team id goes to the away list, so a
            // null match sends every shot there.
            if (penalty.teamId == this.unwrapPageState().match?.homeTeamId) {
                homePenaltyEvents.add(penalty)

            } else {
                awayPenaltyEvents.add(penalty)
            }
        }

        return homePenaltyEvents to awayPenaltyEvents
    }
    // Absent penalty data yields two empty lists.
    return listOf<PenaltyShotData>() to listOf<PenaltyShotData>()
}

private fun State<Pair<List<PenaltyShotData>, List<PenaltyShotData>>>.unwrapPenaltyPair(): Pair<List<PenaltyShotData>, List<PenaltyShotData>> =
    this.value
