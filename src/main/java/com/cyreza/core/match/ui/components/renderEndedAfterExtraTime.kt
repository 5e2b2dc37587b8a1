/*
 * Builds a goalless Dortmund–Bayern match that ended after extra time, with kick-off one hour ago.
 * Unlike the status-only renderers, it maps the domain model with createMatchRowUIState and draws
 * the full MatchRow.
 */
package com.cyreza.core.match.ui.components

import androidx.compose.runtime.Composable
import com.belderex.core.a_newstructure.data.model.match.MatchDataModel
import com.belderex.core.a_newstructure.data.model.match.asDomain
import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel
import com.belderex.core.base.util.Utils
import com.cyreza.core.match.ui.model.createMatchRowUIState
import org.joda.time.DateTime

@Composable
private fun renderEndedAfterExtraTime() {
    val minutes = 60L
    val matchData = MatchDataModel(
        team1Name = "Dortmund",
        team2Name = "Bayern",
        team1Goals = 0,
        team2Goals = 0,
        status = UniversalDomainModel.Match.Companion.State.ENDED_AFTER_EXTRA_TIME.value,
        kickOff = with(Utils) {
            // The kick-off is computed from the current time on each call, so the match is always
            // 60 minutes old when rendered.
            DateTime.now().minusMinutes(minutes.toInt()).getEpochSeconds()
        },
    )
    matchData.asDomain().createMatchRowUIState().let {
        MatchRow(it)
    }
}
