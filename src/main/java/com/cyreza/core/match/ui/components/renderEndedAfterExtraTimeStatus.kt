/*
 * Renders only the status part, through MatchRowStatus, for a goalless Dortmund–Bayern match that
 * ended after extra time. The match goes through asDomain and then toUiState, with kick-off set
 * one hour before now.
 */
package com.cyreza.core.match.ui.components

import androidx.compose.runtime.Composable
import com.belderex.core.a_newstructure.data.model.match.MatchDataModel
import com.belderex.core.a_newstructure.data.model.match.asDomain
import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel
import com.belderex.core.base.util.Utils
import com.cyreza.core.match.ui.model.toUiState
import org.joda.time.DateTime

@Composable
private fun renderEndedAfterExtraTimeStatus() {
    val minutes = 60L
    val match =
        MatchDataModel(
            team1Name = "Dortmund",
            team2Name = "Bayern",
            team1Goals = 0,
            team2Goals = 0,
            status = UniversalDomainModel.Match.Companion.State.ENDED_AFTER_EXTRA_TIME.value,
            kickOff = with(Utils) {
                // Kick-off is relative to the clock rather than fixed, so for example rendering at
                // 20:30 places it at 19:30. The Long minutes value is narrowed to Int for
                // minusMinutes.
                DateTime.now().minusMinutes(minutes.toInt()).getEpochSeconds()
            },
        )
    match.asDomain().toUiState().let {
        MatchRowStatus(uiState = it)
    }
}
