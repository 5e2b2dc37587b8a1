/*
 * Presents a header title state as a list item that draws HeaderTitle with the state's title;
 * intents go unused.
 */
package com.cyreza.core.ui.model.title

import com.cyreza.core.universallist.ui.model.UniversalListIntent
import androidx.compose.runtime.Composable
import com.cyreza.core.universallist.ui.model.UniversalListUIModel
import com.cyreza.core.ui.components.title.HeaderTitle

data class HeaderTitleUiModel(
    val headerTitleUiState: HeaderTitleUiState
) :
    UniversalListUIModel() {

    /**
     * The data-class hash covers only headerTitleUiState, so models built from equal states get
     * equal keys.
     */
    override var key: String =
        "key_${HeaderTitleUiModel::class.simpleName}_${hashCode()}"

    @Composable
    override fun ListItem(onIntent: (UniversalListIntent) -> Unit) {
        HeaderTitle(title = headerTitleUiState.title)
    }
}
