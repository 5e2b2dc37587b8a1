/*
 * List entry that draws a plain divider, keyed only by the caller's key, and ignores onIntent
 * because it raises no intents.
 */
package com.belderex.feature.home.ui.model

import androidx.compose.runtime.Composable
import com.cyreza.core.ui.components.Divider
import com.cyreza.core.universallist.ui.model.UniversalListIntent
import com.cyreza.core.universallist.ui.model.UniversalListUIModel

data class DividerUIModel(
    override var key: String
): UniversalListUIModel() {

    @Composable
    override fun ListItem(onIntent: (UniversalListIntent) -> Unit) {
        Divider()
    }
}
