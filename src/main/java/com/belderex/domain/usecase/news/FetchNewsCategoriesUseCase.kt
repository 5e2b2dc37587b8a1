/*
 * Loads the news overview from the remote repository and maps each entry that carries a category
 * into a WidgetNewsCategory, in the order the response lists them. A null response or null data
 * yields an empty list.
 */
package com.belderex.domain.usecase.news

import com.belderex.core.intOrNegativeOne
import com.belderex.core.stringOrEmpty
import com.belderex.data.news.RemoteNewsWidgetRepository
import com.belderex.ui.model.WidgetNewsCategory

/**
 * Domain Layer - Fetch News Categories Business Use Case
 */
class FetchNewsCategoriesUseCase(private val remoteNewsWidgetRepository: RemoteNewsWidgetRepository) {

    /**
     * Lade News-Kategorien von der API
     * @return Liste der News-Kategorien
     */
    suspend fun fetchCategories(): List<WidgetNewsCategory> {
        val response = remoteNewsWidgetRepository.fetchNewsOverview()
        return response?.data?.mapNotNull { newsOverviewDTO ->
            newsOverviewDTO.newsCategory?.let {
                // A missing id becomes -1 and a missing name becomes an empty string. The short
                // name is passed through unchanged.
                WidgetNewsCategory(
                    categoryId = it.id.intOrNegativeOne(),
                    categoryName = it.categoryName.stringOrEmpty(),
                    categoryShortName = it.categoryShortName,
                )
            }
        } ?: emptyList()
    }
}
