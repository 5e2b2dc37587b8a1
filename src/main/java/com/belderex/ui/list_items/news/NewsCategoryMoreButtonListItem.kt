/*
 * Renders a category's "more" entry as a large button inside a square card. Tapping it logs an
 * analytics event through the screen's UniversalListViewModel, then navigates to the route built
 * from the category's id and name.
 */
package com.belderex.ui.list_items.news

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belderex.core.R
import com.belderex.core.models.news.NewsCategory
import com.belderex.navigation.ScreenRoutes
import com.belderex.ui.basics.LargeButton
import com.belderex.ui.basics.SquareCard
import com.belderex.ui.composition_locals.LocalNavigation
import com.belderex.ui.universal_list.UniversalListItem
import com.belderex.ui.universal_list.UniversalListViewModel

data class NewsCategoryMoreButtonListItem(
    val category: NewsCategory
) :
    UniversalListItem() {
    /**
     * The key comes only from the category name, so a category named "Sports" gives
     * "category_more_Sports".
     */
    override val key: String
        get() = "category_more_${category.categoryName}"
    override val payload: String
        get() = contentTypeName
    /**
     * The payload getter reads this field only after construction, so declaring it below the
     * getter is harmless.
     */
    private val contentTypeName = "category_more"

    @Composable
    override fun ListComposable() {
        val navController = LocalNavigation.current.navController
        val viewModel = hiltViewModel<UniversalListViewModel>()
        SquareCard {
            LargeButton(
                text = stringResource(
                    R.string.more_from_category,
                    category.categoryName
                ), contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)
            ) {
                // The event is logged before navigation starts.
                viewModel.analytics.logEvent("category_cta")
                navController.navigate(ScreenRoutes.newsCategoryRoute(category.id, category.categoryName))
            }

        }
    }
}
