/*
 * Shows a competition round's title and subtitle as a card. Tapping it sends an
 * OnCompetitionRoundClicked intent with the round, title, competition id and competition name.
 */
package com.cyreza.core.news.ui.model

import com.cyreza.core.universallist.ui.model.UniversalListIntent
import androidx.compose.runtime.Composable
import com.belderex.core.universalist.OnCompetitionRoundClicked
import com.cyreza.core.universallist.ui.model.UniversalListUIModel
import com.cyreza.core.news.ui.components.RoundMatchInfoCard

data class MatchRoundInfoUiModel(
    private val title : String,
    private val subtitle: String,
    private val competitionId : Int,
    private val round: Int,
    private val competitionName : String,
    override var needsDivider : Boolean
) : UniversalListUIModel() {
    private fun openRound(onIntent: (UniversalListIntent) -> Unit,model: MatchRoundInfoUiModel) {
        // Round and competitionName are not shown on the card. They reach the handler only through
        // this intent.
        onIntent(OnCompetitionRoundClicked(model.round,model.title,model.competitionId,model.competitionName))
    }
    /**
     * The parts are joined with no separator. For example, title "Round 3", subtitle "Sat" and id
     * 12 give "Round 3Sat12". Round and competitionName are not part of the key.
     */
    override var key: String = title + subtitle + competitionId

    @Composable
    override fun ListItem(onIntent: (UniversalListIntent) -> Unit) {
        RoundMatchInfoCard(title, subtitle, competitionId){
            openRound(onIntent,this)
        }
    }
}
