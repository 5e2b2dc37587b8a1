package com.cyreza.core.news.domain.usecase

import com.belderex.core.a_newstructure.domain.model.NewsCategoryType
import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel

/**
 * UseCase for flattening news list items.
 * 
 * Transforms a list where individual news items may be nested inside NewsCategory
 * into a list where those news items are at the top level.
 * 
 * Horizontal and vertical grid categories stay in the list as they are; other
 * categories are replaced by an optional header, their items and an optional CTA.
 */
class FlattenNewsUseCase {
    
    /**
     * Flattens the list of universal domain models by expanding NewsCategory
     * items into their nested items where applicable.
     * 
     * @param newsAndAds The list of universal domain models to flatten
     * @return The flattened list of universal domain models
     */
    fun flattenNews(newsAndAds: List<UniversalDomainModel>): List<UniversalDomainModel> {
        // Order is preserved and non-category items pass through untouched. This is not recursive:
        // a NewsCategory nested inside a flattened category is emitted as it is.
        return newsAndAds.flatMap { item ->
            when (item) {
                is UniversalDomainModel.NewsCategory -> flattenCategory(item) // Flatten category
                else -> listOf(item) // Keep other items as-is
            }
        }
    }

    private fun flattenCategory(category: UniversalDomainModel.NewsCategory): List<UniversalDomainModel> {
        val direction = category.scrollDirection

        val placeAtTop = category.placeAtTop
        // A vertical grid gets no header and stays whole as one category item, like a horizontal
        // one.
        val isVerticalGrid = (direction == NewsCategoryType.VERTICAL_GRID)

        val result = mutableListOf<UniversalDomainModel>()

        // 1) OPTIONAL HEADER (skip for top-placed and vertical grid categories)
        if ( !placeAtTop && !isVerticalGrid) {
            result += UniversalDomainModel.NewsCategoryHeader(
                id = category.id,
                title = category.name,
                shortTitle = category.shortName,
                showMoreButton =  category.items.size > 1 ,
                subScreenName = category.subScreenName
            )
        }

        // 2) CARD / SLIDER RENDERING
        if (direction == NewsCategoryType.HORIZONTAL || isVerticalGrid) {

            /*  -----------------------------------------------
                CASE A — HORIZONTAL → ALWAYS RENDER CATEGORY
                CASE B — Scroll Direction = VERTICAL_GRID
                            → Only render Category, NOT items
               ----------------------------------------------- */

            result += category

        } else {

            /* -----------------------------------------------
               CASE C — Any other scroll direction
                        → Flatten items
               ----------------------------------------------- */

            result += category.items.map { item ->
                if (item is UniversalDomainModel.News) {
                    // Copying placeAtTop lets FilterNewsUseCase recognise items from a top-placed
                    // category. shortName is overwritten with the category's value.
                    item.copy(placeAtTop = category.placeAtTop, label = category.shortName)
                } else {
                    item
                }
            }
            // Top-placed categories get neither header nor CTA. For example, a top-placed vertical
            // category with two News yields just those two items.
            if(category.items.size > 1 && !category.placeAtTop) {
                result.add(UniversalDomainModel.NewsCategoryCTA(category.id,category.name))
            }
        }

        return result
    }
}
