package com.cyreza.core.news.domain.usecase

import com.belderex.core.a_newstructure.domain.model.NewsCategoryType
import com.belderex.core.a_newstructure.domain.model.NewsType
import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel

/**
 * UseCase to group vertical news items
 *
 * Consecutive vertical news items are grouped together into one
 * vertical grid category.
 *
 * Example:
 * Input:  [Category A, Vertical 1, Vertical 2, Vertical 3, Category B]
 * Output: [Category A, VerticalCategory(3 items), Category B]
 */
class GroupVerticalNewsUseCase {

    /**
     * State object used while grouping in groupVerticalNews
     */
    private data class GroupingState(
        val result: MutableList<UniversalDomainModel> = mutableListOf(),
        val currentVerticalItems: MutableList<UniversalDomainModel> = mutableListOf()
    ) {
        /**
         * Mutates the lists in place and returns this, so the fold passes one instance through
         * every step.
         */
        fun addToResult(item: UniversalDomainModel): GroupingState {
            result.add(item)
            return this
        }

        fun addVerticalItem(item: UniversalDomainModel): GroupingState {
            currentVerticalItems.add(item)
            return this
        }

        fun hasVerticalItems(): Boolean = currentVerticalItems.isNotEmpty()

        fun flushVerticalItems(index: Int = 0): GroupingState {
            if (hasVerticalItems()) {
                // Copies before clearing, or the new category would share the list that clear()
                // then empties.
                result.add(buildVerticalGridCategory(currentVerticalItems.toList(), index))
                currentVerticalItems.clear()
            }
            return this
        }

        private fun buildVerticalGridCategory(items: List<UniversalDomainModel>, index: Int): UniversalDomainModel.NewsCategory {
            return UniversalDomainModel.NewsCategory(
                -1,
                "Vertical News Grid",
                "Grid",
                items,
                false,
                "vertical_grid_$index",
                "",
                false,
                NewsCategoryType.VERTICAL_GRID
            )
        }
    }

    /**
     * Check if an item is a vertical news item
     */
    private fun isVerticalNews(item: UniversalDomainModel): Boolean {
        // Only News items qualify, so a category is never pulled into a grid.
        return item is UniversalDomainModel.News && item.newsType == NewsType.VERTICAL
    }

    /**
     * Group vertical news items together
     * Creates a virtual category to hold them for the UI layer.
     *
     * @param items List of universal domain models
     * @return List with vertical news items grouped into a NewsCategory
     */
    fun groupVerticalNews(items: List<UniversalDomainModel>): List<UniversalDomainModel> {
        val finalState = items.foldIndexed(GroupingState()) { index, state, item ->
            when {
                isVerticalNews(item) -> state.addVerticalItem(item)
                // Flushes before adding, so the grid lands ahead of the item that ended the run;
                // its key uses that item's index, e.g. verticals at 1..3 then index 4 give
                // "vertical_grid_4".
                state.hasVerticalItems() -> state.flushVerticalItems(index).addToResult(item)
                else -> state.addToResult(item)
            }
        }

        // Emits a run that reaches the end of the list, keyed "vertical_grid_0".
        return finalState.flushVerticalItems().result
    }
}
