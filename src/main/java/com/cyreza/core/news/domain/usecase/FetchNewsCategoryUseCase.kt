/*
 * Fetches one page of a news category and reshapes its items in a fixed order. Inside mapData the
 * response becomes the domain wrapper, its items are grouped by GroupVerticalNewsUseCase and
 * flattened so that categories expand into rows. The removed top-placed breaking news is then
 * filtered out. copy keeps the wrapper's other fields.
 */
package com.cyreza.core.news.domain.usecase

import com.belderex.core.a_newstructure.domain.model.universallist.UniversalWrapperDomainModel
import com.belderex.core.a_newstructure.domain.model.universallist.toDomainModel
import com.belderex.core.base.util.DataResource
import com.belderex.core.base.util.mapData
import com.cyreza.core.news.data.repo.INewsRepository
import javax.inject.Singleton

@Singleton
class FetchNewsCategoryUseCase(
    private val newsRepository: INewsRepository,
    private val flattenNewsUseCase:  FlattenNewsUseCase,
    private val filterNewsUseCase: FilterNewsUseCase,
    private val groupVerticalNewsUseCase:  GroupVerticalNewsUseCase
) {
    suspend operator fun invoke(categoryId: Int, page: Int): DataResource<UniversalWrapperDomainModel> {
        return newsRepository.fetchNewsCategory(categoryId,page).mapData { response ->
        val domainResponse = response.toDomainModel()
        // Grouping runs on the items as the response delivers them, before flattening expands any
        // category.
        val groupedItems = groupVerticalNewsUseCase.groupVerticalNews(domainResponse.items)
        val flattenedItems = flattenNewsUseCase.flattenNews(groupedItems)
        val filteredItems = filterNewsUseCase.filterItems(flattenedItems)
        domainResponse.copy(
            items = filteredItems
        )
    }

    }

}
