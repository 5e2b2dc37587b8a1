package com.cyreza.core.news.ui.model

import androidx.compose.runtime.Composable
import com.belderex.core.universalist.OpenNewsArticle
import com.belderex.core.universalist.UniversalListUIModel
import com.cyreza.core.news.ui.components.VerticalVideoNewsGrid

class VerticalNewsCategoryUiModel(val state: VideoNewsCategoryUiState) : UniversalListUIModel() {
    /**
     * The category name is the list key, so two categories with the same name share a key.
     */
    override var key: String = state.name

    @Composable
    override fun ListItem(onIntent: (Intent) -> Unit) {
        // A tapped card is turned into an OpenNewsArticle intent through its nav model.
        VerticalVideoNewsGrid(state) { newsCardUIState ->
            onIntent(OpenNewsArticle(newsCardUIState.toNavModel()))
        }
    }
}
