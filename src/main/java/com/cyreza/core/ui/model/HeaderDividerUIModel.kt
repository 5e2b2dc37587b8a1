/*
 * Shows a header title as a list item, using the title text itself as the list key.
 */
package com.cyreza.core.ui.model

import com.cyreza.core.universallist.ui.model.UniversalListIntent
import androidx.compose.runtime.Composable
import com.cyreza.core.universallist.ui.model.UniversalListUIModel
import com.cyreza.core.ui.components.title.HeaderTitle

data class HeaderDividerUIModel(val title: String) : UniversalListUIModel() {
    /**
     * Two headers with the same title therefore get equal keys.
     */
    override var key: String = title

    @Composable
    override fun ListItem(onIntent: (UniversalListIntent) -> Unit) {
        HeaderTitle(title = title)
    }
}
