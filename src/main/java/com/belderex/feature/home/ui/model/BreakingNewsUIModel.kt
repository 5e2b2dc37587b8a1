/*
 * Shows one news card state as a breaking-news row, passing list intents to breakingNewsCard.
 */
package com.belderex.feature.home.ui.model

import androidx.compose.runtime.Composable
import com.belderex.feature.home.ui.components.breakingNewsCard
import com.cyreza.core.universallist.ui.model.UniversalListIntent
import com.cyreza.core.universallist.ui.model.UniversalListUIModel

data class BreakingNewsUIModel(
    private val newsCardUIState: NewsCardUIState
) : UniversalListUIModel() {
    /**
     * The key embeds the data-class hash of newsCardUIState, so two rows with equal state share a
     * key until makeKeysUnique suffixes one.
     */
    override var key: String = "key_${BreakingNewsUIModel::class.simpleName}_${this.hashCode()}"

    @Composable
    override fun ListItem(onIntent: (UniversalListIntent) -> Unit) {
        breakingNewsCard(newsCardUIState, onIntent)
    }

}
