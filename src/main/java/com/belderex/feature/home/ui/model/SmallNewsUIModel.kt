/*
 * Adapts a NewsCardUIState into a universal list row that renders SmallNewsCard, with needsDivider
 * defaulting to true.
 */
package com.belderex.feature.home.ui.model

import androidx.compose.runtime.Composable
import com.belderex.feature.home.ui.components.SmallNewsCard
import com.cyreza.core.universallist.ui.model.UniversalListIntent
import com.cyreza.core.universallist.ui.model.UniversalListUIModel

data class SmallNewsUIModel(
    val newsCardUIState: NewsCardUIState,
    override var needsDivider: Boolean = true,
) : UniversalListUIModel() {
    /**
     * Set once from the data-class hashCode of newsCardUIState and needsDivider. Equal models
     * share a key, and later changes to needsDivider leave the key unchanged.
     */
    override var key: String =
        "key_${SmallNewsUIModel::class.simpleName}_${hashCode()}"

    @Composable
    override fun ListItem(onIntent: (UniversalListIntent) -> Unit) {
        SmallNewsCard(
            uiState = newsCardUIState,
            onIntent = onIntent
        )
    }
}
