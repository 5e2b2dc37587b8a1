package com.cyreza.core.news.domain.usecase

import com.belderex.core.a_newstructure.domain.model.NewsType
import com.cyreza.core.news.ui.model.HorizontalNewsCategoryUiModel
import com.cyreza.core.news.ui.model.NewsCardUIState

/**
 * Use Case to extract and manage vertical videos from universal list items
 */
class GetVerticalVideosUseCase {
    
    /**
     * Extract all VERTICAL news items from universal list items
     * Searches through all horizontal news categories
     */
    fun extractVerticalVideos(
        universalListItems: List<Any>
    ): List<NewsCardUIState> {
        // Only items nested in horizontal categories count, and blank ids are dropped because
        // watch status is matched by providerNewsId.
        return universalListItems
            .filterIsInstance<HorizontalNewsCategoryUiModel>()
            .flatMap { category -> category.state.items }
            .filter { item ->
                item.newsType == NewsType.VERTICAL && item.providerNewsId.isNotBlank()
            }
    }
}
