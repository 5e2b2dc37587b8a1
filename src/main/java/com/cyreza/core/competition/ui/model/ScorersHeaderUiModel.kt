package com.cyreza.core.competition.ui.model

import androidx.compose.runtime.Composable
import com.belderex.core.universalist.UniversalListUIModel
import com.cyreza.core.competition.ui.components.ScorersHeader

/**
 * This model holds no state, so only the caller-provided key tells headers apart.
 */
data class ScorersHeaderUiModel(
    override var key: String
) : UniversalListUIModel() {
    @Composable
    override fun ListItem(onIntent: (Any) -> Unit) {
        ScorersHeader()
    }
}
