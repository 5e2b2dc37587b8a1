/*
 * Wraps a ShowMoreAssociationsButtonUIState as a universal list row. Its ListItem draws
 * ShowMoreAssociationsButton and passes the caller's onIntent straight through.
 */
package com.belderex.feature.home.ui.model

import androidx.compose.runtime.Composable
import com.belderex.feature.home.ui.components.ShowMoreAssociationsButton
import com.cyreza.core.universallist.ui.model.UniversalListIntent
import com.cyreza.core.universallist.ui.model.UniversalListUIModel

data class ShowAllAssociationsUIModel(
    val showMoreAssociationsButtonUIState: ShowMoreAssociationsButtonUIState,
    val uid:String
) : UniversalListUIModel() {

    /**
     * Built once from uid at construction, so uid "a1" gives "show_all_a1"; copy() runs the
     * constructor again and rebuilds it.
     */
    override var key: String = "show_all_$uid"

    @Composable
    override fun ListItem(onIntent: (UniversalListIntent) -> Unit) {
        ShowMoreAssociationsButton(
            uiState = showMoreAssociationsButtonUIState,
            onIntent = onIntent
        )
    }
}
