/*
 * Wraps a news category header as a universal-list row. NewsCategoryHeader draws it, and a click
 * becomes two intents sent through onIntent.
 */
package com.cyreza.core.news.ui.model

import com.cyreza.core.universallist.ui.model.UniversalListIntent
import androidx.compose.runtime.Composable
import com.cyreza.core.universallist.ui.model.OnNewsCategoryHeaderClicked
import com.cyreza.core.universallist.ui.model.OpenNewsCategory
import com.cyreza.core.universallist.ui.model.UniversalListUIModel
import com.cyreza.core.news.ui.components.NewsCategoryHeader

data class NewsCategoryHeaderUIModel(
    val state: NewsCategoryHeaderUIState,
    val subScreenName: String,
) : UniversalListUIModel() {
    /**
     * The data-class hashCode covers only state and subScreenName, so two headers with equal
     * content get the same key.
     */
    override var key = "key_${this::class.simpleName}_${hashCode()}"

    private fun openCategoryOnClick(onIntent: (UniversalListIntent) -> Unit) {

        // The category id and title are sent first, and the click notice follows in this order.
        onIntent(OpenNewsCategory(state.id, state.title))
        onIntent(OnNewsCategoryHeaderClicked)
    }

    @Composable
    override fun ListItem(onIntent: (UniversalListIntent) -> Unit) {
        NewsCategoryHeader(
            state = state,
            onClick = { openCategoryOnClick(onIntent) },
        )
    }
}
