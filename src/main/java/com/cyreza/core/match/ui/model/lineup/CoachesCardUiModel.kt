/*
 * Presents coach names as a universal list item, keyed by those names and drawn by CoachesCard.
 */
package com.cyreza.core.match.ui.model.lineup

import com.cyreza.core.universallist.ui.model.UniversalListIntent
import androidx.compose.runtime.Composable
import com.cyreza.core.universallist.ui.model.UniversalListUIModel
import com.cyreza.core.match.ui.components.lineup.CoachesCard

data class CoachesCardUiModel(
    val coachesCardUiState: CoachesCardUiState,
) : UniversalListUIModel() {
    /**
     * Plain concatenation of all four names; declared in the class body, so the data class's
     * equals and hashCode ignore it.
     */
    override var key: String = (coachesCardUiState.homeTeam + coachesCardUiState.homeCoach + coachesCardUiState.awayTeam + coachesCardUiState.awayCoach)
    
    @Composable
    override fun ListItem(onIntent: (UniversalListIntent) -> Unit) {
        CoachesCard(coachesCardUiState)
    }
}
