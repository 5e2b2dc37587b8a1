/*
 * A list entry that draws the show-more associations button and hands it the list's intent
 * callback unchanged.
 */
package com.cyreza.core.association.ui.model

import androidx.compose.runtime.Composable
import com.cyreza.core.universallist.ui.model.UniversalListIntent
import com.cyreza.core.universallist.ui.model.UniversalListUIModel
import com.cyreza.core.association.ui.components.ShowMoreAssociationsButton

data class ShowAllAssociationsUIModel(
    val showMoreAssociationsButtonUIState: ShowMoreAssociationsButtonUIState,
    val uid: String
) : UniversalListUIModel() {
    /**
     * The prefix keeps this key from matching a card key, which is only the digits of an
     * association id: uid "a1" gives "show_all_a1".
     */
    override var key: String = "show_all_$uid"

    @Composable
    override fun ListItem(onIntent: (UniversalListIntent) -> Unit) {
        ShowMoreAssociationsButton(
            showMoreAssociationsButtonUIState,
            onIntent,
        )
    }
}
