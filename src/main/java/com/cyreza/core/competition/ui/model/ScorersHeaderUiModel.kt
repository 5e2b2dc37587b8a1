/*
 * Places the stateless scorers header in a universal list under a key the caller gives, and
 * ignores intents.
 */
package com.cyreza.core.competition.ui.model

import com.cyreza.core.universallist.ui.model.UniversalListIntent
import androidx.compose.runtime.Composable
import com.cyreza.core.universallist.ui.model.UniversalListUIModel
import com.cyreza.core.competition.ui.components.ScorersHeader

/**
 * Equality rests only on key, because it is the sole constructor property.
 */
data class ScorersHeaderUiModel(
    override var key: String
) : UniversalListUIModel() {
    @Composable
    override fun ListItem(onIntent: (UniversalListIntent) -> Unit) {
        ScorersHeader()
    }
}
