/*
 * Wraps one NewsCardUIState as a list entry drawn by LargeNewsCard, with a divider shown unless
 * the caller turns it off.
 */
package com.cyreza.core.news.ui.model

import com.cyreza.core.universallist.ui.model.UniversalListIntent
import androidx.compose.runtime.Composable
import com.cyreza.core.universallist.ui.model.UniversalListUIModel
import com.cyreza.core.news.ui.components.LargeNewsCard

data class LargeNewsUIModel(
    private val newsCardUIState: NewsCardUIState,
    override var needsDivider : Boolean = true
) : UniversalListUIModel() {
    /**
     * The key is computed once, during construction, from newsCardUIState and needsDivider.
     * Changing needsDivider later does not change the key.
     */
    override var key: String =
        "key_${LargeNewsUIModel::class.simpleName}_${hashCode()}"

    @Composable
    override fun ListItem(onIntent: (UniversalListIntent) -> Unit) {
        LargeNewsCard(newsCardUIState,onIntent)
    }

}
