/*
 * Wraps a competition card state as a universal-list item, giving it list keys and rendering it as
 * an expandable competition card.
 */
package com.cyreza.core.competition.ui.model

import com.cyreza.core.universallist.ui.model.UniversalListIntent
import androidx.compose.runtime.Composable
import com.cyreza.core.universallist.ui.model.UniversalListUIModel
import com.cyreza.core.competition.ui.components.ExpandableCompetitionCard

data class CompetitionCardUIModel(
    val competitionCardUIState: CompetitionCardUIState,
    val uid: String,
    override val type: String?
) : UniversalListUIModel() {
    /**
     * Combines name and id, e.g. "Cup" and 7 give "Cup_7", so two states with equal name and id
     * share a key.
     */
    override var key: String =
        competitionCardUIState.name + "_" + competitionCardUIState.competitionId
    override var stableId: String = uid

    @Composable
    override fun ListItem(onIntent: (UniversalListIntent) -> Unit) {
        ExpandableCompetitionCard(
            state = competitionCardUIState,
            onIntent = onIntent
        )
    }
}
