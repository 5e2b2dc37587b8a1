/*
 * Renders MatchRowStatus for a goalless Dortmund–Bayern match in the INTERRUPTED state, with
 * kick-off one hour ago. The match is built as a MatchDataModel, then mapped to the domain model
 * and then to UI state.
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
private fun renderInterruptedStatus() {
    val minutes = 60L
    val match =
        MatchDataModel(
            team1Name = "Dortmund",
            team2Name = "Bayern",
            team1Goals = 0,
            team2Goals = 0,
            status = UniversalDomainModel.Match.Companion.State.INTERRUPTED.value,
            kickOff = with(Utils) {
                // The kick-off time is recalculated on each call as now minus 60 minutes. The
                // epoch-seconds value comes from getEpochSeconds, which is reached through the
                // with(Utils) receiver.
                DateTime.now().minusMinutes(minutes.toInt()).getEpochSeconds()
            },
        )
    match.asDomain().toUiState().let {
        MatchRowStatus(uiState = it)
    }
}
