/*
 * Renders MatchRowStatus for a goalless Dortmund–Bayern match in the HALF1 state. The match is
 * mapped from data model to domain to UI state, with kick-off only 15 minutes before the current
 * time.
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
private fun renderHalf1Status() {
    // This is the only renderer here that uses 15 minutes. Rendering at 18:00 puts kick-off at
    // 17:45.
    val minutes = 15L
    val match =
        MatchDataModel(
            team1Name = "Dortmund",
            team2Name = "Bayern",
            team1Goals = 0,
            team2Goals = 0,
            status = UniversalDomainModel.Match.Companion.State.HALF1.value,
            kickOff = with(Utils) {
                DateTime.now().minusMinutes(minutes.toInt()).getEpochSeconds()
            },
        )
    match.asDomain().toUiState().let {
        MatchRowStatus(uiState = it)
    }
}
