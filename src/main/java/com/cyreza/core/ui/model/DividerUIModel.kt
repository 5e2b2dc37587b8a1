package com.cyreza.core.ui.model

import androidx.compose.runtime.Composable
import com.belderex.core.universalist.UniversalListUIModel
import com.cyreza.core.ui.components.divider.Divider

/**
 * The caller supplies the key. Taps and other intents are ignored.
 */
data class DividerUIModel(override var key: String) : UniversalListUIModel() {

    @Composable
    override fun ListItem(onIntent: (Any?) -> Unit) {
        Divider()
    }
}
