/*
 * Wraps NewsCategoryTitle as an entry in the universal list, supplying a stable key and payload.
 * It takes the navigation controller from a composition local and a Hilt-provided
 * UniversalListViewModel. On a header click it logs an analytics event, then navigates to the
 * category screen.
 */
package com.belderex.ui.list_items

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import com.belderex.core.models.news.NewsCategory
import com.belderex.navigation.ScreenRoutes
import com.belderex.ui.composition_locals.LocalNavController
import com.belderex.ui.universal_list.UniversalListItem
import com.belderex.ui.universal_list.UniversalListViewModel

data class NewsCategoryTitleListItem(val category: NewsCategory, private val analytics: String): UniversalListItem(analytics)  {
    /**
     * This is the constant payload string returned by getPayload.
     */
    private val type = "category_title"

    @Composable
    override fun ListComposable() {
        val navController = LocalNavController.current.navController
        val model: UniversalListViewModel = hiltViewModel()
        // the header only opens the category when it holds more than one news item
        NewsCategoryTitle(category = category, isClickable = category.news?.size ?: 0 > 1){
            onCategoryClick(model, navController, this)
        }
    }


    /**
     * The key depends only on the category name, not on the id or the news items.
     */
    override fun getKey(): String {
        return "category_title_${category.categoryName}"
    }

    override fun getPayload(): String {
        return type
    }

    private fun onCategoryClick(
        model: UniversalListViewModel,
        navController: NavController,
        item: NewsCategoryTitleListItem,
    ) {
        // The click is tracked before navigation, using the view model's analytics.
        model.analytics.trackClick("category_header")
        // The route is built from both the category id and its display name.
        navController.navigate(ScreenRoutes.newsCategoryRoute(item.category.id, item.category.categoryName))
    }


}
