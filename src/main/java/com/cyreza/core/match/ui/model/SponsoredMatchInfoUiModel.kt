/*
 * Places a MatchInfoUiState in a universal list, drawn by SponsoredMatchInfoCard with intents
 * forwarded unchanged. The caller decides whether a divider is shown.
 */
package com.cyreza.core.match.ui.model

import com.cyreza.core.universallist.ui.model.UniversalListIntent
import androidx.compose.runtime.Composable
import com.cyreza.core.universallist.ui.model.UniversalListUIModel
import com.cyreza.core.match.ui.components.SponsoredMatchInfoCard

data class SponsoredMatchInfoUiModel(
    val state: MatchInfoUiState,
    override var needsDivider: Boolean,
) : UniversalListUIModel() {
    /**
     * The key joins title and subtitle, so entries with the same title and subtitle share a key.
     * It is computed once, when the object is built.
     */
    override var key: String = "${state.title}_${state.subtitle}"

    @Composable
    override fun ListItem(onIntent: (UniversalListIntent) -> Unit) {
        SponsoredMatchInfoCard(
            state = state,
            onIntent = onIntent,
        )
    }
}
