package com.cyreza.core.news.ui.model

import androidx.compose.runtime.Composable
import com.belderex.core.universalist.UniversalListUIModel
import com.cyreza.core.news.ui.components.LargeNewsCard

data class LargeNewsUIModel(
    private val newsCardUIState: NewsCardUIState,
    override var needsDivider : Boolean = true
) : UniversalListUIModel() {
    /**
     * Set once at construction from newsCardUIState and needsDivider; changing needsDivider later
     * leaves the key as it was.
     */
    override var key: String =
        "key_${LargeNewsUIModel::class.simpleName}_${hashCode()}"

    @Composable
    override fun ListItem(onIntent: (Any) -> Unit) {
        LargeNewsCard(newsCardUIState,onIntent)
    }

}
