/*
 * Shows a VideoNewsCategoryUiState as a horizontal row of video news cards. Tapping a card turns
 * that card's NewsCardUIState into a navigation model and sends it to the list as an
 * OpenNewsArticle intent.
 */
package com.cyreza.core.news.ui.model

import com.cyreza.core.universallist.ui.model.UniversalListIntent
import androidx.compose.runtime.Composable
import com.cyreza.core.universallist.ui.model.OpenNewsArticle
import com.cyreza.core.universallist.ui.model.UniversalListUIModel
import com.cyreza.core.news.ui.components.HorizontalVideoNewsCategory

class HorizontalNewsCategoryUiModel(
    val state : VideoNewsCategoryUiState
    ) : UniversalListUIModel() {
    private fun openArticle(
        onIntent: (UniversalListIntent) -> Unit,
        state : NewsCardUIState
    ){
        onIntent(OpenNewsArticle(state.toNavModel()))
    }
    /**
     * The key is the category name, so each category in one list needs a distinct name.
     */
    override var key: String = state.name

    @Composable
    override fun ListItem(onIntent: (UniversalListIntent) -> Unit) {
        HorizontalVideoNewsCategory(state){
            // The lambda receives the tapped card's state, not the category state.
            openArticle(onIntent,it)
        }
    }
}
