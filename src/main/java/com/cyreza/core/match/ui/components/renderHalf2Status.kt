/*
 * Renders MatchRowStatus for a goalless Dortmund–Bayern match in the HALF2 state with kick-off one
 * hour ago. The match data is converted through asDomain and toUiState before display.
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
private fun renderHalf2Status() {
    val minutes = 60L
    val match =
        MatchDataModel(
            team1Name = "Dortmund",
            team2Name = "Bayern",
            team1Goals = 0,
            team2Goals = 0,
            status = UniversalDomainModel.Match.Companion.State.HALF2.value,
            kickOff = with(Utils) {
                // Kick-off is taken from the clock on each call, so it is always 60 minutes before
                // render time, for example 17:00 when rendered at 18:00.
                DateTime.now().minusMinutes(minutes.toInt()).getEpochSeconds()
            },
        )
    match.asDomain().toUiState().let {
        MatchRowStatus(uiState = it)
    }
}
