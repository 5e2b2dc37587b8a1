/*
 * List entry for a large news card, rendering the news state and forwarding onIntent; needsDivider
 * overrides the base value and defaults to true.
 */
package com.belderex.feature.home.ui.model

import androidx.compose.runtime.Composable
import com.belderex.feature.home.ui.components.LargeNewsCard
import com.cyreza.core.universallist.ui.model.UniversalListIntent
import com.cyreza.core.universallist.ui.model.UniversalListUIModel

data class LargeNewsUIModel(
    val newsCardUIState: NewsCardUIState,
    override val needsDivider: Boolean = true
): UniversalListUIModel() {
    /**
     * The data-class hashCode comes from newsCardUIState and needsDivider, so models with equal
     * state and flag share a key, and changing either changes the key.
     */
    override var key: String = "key_" + LargeNewsUIModel::class.simpleName + "_" + this.hashCode()

    @Composable
    override fun ListItem(onIntent: (UniversalListIntent) -> Unit) {
        LargeNewsCard(
            cardState = newsCardUIState,
            onIntent
        )
    }


}
