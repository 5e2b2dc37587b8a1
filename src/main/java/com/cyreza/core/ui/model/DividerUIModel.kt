/*
 * Renders a plain divider as a universal list item; the caller supplies the key, and ListItem
 * ignores any intents.
 */
package com.cyreza.core.ui.model

import com.cyreza.core.universallist.ui.model.UniversalListIntent
import androidx.compose.runtime.Composable
import com.cyreza.core.universallist.ui.model.UniversalListUIModel
import com.cyreza.core.ui.components.divider.Divider

data class DividerUIModel(override var key: String) : UniversalListUIModel() {

    @Composable
    override fun ListItem(onIntent: (UniversalListIntent) -> Unit) {
        Divider()
    }
}
