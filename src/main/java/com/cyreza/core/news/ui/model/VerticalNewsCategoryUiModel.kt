/*
 * Adapts a video news category state into a universal-list row shown as a vertical grid, where
 * tapping a card sends an OpenNewsArticle intent.
 */
package com.cyreza.core.news.ui.model

import com.cyreza.core.universallist.ui.model.UniversalListIntent
import androidx.compose.runtime.Composable
import com.cyreza.core.universallist.ui.model.OpenNewsArticle
import com.cyreza.core.universallist.ui.model.UniversalListUIModel
import com.cyreza.core.news.ui.components.VerticalVideoNewsGrid

class VerticalNewsCategoryUiModel(val state: VideoNewsCategoryUiState) : UniversalListUIModel() {
    /**
     * This is a plain class, so the key is the category name, and two categories with the same
     * name share a key.
     */
    override var key: String = state.name

    @Composable
    override fun ListItem(onIntent: (UniversalListIntent) -> Unit) {
        VerticalVideoNewsGrid(state) { newsCardUIState ->
            onIntent(OpenNewsArticle(newsCardUIState.toNavModel()))
        }
    }
}
