/*
 * Wraps a large-title state as a universal list item that renders a LargeTitle from the state's
 * title text.
 */
package com.belderex.feature.home.ui.model

import androidx.compose.runtime.Composable
import com.belderex.ui.basics.LargeTitle
import com.cyreza.core.universallist.ui.model.UniversalListIntent
import com.cyreza.core.universallist.ui.model.UniversalListUIModel

data class LargeTitleUIModel(
    private val largeTitleUIState: LargeTitleUIState,
) : UniversalListUIModel() {
    /**
     * Computed once at construction; as a data class, hashCode follows largeTitleUIState, so
     * models with equal states get equal keys.
     */
    override var key: String = "key_" + LargeTitleUIModel::class.simpleName + "_" + hashCode()

    @Composable
    override fun ListItem(onIntent: (UniversalListIntent) -> Unit) {
        // onIntent is never called, so this item emits no intents.
        LargeTitle(
            title = largeTitleUIState.title,
        )
    }
}
