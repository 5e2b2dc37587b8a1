package com.cyreza.core.match.ui.model.lineup

import androidx.compose.runtime.Composable
import com.belderex.core.universalist.UniversalListUIModel
import com.cyreza.core.match.ui.components.lineup.CoachesCard

data class CoachesCardUiModel(
    val coachesCardUiState: CoachesCardUiState,
) : UniversalListUIModel() {
    /**
     * The key joins both team names and both coach names, so changing any of them changes the key.
     */
    override var listKey: String = (coachesCardUiState.homeTeam + coachesCardUiState.homeCoach + coachesCardUiState.awayTeam + coachesCardUiState.awayCoach)
    
    @Composable
    override fun ListItem(onIntent: (Any) -> Unit) {
        CoachesCard(coachesCardUiState)
    }
}
