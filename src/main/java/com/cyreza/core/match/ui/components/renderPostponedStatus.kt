/*
 * Renders MatchRowStatus for a goalless Dortmund–Bayern match marked postponed, with kick-off one
 * hour before now. The data model is passed through asDomain and then toUiState.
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
private fun renderPostponedStatus() {
    val minutes = 60L
    val match =
        MatchDataModel(
            team1Name = "Dortmund",
            team2Name = "Bayern",
            team1Goals = 0,
            team2Goals = 0,
            status = UniversalDomainModel.Match.Companion.State.POSTPONED.value,
            kickOff = with(Utils) {
                // Even though the state is postponed, kick-off is set 60 minutes in the past
                // rather than in the future. For example, rendering at 18:00 gives 17:00.
                DateTime.now().minusMinutes(minutes.toInt()).getEpochSeconds()
            },
        )
    match.asDomain().toUiState().let {
        MatchRowStatus(uiState = it)
    }
}
