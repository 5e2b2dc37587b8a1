/*
 * Renders MatchRowStatus for a match still in the HALF2 state but with kick-off 120 minutes ago.
 * This pairs a second-half state with a long elapsed time, for a goalless Dortmund–Bayern match
 * mapped through asDomain and toUiState.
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
private fun renderHalf2StatusAfter120() {
    // 120 minutes is double the 60 used for the other HALF2 renderer. Rendering at 18:00 gives a
    // 16:00 kick-off.
    val minutes = 120L
    val match =
        MatchDataModel(
            team1Name = "Dortmund",
            team2Name = "Bayern",
            team1Goals = 0,
            team2Goals = 0,
            status = UniversalDomainModel.Match.Companion.State.HALF2.value,
            kickOff = with(Utils) {
                DateTime.now().minusMinutes(minutes.toInt()).getEpochSeconds()
            },
        )
    match.asDomain().toUiState().let {
        MatchRowStatus(uiState = it)
    }
}
