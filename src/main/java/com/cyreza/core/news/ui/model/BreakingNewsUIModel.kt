/*
 * Wraps one NewsCardUIState as a universal list entry that draws a BreakingNewsCard and passes the
 * card's intents straight to the list's onIntent handler.
 */
package com.cyreza.core.news.ui.model

import com.cyreza.core.universallist.ui.model.UniversalListIntent
import androidx.compose.runtime.Composable
import com.cyreza.core.universallist.ui.model.UniversalListUIModel
import com.cyreza.core.news.ui.components.BreakingNewsCard

data class BreakingNewsUIModel(
    private val newsCardUIState: NewsCardUIState,
): UniversalListUIModel(){
    /**
     * The data class hashCode covers only newsCardUIState, so two items with equal states get the
     * same key.
     */
    override var key: String =
        "key_${BreakingNewsUIModel::class.simpleName}_${hashCode()}"

    @Composable
    override fun ListItem(onIntent: (UniversalListIntent) -> Unit) {
        BreakingNewsCard(newsCardUIState,onIntent)
    }
}
