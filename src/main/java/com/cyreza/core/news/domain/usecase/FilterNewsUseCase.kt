package com.cyreza.core.news.domain.usecase

import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel

/**
 * UseCase for filtering news list items.
 * 
 * Removes the breaking news item placed at the top whose id was marked as removed.
 */
class FilterNewsUseCase(
private val getRemovedBreakingNewsUseCase: GetRemovedBreakingNewsUseCase
){
    
    /**
     * Filters the list of universal domain models, dropping the removed breaking news.
     * 
     * @param items The list of universal domain models to filter
     * @return The filtered list of universal domain models
     */
    fun filterItems(
        items: List<UniversalDomainModel>
    ): List<UniversalDomainModel>  {
        // A News item is dropped only if its id matches and placeAtTop is true. The same id
        // appearing lower in the list is kept.
        return items.filterNot { it is UniversalDomainModel.News && it.id == getRemovedBreakingNewsUseCase.getRemovedBreakingNewsId() && it.placeAtTop == true }
        
    }
}
