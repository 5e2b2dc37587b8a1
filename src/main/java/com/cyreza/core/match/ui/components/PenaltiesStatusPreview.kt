/*
 * Shows one MatchRowStatus for a Dortmund–Bayern match in the PENALTIES state, with kickoff 60
 * minutes before now, built through asDomain() and toUiState() like the other status previews.
 */
package com.cyreza.core.match.ui.components

import androidx.compose.runtime.Composable
import com.belderex.core.a_newstructure.data.model.match.MatchDataModel
import com.belderex.core.a_newstructure.data.model.match.asDomain
import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel
import com.belderex.core.base.util.Utils
import com.cyreza.core.match.ui.model.toUiState
import org.joda.time.DateTime

object PenaltiesStatusPreview {
    @Composable
    fun render() {

        // Goals are level at 5–5 and penalties level at 4–4, so the state passed in holds a tied
        // shoot-out. EndedAfterPenaltiesStatusPreview uses a decided one instead.
        MatchRowStatus(
            uiState = MatchDataModel(
                team1Name = "Dortmund",
                team2Name = "Bayern",
                team1Goals = 5,
                team2Goals = 5,
                status = UniversalDomainModel.Match.Companion.State.PENALTIES.value,
                kickOff = with(Utils) { DateTime.now().minusMinutes(60).getEpochSeconds() },
                homeTeamPenalties = 4,
                awayTeamPenalties = 4
            ).asDomain().toUiState()
        )
    }
}
