/*
 * Renders MatchesCard with a fixed sample state that holds one match row, and passes handleIntent
 * as its intent callback so the card can be shown without real data.
 */
package com.cyreza.core.match.ui.components

import androidx.compose.runtime.Composable
import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel
import com.cyreza.core.universallist.ui.model.UniversalListIntent
import com.cyreza.core.match.ui.model.AwayMatchTeam
import com.cyreza.core.match.ui.model.HomeMatchTeam
import com.cyreza.core.match.ui.model.MatchCardUiState
import com.cyreza.core.match.ui.model.MatchRowUIState

internal object MatchesCardPreview {

    /**
     * Fits the callback shape that MatchesCard takes and does nothing, so taps in the preview have
     * no effect.
     */
    fun handleIntent(universalListIntent: UniversalListIntent) {
        // Intents are ignored here.
    }

    @Composable
    fun renderPreview() {
        // The first eight arguments are positional and depend on the MatchCardUiState constructor
        // order, so reordering that constructor could shift values between slots of the same type.
        // The match start is 24 * 60 * 60 * 1000 = 86,400,000 ms, one day, after the current time,
        // so it lies one day ahead whenever the preview is built.
        val matchCardUiState = MatchCardUiState(
            System.currentTimeMillis(),
            1,
            "",
            false,
            "",
            -1,
            0,
            "Matches",
            listOf(
                MatchRowUIState(
                    homeTeam = HomeMatchTeam("Real Madrid", 7, false),
                    awayTeam = AwayMatchTeam("Barcelona", 8, false),
                    match = UniversalDomainModel.Match(
                        4L,
                        "Real Madrid",
                        0,
                        7,
                        8,
                        "Barcelona",
                        0,
                        0,
                        0L,
                        System.currentTimeMillis() + 24 * 60 * 60 * 1000,
                        0,
                        0,
                        true,
                        true,
                        true,
                        true,
                        "El Clasico",
                        12,
                        12,
                        2,
                        "La Liga",
                        listOf("ES"),
                        homeScore = 0,
                        awayScore = 0,
                        key = "match_4",
                        subtitle = null,
                        description = ""
                    )
                )
            )
        )
        MatchesCard(matchCardUiState, MatchesCardPreview::handleIntent)
    }
}
