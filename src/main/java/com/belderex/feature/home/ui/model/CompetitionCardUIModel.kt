/*
 * Wraps a competition card state as a universal list entry, drawing it with the expandable
 * competition card and passing onIntent straight through so the card's intents reach the list's
 * handler.
 */
package com.belderex.feature.home.ui.model

import androidx.compose.runtime.Composable
import com.belderex.feature.home.ui.components.ExpandableCompetitionCard
import com.cyreza.core.universallist.ui.model.UniversalListIntent
import com.cyreza.core.universallist.ui.model.UniversalListUIModel

data class CompetitionCardUIModel (
    val competitionCardUIState: CompetitionCardUIState,
    val uid: String,
    override val type: String?
): UniversalListUIModel() {
    /**
     * Built from the card's name and id, so name "Cup" with competitionId 7 gives "Cup_7", and a
     * default state gives "_-1".
     */
    override var key: String = competitionCardUIState.name + "_" + competitionCardUIState.competitionId
    override val stableId: String = uid

    @Composable
    override fun ListItem(onIntent: (UniversalListIntent) -> Unit) {
        ExpandableCompetitionCard(
            competitionCardState = competitionCardUIState,
            onIntent = onIntent
        )
    }

}
