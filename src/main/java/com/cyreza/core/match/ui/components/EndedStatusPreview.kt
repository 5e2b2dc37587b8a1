/*
 * Shows one MatchRowStatus for a 0–0 Dortmund–Bayern match in the ENDED state, with kickoff 60
 * minutes before now.
 */
package com.cyreza.core.match.ui.components

import androidx.compose.runtime.Composable
import com.belderex.core.a_newstructure.data.model.match.MatchDataModel
import com.belderex.core.a_newstructure.data.model.match.asDomain
import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel
import com.belderex.core.base.util.Utils
import com.cyreza.core.match.ui.model.toUiState
import org.joda.time.DateTime

object EndedStatusPreview {
    @Composable
    fun render() {

        // No penalty fields are passed, so MatchDataModel falls back to its parameter defaults for
        // them; the model then goes through asDomain() and toUiState() before rendering.
        MatchRowStatus(
            uiState = MatchDataModel(
                team1Name = "Dortmund",
                team2Name = "Bayern",
                team1Goals = 0,
                team2Goals = 0,
                status = UniversalDomainModel.Match.Companion.State.ENDED.value,
                kickOff = with(Utils) { DateTime.now().minusMinutes(60).getEpochSeconds() }
            ).asDomain().toUiState()
        )
    }
}
