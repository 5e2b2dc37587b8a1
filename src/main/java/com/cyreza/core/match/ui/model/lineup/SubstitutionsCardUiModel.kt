package com.cyreza.core.match.ui.model.lineup

import androidx.compose.runtime.Composable
import com.belderex.core.universalist.UniversalListUIModel
import com.cyreza.core.match.ui.components.lineup.SubstitutionsCard

data class SubstitutionsCardUiModel(
    val substitutions: SubstitutionsCardUiState,
) : UniversalListUIModel() {
    /**
     * The hash covers both teams and isBench, so bench and substitution cards normally get
     * different keys.
     */
    override var listKey: String = "substitutes_${substitutions.hashCode()}"
    @Composable
    override fun ListItem(onIntent: (Any) -> Unit) {
        SubstitutionsCard(substitutions, onIntent)
    }
}
