/*
 * Shows one MatchRowStatus for a Dortmund–Bayern match in the ENDED_AFTER_PENALTIES state, with
 * kickoff 60 minutes before now, built through asDomain() and then toUiState() like the other
 * status previews.
 */
package com.cyreza.core.match.ui.components

import androidx.compose.runtime.Composable
import com.belderex.core.a_newstructure.data.model.match.MatchDataModel
import com.belderex.core.a_newstructure.data.model.match.asDomain
import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel
import com.belderex.core.base.util.Utils
import com.cyreza.core.match.ui.model.toUiState
import org.joda.time.DateTime

object EndedAfterPenaltiesStatusPreview {
    @Composable
    fun render() {

        // Goals are 8–7 and the penalty fields are 7–6, so both pairs differ by one; the row
        // receives whatever toUiState() derives from them.
        MatchRowStatus(
            uiState = MatchDataModel(
                team1Name = "Dortmund",
                team2Name = "Bayern",
                team1Goals = 8,
                team2Goals = 7,
                status = UniversalDomainModel.Match.Companion.State.ENDED_AFTER_PENALTIES.value,
                kickOff = with(Utils) { DateTime.now().minusMinutes(60).getEpochSeconds() },
                homeTeamPenalties = 7,
                awayTeamPenalties = 6
            ).asDomain().toUiState()
        )
    }
}
