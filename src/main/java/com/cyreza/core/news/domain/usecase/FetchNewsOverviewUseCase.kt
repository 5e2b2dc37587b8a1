/*
 * Fetches the news overview and maps the response to the domain wrapper. It flattens nested
 * categories into top-level rows and then drops the removed top-placed breaking news. Unlike the
 * category fetch, it runs no vertical grouping step.
 */
package com.cyreza.core.news.domain.usecase

import com.belderex.core.a_newstructure.domain.model.universallist.UniversalWrapperDomainModel
import com.belderex.core.a_newstructure.domain.model.universallist.toDomainModel
import com.belderex.core.base.util.DataResource
import com.belderex.core.base.util.mapData
import com.cyreza.core.news.data.repo.INewsRepository
import javax.inject.Singleton

@Singleton
class FetchNewsOverviewUseCase(
    private val newsRepository: INewsRepository,
    private val flattenNewsUseCase: FlattenNewsUseCase,
    private val filterNewsUseCase: FilterNewsUseCase
) {
    suspend operator fun invoke(): DataResource<UniversalWrapperDomainModel> {
        return newsRepository.fetchNewsOverview().mapData { response ->
            val domainResponse = response.toDomainModel()
            val flattenedItems = flattenNewsUseCase.flattenNews(domainResponse.items)
            // Filtering comes after flattening because flattening copies each category's
            // placeAtTop onto its news items, and the filter checks that flag.
            val filteredItems = filterNewsUseCase.filterItems(flattenedItems)
            domainResponse.copy(
                items = filteredItems
            )
        }

    }

}
