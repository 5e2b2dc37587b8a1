/*
 * Holds three sample lambdas that render ExpandableCompetitionCard with a fixed Bundesliga round
 * state. The first is interactive and has a single sample match, while the other two have no
 * matches and stay collapsed or expanded. Only the first keeps state. Its expanded flag lives in
 * remember, is passed as the first constructor argument of CompetitionCardUIState, and flips when
 * the card reports a ToggleCompetitionCard intent, which recomposes the card with the new value.
 * The other two pass an intent handler that does nothing, so their expansion never changes.
 */
package com.cyreza.core.competition.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel
import com.belderex.core.universalist.ToggleCompetitionCard
import com.cyreza.core.universallist.ui.model.UniversalListIntent
import com.cyreza.core.competition.ui.model.CompetitionCardUIState
import com.cyreza.core.match.ui.model.AwayMatchTeam
import com.cyreza.core.match.ui.model.HomeMatchTeam
import com.cyreza.core.match.ui.model.MatchRowUIState

/**
 * Each member is a composable lambda held in a val of this object, so it is created once and the
 * same instance is reused wherever it is referenced.
 */
object `ComposableSingletons$ExpandableCompetitionCardKt` {

    /**
     * Card with one sample match that expands and collapses on a toggle intent.
     */
    val lambda1: @Composable () -> Unit = {
        var expanded by remember { mutableStateOf(false) }
        ExpandableCompetitionCard(
            CompetitionCardUIState(
                expanded,
                0,
                "Bundesliga",
                "12. Round",
                listOf(
                    MatchRowUIState(
                        HomeMatchTeam("Hello", 0, false),
                        AwayMatchTeam("Hello", 0, false),
                        UniversalDomainModel.Match(
                            1565L, "Sample Name A", 4, 0, 0, "Sample Name B", 2, 1305, 9272L,
                            8577L, 2793, 4812, false, false, false, false, "Round 10", 1744, 0, 2255, "Sample Name C",
                            emptyList(), 5193L, 0, 0,
                            homeTeamLogoUrl = "",
                            awayTeamLogoUrl = ""
                        )
                    )
                ),
                "",
                0,
                hasMatches = true
            ),
            { intent: UniversalListIntent ->
                if (intent is ToggleCompetitionCard) {
                    // Writing through the delegated state triggers recomposition, and any other
                    // intent type is ignored. For example, starting from false, the first toggle
                    // sets true and the card shows its one match, and a second toggle sets it back
                    // to false.
                    expanded = !expanded
                }
            }
        )
    }

    /**
     * Collapsed card without matches.
     */
    val lambda2: @Composable () -> Unit = {
        ExpandableCompetitionCard(
            CompetitionCardUIState(
                false,
                0,
                "Bundesliga",
                "12. Round",
                emptyList(),
                "",
                0,
                hasMatches = false
            ),
            { _: UniversalListIntent -> }
        )
    }

    /**
     * Expanded card without matches.
     */
    val lambda3: @Composable () -> Unit = {
        ExpandableCompetitionCard(
            CompetitionCardUIState(
                true,
                0,
                "Bundesliga",
                "12. Round",
                emptyList(),
                "",
                0,
                hasMatches = false
            ),
            { _: UniversalListIntent -> }
        )
    }
}
