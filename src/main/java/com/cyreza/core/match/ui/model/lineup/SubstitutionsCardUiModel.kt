/*
 * Lists the substitutions card state as a universal list item drawn by SubstitutionsCard, passing
 * intents through.
 */
package com.cyreza.core.match.ui.model.lineup

import com.cyreza.core.universallist.ui.model.UniversalListIntent
import androidx.compose.runtime.Composable
import com.cyreza.core.universallist.ui.model.UniversalListUIModel
import com.cyreza.core.match.ui.components.lineup.SubstitutionsCard

data class SubstitutionsCardUiModel(
    val substitutions: SubstitutionsCardUiState,
) : UniversalListUIModel() {
    /**
     * The hash covers both teams and isBench, so the key follows every field of the state.
     */
    override var key: String = "substitutes_${substitutions.hashCode()}"
    @Composable
    override fun ListItem(onIntent: (UniversalListIntent) -> Unit) {
        SubstitutionsCard(substitutions, onIntent)
    }
}
