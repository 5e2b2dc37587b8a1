/*
 * Wraps one news card state as a universal-list row. SmallNewsCard draws it and receives onIntent
 * directly.
 */
package com.cyreza.core.news.ui.model

import com.cyreza.core.universallist.ui.model.UniversalListIntent
import androidx.compose.runtime.Composable
import com.cyreza.core.universallist.ui.model.UniversalListUIModel
import com.cyreza.core.news.ui.components.SmallNewsCard

data class SmallNewsUIModel(
    val newsCardUIState: NewsCardUIState,
    override val needsDivider: Boolean = true
) : UniversalListUIModel() {
    /**
     * Derived from the data-class hashCode of newsCardUIState and needsDivider, so equal rows
     * share a key.
     */
    override var key = "key_${this::class.simpleName}_${hashCode()}"

    @Composable
    override fun ListItem(onIntent: (UniversalListIntent) -> Unit) {
        SmallNewsCard(
            state = newsCardUIState,
            onIntent = onIntent,
        )
    }
}
